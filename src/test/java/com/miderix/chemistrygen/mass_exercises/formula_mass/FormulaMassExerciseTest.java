/*
 * Recomputes the formula mass of each drawn compound from rounded element masses. It checks that
 * mass against the HTML answer and the end of the worked LaTeX solution, and checks that the
 * answer is unchanged after a round trip through the exercise form.
 */
package com.miderix.chemistrygen.mass_exercises.formula_mass;

import static org.junit.Assert.assertEquals;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import org.junit.Test;

public class FormulaMassExerciseTest {

    @Test
    public void answerIsTheSumOfTheRoundedElementMasses() {
        ExerciseDefinition def = new FormulaMassExercise();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            FormulaMassAnswer p = (FormulaMassAnswer) def.getResolver().resolve(d.select(def));
            Compound c = p.getFormula();
            // Each element's mass is rounded to a whole number before multiplying by its count.
            // Water, for example, gives 2 × 1 + 16 = 18.
            long mass = 0;
            for (Element e : c.getElements())
                mass += c.getAtomCountOf(e) * Math.round(e.getAtomicMass());
            assertEquals(c.getFormulaText(), f.formatText(p));
            assertEquals(mass + "\\text{u}", f.formatHtml(p));
            // The worked solution is an align block that must end with the total mass in units.
            assertEquals(true, f.formatLatex(p).endsWith("&= " + mass + "\\text{u}\\end{align}"));
            Exercise form = def.getExercise();
            form.setProblem(p);
            assertEquals(f.formatHtml(p), f.formatHtml(form.getProblem()));
        }
    }
}
