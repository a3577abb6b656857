/*
 * Input element that holds an ElectronConfig; ElectronConfigExercise uses one as its only answer
 * field, writing a problem's config into it and reading it back.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

public class ElectronConfigurationInput
        extends ExerciseInputElement<ElectronConfig> {

    /**
     * Only an id is given here; in ElectronConfigExercise the value arrives later through
     * setValue.
     */
    public ElectronConfigurationInput(String id) {
        super(id);
    }

    /**
     * Rendered by createElectronConfigurationInput. A factory that is not a ComponentFactory throws
     * ClassCastException.
     */
    @Override
    public InputComponent accept(InputComponentFactory factory) {
        // A null factory is rejected here, before the cast can run.
        Preconditions.checkNotNull(factory);

        return ((ComponentFactory) factory).
                createElectronConfigurationInput(this);
    }
}
