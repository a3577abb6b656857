/*
 * Draws shell problems repeatedly at each difficulty. It checks that the answer starts from the
 * largest noble-gas core below the element, that it writes only the electrons beyond that core,
 * and that the last table row has one cell separator per shell. The second test checks that a
 * range with no usable element throws an error instead of looping forever.
 */
package com.miderix.chemistrygen.exercise.shells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.core.exercises.elements.ElementRangeSettings;
import com.miderix.chemistrygen.electron.ConfigText;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.TextFormatter;
import org.junit.Test;

public class ShellsExerciseTest {

    @Test
    public void answerIsTheNobleGasCoreAndTheTableKeepsOneCellPerShell() {
        ExerciseDefinition def = new ShellsExercise();
        TextFormatter f = def.getFormatter();
        // Ten rounds at each difficulty check several drawn elements rather than one.
        for (int i = 0; i < 10; i++) {
            for (Difficulty d : Difficulty.values()) {
                ShellsState p = (ShellsState) def.getResolver().resolve(d.select(def));
                Element e = p.getElement();
                Element core = null;
                // The core is the heaviest of these four gases whose atomic number is below the
                // element's. Sodium (11) gets neon, while hydrogen and helium get none.
                for (Element gas : new Element[]{Element.HELIUM, Element.NEON, Element.ARGON, Element.KRYPTON})
                    if (gas.getAtomicNumber() < e.getAtomicNumber()) core = gas;
                String html = f.formatHtml(p);
                // With no core, the whole configuration is written out, so its superscripts total
                // the atomic number.
                if (core == null) {
                    assertEquals(e.getAtomicNumber(), ConfigText.electrons(html));
                    continue;
                }
                assertTrue(html.startsWith("\\left[ " + core.toLatexSymbol() + " \\right] "));
                // Only the electrons beyond the core are written. For sodium that is 11 - 10 = 1.
                assertEquals(e.getAtomicNumber() - core.getAtomicNumber(), ConfigText.electrons(html));
                String latex = f.formatLatex(p);
                // The LaTeX table is split at its row breaks. The last row must contain as many "
                // & " separators as the element has shells.
                String[] rows = latex.split(" \\\\\\\\ ");
                int shells = e.getElectronConfiguration().getShellCount();
                assertEquals(shells, ConfigText.count(rows[rows.length - 1], " & "));
                Exercise form = def.getExercise();
                form.setProblem(p);
                assertEquals(html, f.formatHtml(form.getProblem()));
            }
        }
    }

    /**
     * The timeout turns an endless search into a test failure, and the error must be an
     * IllegalArgumentException.
     */
    @Test(timeout = 20000)
    public void rangeOfTransitionMetalsOnlyFailsInsteadOfHanging() {
        // Sc to Zn: neither s-block nor group 13 to 18.
        assertThrows(IllegalArgumentException.class, () -> new ShellsGenerator().resolve(new ElementRangeSettings(new IntRange(21, 30))));
    }
}
