package com.miderix.exercisegen.android.exerciseInputComponents;

/**
 * An interface used by elements for notifications about changed/reset data.
 */
public interface InputDataChangedListener {

    /**
     * Indicates that the managed data has changed.
     */
    void onDataChanged();

    /**
     * Indicates that the state of the input data has been reset to default.
     */
    void onReset();

}
