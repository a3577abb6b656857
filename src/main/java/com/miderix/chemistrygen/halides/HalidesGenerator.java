/*
 * Feeds ProblemGenerator the catalog's combination reactions as candidates and wraps the reaction
 * it chooses in a HalidesExercise.
 */
package com.miderix.chemistrygen.halides;

import com.miderix.chemistrygen.compound.ReactionCatalog;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.solver.problems.ProblemGenerator;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Translatable;

import java.util.List;

public class HalidesGenerator extends ProblemGenerator implements LabelResolver {
    @Override
    protected Translatable buildProblem(Reaction reaction) {
        return new HalidesExercise(reaction);
    }

    @Override
    protected List<Reaction> generateCandidates() {
        // Candidates come from the shared ReactionCatalog instance rather than being generated
        // here.
        return ReactionCatalog.getInstance().getCombinationReactions();
    }
}
