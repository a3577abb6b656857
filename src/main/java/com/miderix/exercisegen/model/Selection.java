/*
 * Marker type for what a difficulty picks; it declares no methods.
 */
package com.miderix.exercisegen.model;

public interface Selection {
}
