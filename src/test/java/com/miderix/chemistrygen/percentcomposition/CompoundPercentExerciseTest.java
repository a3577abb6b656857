/*
 * Checks the percent-composition exercise at each difficulty by rebuilding the expected LaTeX
 * align block, one row per element, and comparing it with the formatter's HTML output. The problem
 * is then stored in the definition's exercise, and reading it back must format the same.
 */
package com.miderix.chemistrygen.percentcomposition;

import static org.junit.Assert.assertEquals;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import org.junit.Test;

public class CompoundPercentExerciseTest {

    @Test
    public void answerGivesEachElementsShareOfTheMass() {
        ExerciseDefinition def = new CompoundPercentExercise();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            CompoundPercentProblem p = (CompoundPercentProblem) def.getResolver().resolve(d.select(def));
            Compound c = p.getCompound();
            double total = 0;
            for (Element e : c.getElements())
                total += c.getAtomCountOf(e) * Math.round(e.getAtomicMass());
            StringBuilder rows = new StringBuilder();
            for (Element e : c.getElements()) {
                // Each share rounds to an integer: hydrogen in water is 100·2/18 ≈ 11.1, shown as
                // 11.
                long percent = Math.round(100 * c.getAtomCountOf(e) * Math.round(e.getAtomicMass()) / total);
                // Rows after the first are joined with a LaTeX line break.
                rows.append(rows.length() == 0 ? "" : " \\\\ ")
                        .append("\\%").append(e.toLatexSymbol()).append(" &= ").append(percent).append("\\%");
            }
            assertEquals("\\begin{align}" + rows + "\\end{align}", f.formatHtml(p));
            Exercise form = def.getExercise();
            form.setProblem(p);
            assertEquals(f.formatHtml(p), f.formatHtml(form.getProblem()));
        }
    }
}
