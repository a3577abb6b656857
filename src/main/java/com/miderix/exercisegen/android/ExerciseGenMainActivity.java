package com.miderix.exercisegen.android;

import androidx.fragment.app.Fragment;

import com.miderix.albusApp.BaseActivity;

/**
 * The main screen: the exercise list first, then the exercise, tutorial and solver screens that
 * the fragments ask for.
 */
public class ExerciseGenMainActivity extends BaseActivity {

    @Override
    protected Fragment createInitialFragment() {
        return new DomainListFragment();
    }

    /**
     * Opens the exercise screen of the given exercise type.
     */
    public void openDomain(String subjectId) {
    }
}
