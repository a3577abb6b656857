/*
 * Pairs a content kind with its text, both set once in the constructor and neither checked for
 * null.
 */
package com.miderix.exercisegen.model;

public class ExercisePart {
    private ElementType type;
    private String text;

    public ExercisePart(ElementType type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public ElementType getType() {
        return type;
    }
}
