package com.miderix.chemistrygen.halides;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.solver.problems.TwoCompoundProblem;

public class HalidesExercise extends TwoCompoundProblem {
    public HalidesExercise(Element halogen, Element synthesisElement, int valence) {
        // The order differs from the superclass: the synthesis element comes first with the
        // valence, then the halogen with valence 1.
        super(synthesisElement, valence, halogen, 1);
    }

    public HalidesExercise(Reaction reaction) {
        super(reaction);
    }
}
