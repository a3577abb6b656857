package com.miderix.chemistrygen.balancing;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.reaction.Balancer;
import com.miderix.chemistrygen.reaction.Reaction;
import com.google.common.base.Preconditions;

/**
 * A utility class for building a LaTeX representation of a chemical reaction.
 */
public class ReactionLatexBuilder {

    private final Reaction reaction;

    /**
     * Constructs a LaTeX builder for a given reaction.
     * @param reaction the reaction to represent in LaTeX.
     */
    public ReactionLatexBuilder(Reaction reaction) {
        Preconditions.checkNotNull(reaction);
        this.reaction = reaction;
    }

    /**
     * Returns a LaTeX representation of the balancer's current reaction together
     * with the count of each element on both sides; the first unequal count is bold.
     * @param balancer the balancer object managing the reaction.
     * @return a string containing LaTeX text, with line breaks for aligning.
     */
    public static String toLatexSteps(Balancer balancer) {
        StringBuilder s = new StringBuilder();

        Reaction reaction = balancer.getReaction();
        s.append(reaction.getReactantsText());
        s.append(" &\\longrightarrow ");
        s.append(reaction.getProductsText());

        // This flag is cleared only after a row has been bolded. At most one element, the first
        // unbalanced one in species order, is shown in bold.
        boolean firstTime = true;

        for (Element element : balancer.getSpeciesOrder()) {
            // Each element count starts a new row. The & aligns the reactant and product columns,
            // and the phantom arrow keeps the product counts under the products.
            s.append(" \\\\ ");
            int leftCount = reaction.countInReactants(element);
            int rightCount = reaction.countInProducts(element);
            boolean needsAttention = firstTime && leftCount != rightCount;

            if (needsAttention) s.append("\\mathbf{");
            s.append(element.getFormulaText());
            s.append(" = ");
            s.append(leftCount);
            if (needsAttention) s.append("}");
            s.append(" &\\phantom{\\longrightarrow} ");

            if (needsAttention) s.append("\\mathbf{");
            s.append(element.getFormulaText());
            s.append(" = ");
            s.append(rightCount);
            if (needsAttention) {
                s.append("}");
                firstTime = false;
            }
        }

        return s.toString();
    }

    /**
     * Creates a LaTeX representation of the reaction, steps in the balancing
     * operation included.
     * @return a string containing LaTeX text, with line breaks for aligning.
     */
    public String toLatex() {
        StringBuilder s = new StringBuilder();
        s.append("\\begin{align}");

        Balancer balancer = new Balancer(reaction);
        // At least one block is always emitted. The loop ends only when the reaction is balanced,
        // so adjustCoefficients must eventually balance it.
        while (true) {
            s.append(toLatexSteps(balancer));

            Reaction current = balancer.getReaction();
            if (current.isBalanced()) break;

            balancer.adjustCoefficients();
            // Leaves an empty row between consecutive stages inside the single align environment.
            s.append(" \\\\ \\ \\\\ ");
        }

        s.append("\\end{align}");
        return s.toString();
    }
}
