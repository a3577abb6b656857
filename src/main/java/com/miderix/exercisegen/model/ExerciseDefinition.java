/*
 * One exercise kind: its ExerciseRegistry id, a selection per Difficulty level, and its form,
 * parts, resolver and formatter.
 */
package com.miderix.exercisegen.model;

public interface ExerciseDefinition {
    String getId();
    Selection getUnspecifiedSelection();
    Selection getEasySelection();
    Selection getMediumSelection();
    Selection getHardSelection();
    Exercise getExercise();
    ExercisePart[] getParts();
    LabelResolver getResolver();
    TextFormatter getFormatter();
}
