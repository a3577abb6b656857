package com.miderix.exercisegen.android;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.miderix.albusApp.BaseActivity;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.Translatable;

/**
 * The main screen: the exercise list first, then the exercise, tutorial and solver screens that
 * the fragments ask for.
 */
public class ExerciseGenMainActivity extends BaseActivity {

    @Override
    protected Fragment createInitialFragment() {
        return new DomainListFragment();
    }

    private static Fragment withSubject(Fragment fragment, String subjectId) {
        Bundle arguments = new Bundle();
        arguments.putString("SUBJECT_ID_KEY", subjectId);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void openDomain(String subjectId) {
        replaceFragment(withSubject(new ExerciseFragment(), subjectId));
    }

    public void showTutorial(String subjectId) {
        replaceFragment(withSubject(new TutorialFragment(), subjectId));
    }

    public void showSolver(Translatable result, ExerciseDefinition exercise) {
        replaceFragment(new SolutionFragment(result, exercise));
    }

    /**
     * Goes back to the exercise screen and shows there the solution of the problem that the user
     * entered in the solver.
     */
    public void showSolution(Translatable result) {
        getSupportFragmentManager().popBackStackImmediate();
        ((ExerciseFragment) getCurrentFragment()).showResult(result);
    }
}
