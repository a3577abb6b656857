/*
 * Defines the gas-density exercise: it supplies the question factory, the renderer, the input
 * form, the tutorial parts shown with it, and four difficulty selections. Each selection is a
 * GasDensityCriteria whose atom-count list the factory uses to filter the gases it draws, so each
 * level limits questions to gases of the listed categories.
 */
package com.miderix.chemistrygen.gasdensity;

import com.miderix.chemistrygen.compound.Constants;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class GasDensityExercise implements ExerciseDefinition
{
    @Override
    public LabelResolver getResolver()
    {
        return new GasDensityQuestionFactory();
    }

    @Override
    public TextFormatter getFormatter()
    {
        return new GasDensityRenderer();
    }

    @Override
    public ExercisePart[] getParts()
    {
        // The parts are added in this order: each text id is followed by the formula it
        // introduces, first d = m/V, then the molar volume, then d as molar mass over molar
        // volume.
        final List<ExercisePart> result = new ArrayList<>();

        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "d = " + LatexFormat.fraction("m", "V")));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        // The molar volume shown here is the same Constants.molarVolume the renderer divides by,
        // so the tutorial value and the computed answers use one number.
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "V_{\\text{mol}} = " + Constants.molarVolume.toDecimalString()
                + LatexFormat.textBlock("dm^{3}")));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX,
                "d = " + LatexFormat.fraction("M_{\\text{mol}}", "V_{\\text{mol}}")));

        return result.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise()
    {
        return new GasDensityInputs();
    }

    @Override
    public String getId()
    {
        return "gas_density";
    }

    @Override
    public GasDensityCriteria getEasySelection()
    {
        return new GasDensityCriteria(new ElementList<>(AtomCount.SINGLE_ATOM));
    }

    @Override
    public GasDensityCriteria getHardSelection()
    {
        return new GasDensityCriteria(new ElementList<>(AtomCount.MORE_THAN_TWO_ATOMS));
    }

    @Override
    public GasDensityCriteria getMediumSelection()
    {
        return new GasDensityCriteria(new ElementList<>(AtomCount.TWO_ATOMS));
    }

    @Override
    public GasDensityCriteria getUnspecifiedSelection()
    {
        // The unspecified level accepts every category from allowedCategories instead of a single
        // one.
        return new GasDensityCriteria(new ElementList<>(AtomCount.allowedCategories()));
    }
}
