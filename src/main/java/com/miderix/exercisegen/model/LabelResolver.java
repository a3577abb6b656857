/*
 * Turns a Selection into the translatable label that describes it.
 */
package com.miderix.exercisegen.model;

public interface LabelResolver {
    Translatable resolve(Selection selection);
}
