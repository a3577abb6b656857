package com.miderix.chemistrygen.exercise.quantumnumbers;

import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.chemistrygen.electron.QuantumState;
import com.miderix.chemistrygen.core.exercises.elements.ElementPicker;
import com.miderix.chemistrygen.core.exercises.elements.ElementRangeSettings;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;
import com.google.common.base.Preconditions;

/**
 * This class is responsible for generating a model set for the quantum numbers
 * exercise. The primary purpose of this class is to compute the quantum numbers
 * for each exercise and determine whether the user should mark the quantum numbers
 * on the orbital box diagram or write the quantum numbers.
 */
public class QuantumNumbersGenerator implements LabelResolver {

    // Computes the set of quantum numbers that will be used for this exercise.
    private QuantumState computeQuantumNumbers(ElectronConfig electronCfg) {
        // Choose randomly between all valid n levels
        final int n = RandomUtils.randomInt(1, electronCfg.getShellCount());

        // Choose randomly between all valid l levels
        final int subshellCount = electronCfg.getSubshellCount(n - 1);
        // n is 1-based, but the config accessors take a 0-based shell index, hence n - 1. l is a
        // subshell index within that shell.
        final int l = RandomUtils.randomIndex(subshellCount);

        // Choose randomly between the electron in the selected orbital
        final int electronOccupancy = electronCfg.getOccupancy(n - 1, l);
        // The first 2l + 1 electrons take each orbital once with spin up, and the rest pair with
        // spin down. For example, with l = 1 (p), index 4 gives m_l = 4 % 3 - 1 = 0 and, since 4
        // >= 3, negative spin.
        final int electronIndex = RandomUtils.randomIndex(electronOccupancy);

        // Choose randomly between the orbital at l level
        final int m_l = electronIndex % (2 * l + 1) - l;

        // Determine whether the electron is spin up or down
        // and assign m_s appropriately
        final boolean spinUp = electronIndex < (2 * l) + 1;
        final QuantumState.Spin spin = spinUp
                ? QuantumState.Spin.POSITIVE : QuantumState.Spin.NEGATIVE;

        return new QuantumState(n, l, m_l, spin);
    }

    @Override
    public Translatable resolve(Selection selection) {
        // The selection must be an ElementRangeSettings; the cast below throws otherwise.
        Preconditions.checkNotNull(selection);
        // Pick a valid element from the inputted selection range.
        final Element element = new ElementPicker((ElementRangeSettings) selection).pickElement();
        final ElectronConfig electronCfg = element.getElectronConfiguration();

        // Compute the quantum numbers and exercise mode
        final QuantumState qstate = computeQuantumNumbers(electronCfg);
        // The mode is chosen at random, independently of the chosen electron.
        final QuantumNumbersMode qmode = RandomUtils.nextBoolean() ? QuantumNumbersMode.MARK_ON_DIAGRAM
                : QuantumNumbersMode.WRITE_QUANTUM_NUMBERS;

        return new QuantumNumbersState(electronCfg, qstate, qmode);
    }

}
