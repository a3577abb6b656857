/*
 * Wires the decay chain exercise together: the randomizer that creates problems, the formatter
 * that renders them, the form that edits them, five text parts and a variant selection for each
 * difficulty. Each getter that returns an object builds a new instance on every call, so callers
 * share no state through this class.
 */
package com.miderix.chemistrygen.decaychain;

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

public class DecayChainExerciseType implements ExerciseDefinition {
  @Override
  public LabelResolver getResolver() {
    return new DecayChainRandomizer();
  }

  @Override
  public TextFormatter getFormatter() {
    return new DecayChainLatexFormatter();
  }

  @Override
  public ExercisePart[] getParts() {
    // Five text parts, text_1 to text_5, kept in this order in the returned array.
    List<ExercisePart> parts = new ArrayList<>();
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
    parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));
    return parts.toArray(new ExercisePart[0]);
  }

  @Override
  public Exercise getExercise() {
    return new DecayChainForm();
  }

  @Override
  public String getId() {
    return "decay_chain";
  }

  @Override
  public ElementSelection<DecayChainVariant> getEasySelection() {
    // Each difficulty maps to one variant: easy counts decays, medium finds the final isotope and
    // hard finds the initial isotope.
    return new ElementSelection<>(new ElementList<>(DecayChainVariant.COUNT_ALPHA_AND_BETA_DECAYS));
  }

  @Override
  public ElementSelection<DecayChainVariant> getHardSelection() {
    return new ElementSelection<>(new ElementList<>(DecayChainVariant.FIND_INITIAL_ISOTOPE));
  }

  @Override
  public ElementSelection<DecayChainVariant> getMediumSelection() {
    return new ElementSelection<>(new ElementList<>(DecayChainVariant.FIND_FINAL_ISOTOPE));
  }

  @Override
  public ElementSelection<DecayChainVariant> getUnspecifiedSelection() {
    // With no difficulty set, every variant is offered.
    return new ElementSelection<>(new ElementList<>(DecayChainVariant.values()));
  }
}
