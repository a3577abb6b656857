/*
 * Anything shown through a string resource looked up by the returned key name.
 */
package com.miderix.exercisegen.model;

public interface Localizable {
    String getResourceKey();
}
