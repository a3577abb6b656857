package com.miderix.chemistrygen.solver.problems;

import com.google.common.base.Preconditions;

import app.util.RandomUtils;
import com.miderix.chemistrygen.core.chem.reaction.Equation;
import com.miderix.chemistrygen.core.chem.reaction.EquationAnalyzer;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.NonNegativeRange;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

import java.util.List;

public abstract class ProblemGenerator {
    public Translatable generate(Selection spec) {
        Preconditions.checkNotNull(spec);
        // The spec must be a NonNegativeRange; any other Selection throws ClassCastException.
        IntRange specRange = ((NonNegativeRange) spec).getRange();
        List<Equation> list = generateCandidates();
        Equation equation;
        int complexity;

        // Pick random candidates until one falls within the requested range.
        while (true) {
            equation = RandomUtils.randomElement(list);
            complexity = new EquationAnalyzer(equation).complexity();
            if (specRange.contains(complexity)) {
                break;
            }
        }
        return buildProblem(equation);
    }
    protected abstract List<Equation> generateCandidates();
    protected abstract Translatable buildProblem(Equation equation);
}
