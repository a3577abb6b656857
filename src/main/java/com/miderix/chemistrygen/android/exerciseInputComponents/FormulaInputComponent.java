/*
 * A text field whose value is a Compound. Typed text is parsed with Compound.fromFormula, and a
 * Compound is displayed by rebuilding its formula text with subscript markup for counts.
 */
package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.FormulaTerm;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.exercisegen.android.exerciseInputComponents.TextInputComponent;

public class FormulaInputComponent extends TextInputComponent<Compound> {

    public FormulaInputComponent(Context context) {
        super(context);
    }

    public FormulaInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Recurses through nested compounds; the argument must be an Element or a Compound, since
     * anything else fails the cast below.
     */
    private String buildFormulaText(Substance substance) {
        if (substance instanceof Element) {
            return ((Element) substance).getSymbol();
        }

        StringBuilder formula = new StringBuilder();
        for (FormulaTerm term : ((Compound) substance).getTerms()) {
            // Nested groups are parenthesized and counts of 1 are left out; terms Ca once and a
            // group of O and H counted twice give Ca(OH) followed by 2 wrapped in small inside
            // sub.
            if (term.getSubstance() instanceof Compound) {
                formula.append("(");
            }
            formula.append(buildFormulaText(term.getSubstance()));
            if (term.getSubstance() instanceof Compound) {
                formula.append(")");
            }
            if (term.getCount() != 1) {
                formula.append("<sub>").append("<small>").append(term.getCount()).append("</small>").append("</sub>");
            }
        }
        return formula.toString();
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // Makes the keyboard start each word with a capital letter, as element symbols do.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }

    @Override
    protected String formatValue(Compound value) {
        return buildFormulaText(value);
    }

    @Override
    protected Compound parseValue(String s) {
        return Compound.fromFormula(s);
    }
}
