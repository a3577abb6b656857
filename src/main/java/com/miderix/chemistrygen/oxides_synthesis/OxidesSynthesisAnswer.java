/*
 * Renders the answer to an oxide synthesis problem as the compound that the inherited
 * formatCompound builds from the state's first element and first valence; input that is not an
 * OxidesSynthesisState fails the cast.
 */
package com.miderix.chemistrygen.oxides_synthesis;

import com.google.common.base.Preconditions;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.chemistrygen.solver.problems.ProblemLatexFormatter;

public class OxidesSynthesisAnswer extends ProblemLatexFormatter implements TextFormatter {

    @Override
    public String formatText(Translatable name) {
        Preconditions.checkNotNull(name);
        OxidesSynthesisState state = (OxidesSynthesisState) name;

        return formatCompound(state.getFirstElement(), state.getFirstValence());
    }
}
