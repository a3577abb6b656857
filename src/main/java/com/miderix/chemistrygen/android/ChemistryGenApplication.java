/*
 * Adapts the shared exercise application for chemistry. It queues the chemistry startup work after
 * the base application's pending actions and supplies the chemistry input component factory. It
 * also returns a fixed list of four hint ids and two boolean flags.
 */
package com.miderix.chemistrygen.android;

import android.content.Context;

import com.miderix.chemistrygen.android.exerciseInputComponents.ChemistryComponentFactory;
import com.miderix.chemistrygen.android.startup.ExerciseRegistrar;
import com.miderix.chemistrygen.android.startup.LibraryInitializer;
import com.miderix.exercisegen.android.ExerciseGenApplication;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;

import java.util.ArrayList;
import java.util.List;

public class ChemistryGenApplication extends ExerciseGenApplication {

    @Override
    public List<Runnable> getPendingActions() {
        // The two tasks are appended to the list the base class returns, so the data load and then
        // exercise registration come after every inherited action; that list must accept
        // additions.
        List<Runnable> tasks = super.getPendingActions();
        tasks.add(new LibraryInitializer());
        tasks.add(new ExerciseRegistrar());
        return tasks;
    }

    @Override
    public InputComponentFactory createInputFactory(Context context) {
        return new ChemistryComponentFactory(context);
    }

    @Override
    public List<Integer> getHintStringIds() {
        // A new list with the same four ids in the same order is built on each call.
        List<Integer> hints = new ArrayList<>();

        hints.add(2131821921);
        hints.add(2131821919);
        hints.add(2131821917);
        hints.add(2131821923);

        return hints;
    }

    @Override
    public boolean isTrial() {
        return true;
    }

    @Override
    public boolean isPremium() {
        return true;
    }
}
