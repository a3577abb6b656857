/*
 * Ties the half-life exercise into the exercise framework: it supplies a new
 * HalfLifeExerciseGenerator as resolver, a new HalfLifeTextRenderer as formatter, a new
 * HalfLifeExerciseType as exercise, the id "half_life", the tutorial parts and the variants
 * allowed at each difficulty. Each method builds fresh objects on every call, so callers share no
 * state through this class.
 */
package com.miderix.chemistrygen.halflife;

import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class HalfLifeExerciseDefinition implements ExerciseDefinition {
  @Override
  public LabelResolver getResolver() {
    return new HalfLifeExerciseGenerator();
  }

  @Override
  public TextFormatter getFormatter() {
    return new HalfLifeTextRenderer();
  }

  @Override
  public ExercisePart[] getParts() {
    // Tutorial parts alternate text ids and LaTeX formulas in display order. The renderer is used
    // only for its formula strings, which need no exercise.
    List<ExercisePart> parts = new ArrayList<ExercisePart>();
    HalfLifeTextRenderer renderer = new HalfLifeTextRenderer();
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
    // This literal has to match the half-life symbol the renderer uses inside its formulas,
    // because it is written out here rather than taken from the renderer.
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "T_{1/2}"));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, renderer.nuclideFormula()));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, renderer.formula()));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_6"));
    return parts.toArray(new ExercisePart[0]);
  }

  @Override
  public Exercise getExercise() {
    return new HalfLifeExerciseType();
  }

  @Override
  public String getId() {
    return "half_life";
  }

  @Override
  public ElementSelection<HalfLifeVariant> getEasySelection() {
    return new ElementSelection<HalfLifeVariant>(
      new ElementList<HalfLifeVariant>(
        HalfLifeVariant.CALCULATE_FINAL_MASS
      )
    );
  }

  @Override
  public ElementSelection<HalfLifeVariant> getHardSelection() {
    // Hard is the only level with two variants, half-life and time. In the renderer, the worked
    // solutions for both of these solve for the exponent from the mass ratio.
    List<HalfLifeVariant> hard = new ArrayList<HalfLifeVariant>();
    hard.add(HalfLifeVariant.CALCULATE_HALF_LIFE);
    hard.add(HalfLifeVariant.CALCULATE_TIME);
    return new ElementSelection<HalfLifeVariant>(
      new ElementList<HalfLifeVariant>(hard)
    );
  }

  @Override
  public ElementSelection<HalfLifeVariant> getMediumSelection() {
    return new ElementSelection<HalfLifeVariant>(
      new ElementList<HalfLifeVariant>(
        HalfLifeVariant.CALCULATE_INITIAL_MASS
      )
    );
  }

  @Override
  public ElementSelection<HalfLifeVariant> getUnspecifiedSelection() {
    // Unspecified offers every constant of HalfLifeVariant, so a new variant appears here with no
    // edits but must be added by hand to any difficulty level.
    return new ElementSelection<HalfLifeVariant>(new ElementList<HalfLifeVariant>(
          HalfLifeVariant.values()
        ));
  }
}
