package com.miderix.chemistrygen.oxides_synthesis;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.solver.problems.TwoCompoundProblem;

public class OxidesSynthesisState extends TwoCompoundProblem {

    public OxidesSynthesisState(Reaction reaction) {
        super(reaction);
    }

    /**
     * The element takes the first slot with its valence, and the second slot is
     * always oxygen with valence 2. OxidesSynthesisInputs reads them back through getFirstElement
     * and getFirstValence.
     */
    public OxidesSynthesisState(Element element, int valence) {
        super(element, valence, Element.OXYGEN, 2);
    }
}
