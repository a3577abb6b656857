/*
 * Checks two-element synthesis problems for oxides and halides. Fixed cases must cross the
 * valences into the expected balanced equations. Each catalog reaction must convert to an element
 * and valence pair that rebuilds the same reaction. The oxide generator must draw catalog
 * reactions whose balancing takes exactly the requested number of steps.
 */
package com.miderix.chemistrygen.solver.problems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.compound.ReactionCatalog;
import com.miderix.chemistrygen.halides.HalidesExercise;
import com.miderix.chemistrygen.oxides_synthesis.OxidesSynthesisGenerator;
import com.miderix.chemistrygen.oxides_synthesis.OxidesSynthesisState;
import com.miderix.chemistrygen.reaction.Balancer;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.NonNegativeRange;
import org.junit.Test;

public class TwoCompoundProblemTest {

    @Test
    public void synthesisCrossesValencesAndBalances() {
        // Aluminium at valence 3 with oxygen at 2 gives Al2O3, and balancing gives 4, 3 and 2.
        assertEquals("4\\text{Al} + 3\\text{O}_{2} \\longrightarrow 2\\text{Al}_{2}\\text{O}_{3}",
                new OxidesSynthesisState(Element.ALUMINIUM, 3).getEquation().toEquation());
        // The halide constructor takes the halogen first, then the metal and its valence: iron at
        // 3 with chlorine gives FeCl3.
        assertEquals("2\\text{Fe} + 3\\text{Cl}_{2} \\longrightarrow 2\\text{Fe}\\text{Cl}_{3}",
                new HalidesExercise(Element.CHLORINE, Element.IRON, 3).getEquation().toEquation());
    }

    @Test
    public void catalogSynthesesGiveBackTheirElementsAndValences() {
        for (Reaction reaction : ReactionCatalog.getInstance().getOxygenReactions()) {
            OxidesSynthesisState state = new OxidesSynthesisState(reaction);
            assertEquals(Element.OXYGEN, state.getSecondElement());
            assertEquals(2, state.getSecondValence());
            assertEquals(reaction, new OxidesSynthesisState(state.getFirstElement(), state.getFirstValence()).getEquation());
        }
        for (Reaction reaction : ReactionCatalog.getInstance().getCombinationReactions()) {
            HalidesExercise exercise = new HalidesExercise(reaction);
            // For halides the halogen is the second element, at valence 1. It is passed first
            // again when the reaction is rebuilt, to match the constructor's order.
            assertEquals(1, exercise.getSecondValence());
            assertEquals(reaction, new HalidesExercise(exercise.getSecondElement(), exercise.getFirstElement(),
                    exercise.getFirstValence()).getEquation());
        }
    }

    @Test
    public void generatorDrawsReactionsWithTheSelectedBalanceSteps() {
        OxidesSynthesisGenerator generator = new OxidesSynthesisGenerator();
        for (int steps = 0; steps <= 3; steps++) {
            for (int i = 0; i < 10; i++) {
                // The one-value range asks for exactly that many balancing steps, which the
                // assertion checks on each of ten draws per count.
                TwoCompoundProblem problem = (TwoCompoundProblem) generator.resolve(new NonNegativeRange(new IntRange(steps)));
                assertEquals(steps, new Balancer(problem.getEquation()).countBalanceSteps());
                assertTrue(ReactionCatalog.getInstance().getOxygenReactions().contains(problem.getEquation()));
            }
        }
    }
}
