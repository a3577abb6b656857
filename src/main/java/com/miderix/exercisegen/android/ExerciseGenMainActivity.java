package com.miderix.exercisegen.android;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.miderix.albusApp.BaseActivity;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.Translatable;

/**
 * The main screen: the exercise list first, then the screens that the fragments ask for.
 */
public class ExerciseGenMainActivity extends BaseActivity {

    /**
     * The settings screen with the exercise preferences before the app's own.
     */
    @Override
    public void showSettingsPopup() {
        // Returning when settings are already current keeps a second copy from being stacked.
        if (getCurrentFragment() instanceof ExerciseGenPreferencesFragment) {
            return;
        }
        replaceFragment(new ExerciseGenPreferencesFragment());
    }

    public void showSubscriptionScreen() {
        if (getCurrentFragment() instanceof SubscriptionFragment) {
            return;
        }
        replaceFragment(new SubscriptionFragment());
    }

    /**
     * The app's menu, with the subscription item added when the menu is shown at all.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The subscription item is added only when the base menu is shown, so a hidden menu stays
        // hidden.
        boolean shown = super.onCreateOptionsMenu(menu);
        if (shown) {
            getMenuInflater().inflate(com.miderix.exercisegen.R.menu.main_activity_menu, menu);
        }
        return shown;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.miderix.exercisegen.R.id.menu_subscription) {
            showSubscriptionScreen();
        }
        // The superclass still gets every item, the subscription item included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Fragment createInitialFragment() {
        return new DomainListFragment();
    }

    private static Fragment withSubject(Fragment fragment, String subjectId) {
        Bundle arguments = new Bundle();
        // This key must match the one the exercise and tutorial screens read from their arguments.
        arguments.putString("SUBJECT_ID_KEY", subjectId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Asked by the exercise list to open the exercise screen of subjectId.
     */
    public void openDomain(String subjectId) {
        replaceFragment(withSubject(new ExerciseFragment(), subjectId));
    }

    public void showTutorial(String subjectId) {
        replaceFragment(withSubject(new TutorialFragment(), subjectId));
    }

    /**
     * Asked by the exercise screen's solve button to open the solver with the current problem
     * (with a subscription only).
     */
    public void showSolver(Translatable result, ExerciseDefinition definition) {
        // The solver holds result and definition in fields, not in arguments.
        replaceFragment(new SolverFragment(result, definition));
    }

    /**
     * Asked by the solver's Solve button: back to the exercise screen, which shows the problem that
     * the user entered with its answer and solution.
     */
    public void showSolution(Translatable result) {
        // popBackStackImmediate runs at once, so getCurrentFragment already returns the screen
        // under the solver. The cast holds only when the solver was opened from the exercise
        // screen.
        getSupportFragmentManager().popBackStackImmediate();
        ((ExerciseFragment) getCurrentFragment()).showResult(result);
    }
}
