/*
 * Renders a Translatable as plain text, LaTeX or HTML.
 */
package com.miderix.exercisegen.model;

public interface TextFormatter {
    String formatText(Translatable translatable);
    String formatLatex(Translatable translatable);
    String formatHtml(Translatable translatable);
}
