/*
 * Supplies the catalog's oxygen reactions as candidates to the inherited ProblemGenerator logic,
 * and wraps each reaction handed to buildProblem in an OxidesSynthesisState, which becomes the
 * problem the exercise shows.
 */
package com.miderix.chemistrygen.oxides_synthesis;

import com.miderix.chemistrygen.compound.ReactionCatalog;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.solver.problems.ProblemGenerator;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Translatable;

import java.util.List;

public class OxidesSynthesisGenerator extends ProblemGenerator implements LabelResolver {

    @Override
    protected List<Reaction> generateCandidates() {
        return ReactionCatalog.getInstance().getOxygenReactions();
    }

    @Override
    protected Translatable buildProblem(Reaction reaction) {
        return new OxidesSynthesisState(reaction);
    }
}
