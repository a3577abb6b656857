/*
 * Registers the equation-balancing exercise under the id balancing_equations, handing out
 * BalancingGenerator to pick reactions, BalancingFormatter to render them and BalancingTask to
 * hold the input. The tutorial runs one sample reaction, SO3 + NaOH -> Na2SO4 + H2O, through a
 * Balancer and shows the element counts before and after one coefficient adjustment. The
 * difficulty selections are ranges that BalancingGenerator tests against each candidate's count of
 * balancing steps.
 */
package com.miderix.chemistrygen.balancing;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.reaction.Balancer;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.ReactionBuilder;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.NonNegativeRange;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class BalancingDefinition implements ExerciseDefinition {
    @Override
    public LabelResolver getResolver() {
        return new BalancingGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new BalancingFormatter();
    }

    @Override
    public ExercisePart[] getParts() {
        List<ExercisePart> list = new ArrayList<>();

        ReactionBuilder builder = new ReactionBuilder();
        builder.addReactant(Compound.fromFormula("SO3"));
        builder.addReactant(Compound.fromFormula("NaOH"));
        builder.addProduct(Compound.fromFormula("Na2SO4"));
        builder.addProduct(Compound.fromFormula("H2O"));
        Reaction r = builder.build();
        // One Balancer feeds both LaTeX blocks, and its state carries from the first block to the
        // second, so the order of the calls below matters.
        Balancer balancer = new Balancer(r);

        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));

        // toLatexSteps writes the & and \\ alignment markers but no environment, so each block is
        // wrapped in align here.
        String step = "\\begin{align}" + ReactionLatexBuilder.toLatexSteps(balancer);
        step += "\\end{align}";
        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, step));

        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        // Sits between the two blocks so the first shows the starting counts and the second shows
        // the reaction after one adjustment.
        balancer.adjustCoefficients();

        String step2 = "\\begin{align}" + ReactionLatexBuilder.toLatexSteps(balancer);
        step2 += "\\end{align}";
        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, step2));

        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));

        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));

        return list.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new BalancingTask();
    }

    @Override
    public String getId() {
        return "balancing_equations";
    }

    @Override
    public NonNegativeRange getEasySelection() {
        return new NonNegativeRange(new IntRange(1));
    }

    @Override
    public NonNegativeRange getHardSelection() {
        return new NonNegativeRange(new IntRange(3, 4));
    }

    @Override
    public NonNegativeRange getMediumSelection() {
        return new NonNegativeRange(new IntRange(2));
    }

    @Override
    public NonNegativeRange getUnspecifiedSelection() {
        // The unspecified range, 1 to 4, spans the bounds of the easy, medium and hard ranges
        // above.
        return new NonNegativeRange(new IntRange(1, 4));
    }
}
