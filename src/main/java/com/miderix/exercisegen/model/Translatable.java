/*
 * A text together with its text id, as exercise problems and labels carry it.
 */
package com.miderix.exercisegen.model;

public interface Translatable {
    String getTextId();
    String getText();
}
