/*
 * Tags ExercisePart content as text or LaTeX, each with an _ID variant.
 */
package com.miderix.exercisegen.model;

public enum ElementType {
    TUTORIAL_ELEMENT_TYPE_TEXT_ID,
    TUTORIAL_ELEMENT_TYPE_LATEX_ID,
    TUTORIAL_ELEMENT_TYPE_TEXT,
    TUTORIAL_ELEMENT_TYPE_LATEX,
}
