package com.miderix.chemistrygen.exercise.quantumnumbers;

import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.chemistrygen.electron.QuantumState;
import com.miderix.exercisegen.model.Translatable;
import com.google.common.base.Preconditions;

/**
 * This class contains the quantum numbers exercise model.
 */
public class QuantumNumbersState implements Translatable {

    /**
     * All three fields are set once in the constructor and are never null; the renderer reads them
     * to build both the question and the answer views.
     */
    private final ElectronConfig configuration;
    private final QuantumState quantumNumbers;
    private final QuantumNumbersMode mode;

    /**
     * Creates a new model set for the quantum numbers exercise using the
     * given parameters.
     *
     * @param electroncfg electron configuration to display.
     * @param qstate quantum numbers to highlight in diagram.
     * @param qmode exercise mode.
     */
    public QuantumNumbersState(ElectronConfig electroncfg,
            QuantumState qstate,
            QuantumNumbersMode qmode) {
        Preconditions.checkNotNull(electroncfg);
        Preconditions.checkNotNull(qstate);
        Preconditions.checkNotNull(qmode);

        // Rejects any state for which the configuration reports the highlight as invalid, with
        // IllegalArgumentException, so renderers can draw the highlight without checking it again.
        Preconditions.checkArgument(electroncfg.isValidHighlight(qstate));

        configuration = electroncfg;
        quantumNumbers = qstate;
        mode = qmode;
    }

    @Override
    public String getTextId() {
        // There is no text id; getText supplies a key that depends on the mode instead.
        return null;
    }

    @Override
    public String getText() {
        // Only MARK_ON_DIAGRAM gets its own key; every other mode falls back to
        // write_quantum_numbers.
        if (mode.equals(QuantumNumbersMode.MARK_ON_DIAGRAM)) {
            return "mark_on_diagram";
        }
        return "write_quantum_numbers";
    }

    /**
     * Gets the electron configuration for this exercise.
     * @return electron configuration.
     */
    public ElectronConfig getConfiguration() {
        return configuration;
    }

    /**
     * Gets the quantum numbers for this exercise.
     * @return quantum numbers to highlight with in diagram.
     */
    public QuantumState getQuantumNumbers() {
        return quantumNumbers;
    }

    /**
     * Gets the mode for this exercise.
     * @return exercise mode.
     */
    public QuantumNumbersMode getMode() {
        return mode;
    }

}
