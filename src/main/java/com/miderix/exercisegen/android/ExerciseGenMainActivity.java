package com.miderix.exercisegen.android;

import androidx.fragment.app.Fragment;

import com.miderix.albusApp.BaseActivity;

/**
 * The main screen: the exercise list first, then the screens that the fragments ask for.
 */
public class ExerciseGenMainActivity extends BaseActivity {

    @Override
    protected Fragment createInitialFragment() {
        return new DomainListFragment();
    }

    /**
     * Asked by the exercise list to open the exercise screen of subjectId (ExerciseFragment, which
     * is not in the build yet).
     */
    public void openDomain(String subjectId) {
    }
}
