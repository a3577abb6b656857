package com.miderix.chemistrygen.solver.problems;

import com.google.common.base.Preconditions;

import app.util.RandomUtils;
import com.miderix.chemistrygen.reaction.Balancer;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.NonNegativeRange;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

public abstract class ProblemGenerator {
    public Translatable resolve(Selection spec) {
        Preconditions.checkNotNull(spec);
        // The spec must be a NonNegativeRange; any other Selection throws ClassCastException.
        IntRange specRange = ((NonNegativeRange) spec).getRange();
        List<Reaction> list = new ArrayList<>(generateCandidates());
        Reaction equation;
        int complexity;

        // Pick random candidates until one falls within the requested range; each miss is dropped,
        // so a range that no candidate meets ends in IllegalArgumentException, not a hang.
        while (true) {
            equation = RandomUtils.randomElement(list);
            complexity = new Balancer(equation).countBalanceSteps();
            if (specRange.contains(complexity)) {
                break;
            }
            list.remove(equation);
        }
        return buildProblem(equation);
    }
    protected abstract List<Reaction> generateCandidates();
    protected abstract Translatable buildProblem(Reaction equation);
}
