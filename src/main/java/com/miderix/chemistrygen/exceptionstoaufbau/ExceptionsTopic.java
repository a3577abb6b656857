/*
 * Defines the exceptions-to-Aufbau exercise: it supplies the generator, formatter and spec, the id
 * and a range for each difficulty, and tutorial parts that are partly computed when getParts runs.
 * The computed parts set chromium's configuration as AufbauDistributor predicts it beside the one
 * stored on Element, then list the LaTeX symbols of every anomalous element.
 */
package com.miderix.chemistrygen.exceptionstoaufbau;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.electron.AufbauDistributor;
import com.miderix.chemistrygen.core.exercises.elements.ElementRangeSettings;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class ExceptionsTopic implements ExerciseDefinition {

    @Override
    public LabelResolver getResolver() {
        return new ExceptionsGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new ExceptionsFormatter();
    }

    @Override
    public ExercisePart[] getParts() {
        List<ExercisePart> parts = new ArrayList<ExercisePart>();
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        AufbauDistributor distributor = new AufbauDistributor();
        // config1 is the filling-order prediction for chromium's atomic number; config2 below is
        // the configuration Element stores, and the tutorial places the two side by side.
        String config1 = distributor.toElectronConfig(Element.CHROMIUM.getAtomicNumber()).toPlainNotation();
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, config1));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        String config2 = Element.CHROMIUM.getElectronConfiguration().toPlainNotation();
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, config2));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_6"));

        // Symbols of all anomalous elements, seven per row
        StringBuilder list = new StringBuilder();
        // i counts the symbols already written; it sets both the separator and the row breaks.
        int i = 0;
        // Symbols appear in the order that Element.values() returns them.
        for (Element element : Element.values()) {
            if (element.hasAnomalousConfiguration()) {
                // Every symbol after the first is preceded by a comma and then a LaTeX line break
                // after each seventh symbol, or a space otherwise. For example, symbols one to
                // seven are joined by ", " and the eighth follows ", \\ ", so it starts the second
                // row.
                if (i != 0) {
                    list.append(",");
                    if (i % 7 == 0) {
                        list.append(" \\\\ ");
                    } else {
                        list.append(" ");
                    }
                }
                list.append(element.toLatexSymbol());
                i++;
            }
        }
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, list.toString()));
        return parts.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new ExceptionsSpec();
    }

    @Override
    public String getId() {
        return "exceptions_to_aufbau_principle";
    }

    @Override
    public ElementRangeSettings getEasySelection() {
        // Easy 24 to 29, medium 41 to 47 and hard 57 to 103 are inclusive ranges;
        // ExceptionsGenerator draws only anomalous elements inside them.
        return new ElementRangeSettings(new IntRange(24, 29));
    }

    @Override
    public ElementRangeSettings getHardSelection() {
        return new ElementRangeSettings(new IntRange(57, 103));
    }

    @Override
    public ElementRangeSettings getMediumSelection() {
        return new ElementRangeSettings(new IntRange(41, 47));
    }

    @Override
    public ElementRangeSettings getUnspecifiedSelection() {
        return new ElementRangeSettings(new IntRange(1, 118));
    }
}
