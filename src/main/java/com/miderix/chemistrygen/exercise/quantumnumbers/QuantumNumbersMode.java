package com.miderix.chemistrygen.exercise.quantumnumbers;

/**
 * This enum contains different modes in which the same problem can be asked.
 * This assists the renderer in rendering appropriately depending on the mode.
 */
public enum QuantumNumbersMode {

    /**
     * The quantum numbers are given and the user has to mark them on the
     * diagram.
     */
    MARK_ON_DIAGRAM,
    /**
     * The diagram with a highlighted electron is given and the user has to
     * write its quantum numbers.
     */
    WRITE_QUANTUM_NUMBERS
}
