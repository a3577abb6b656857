package com.miderix.exercisegen.android;

import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.miderix.albusApp.BaseActivity;

/**
 * The main screen: the exercise list first, then the screens that the fragments ask for.
 */
public class ExerciseGenMainActivity extends BaseActivity {

    /**
     * The settings screen with the exercise preferences before the app's own.
     */
    @Override
    public void showSettingsPopup() {
        if (getCurrentFragment() instanceof ExerciseGenActivity) {
            return;
        }
        replaceFragment(new ExerciseGenActivity());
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
        return super.onOptionsItemSelected(item);
    }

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
