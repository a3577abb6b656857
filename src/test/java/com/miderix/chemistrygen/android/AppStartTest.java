/*
 * Drives the app's start in Robolectric, from the launcher through the splash screen, the consent
 * screen, the usage guide and the exercise list. Each test checks the visible texts of a screen,
 * whether it finishes, and which activity it starts next. The test moves from screen to screen
 * with AppProcess.launch and awaitNextActivity, so each step has to wait for the activity the step
 * before it started. Answers that outlive a screen are read back from shared preferences and the
 * singleton managers: the consent answer, the guide flag and the analytics preference. The last
 * test restarts midway to check that a second start skips both consent and guide.
 */
package com.miderix.chemistrygen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.miderix.albusApp.consent.ConsentManager;
import com.miderix.albusApp.guide.AppGuideManager;
import com.miderix.exercisegen.R;
import com.miderix.exercisegen.android.DomainListFragment;
import com.miderix.exercisegen.android.ExerciseGenAppGuideActivity;
import com.miderix.exercisegen.android.ExerciseGenMainActivity;
import com.miderix.exercisegen.model.ExerciseRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as Android runs it, from the launcher on a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs before every test, so each test begins with AppProcess.restart, as on the fresh install
     * the class comment describes.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        AppProcess.restart();
    }

    @Test
    public void splashRunsTheStartupStepsThenOpensTheMainScreen() throws InterruptedException {
        // The first activity is expected to be the splash screen, already showing the app's name.
        Activity splash = AppProcess.launch();
        assertTrue(splash instanceof LogoActivity);
        assertTrue(AppProcess.visibleTexts(splash).contains("Chemistry Exercises"));

        // Blocks until the splash starts the next screen. The splash must also finish, so that
        // Back from the main screen cannot return to it.
        Activity main = AppProcess.awaitNextActivity();
        assertTrue(main instanceof ExerciseGenMainActivity);
        assertTrue(splash.isFinishing());
        // The chemistry start-up tasks ran too: the exercise types are registered.
        assertEquals(6, ExerciseRegistry.getInstance().getCategories().size());
    }

    /**
     * On a first start the main screen shows consent first, and its options menu stays empty until
     * consent is answered.
     */
    @Test
    public void consentScreenKeepsTheAnswerAndOpensTheGuide() throws InterruptedException {
        AppProcess.launch();
        Activity main = AppProcess.awaitNextActivity();
        assertTrue(AppProcess.visibleTexts(main).contains("Your privacy"));
        assertEquals(0, optionsMenu(main).size());

        // The analytics switch is left untouched. Its stored value must then be false, because
        // getBoolean is given true as the default below, so a true result would mean nothing was
        // saved.
        AppProcess.tap(main, "Save my choice");

        assertTrue(ConsentManager.getInstance().hasCurrentRevision());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main)
                .getBoolean("pref_analytics", true));
        // Once consent is saved and the guide is still unseen, the main screen finishes and hands
        // over to the guide activity.
        assertTrue(AppProcess.awaitNextActivity() instanceof ExerciseGenAppGuideActivity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentAskedAfterTheGuideWasSeenLeadsToTheListWithTheMenu() throws InterruptedException {
        // The guide was seen but the consent is still unanswered: the list follows in the same screen.
        Context app = AppProcess.app();
        // Marks the guide as seen before launch, under the preference file and key named here.
        // commit writes synchronously, so the value is in place when the app starts.
        app.getSharedPreferences(app.getPackageName() + ".appUsageTutorialSharedPref", Context.MODE_PRIVATE)
                .edit().putBoolean("wasAppUsageTutorialDisplayed", true).commit();
        AppProcess.launch();
        Activity main = AppProcess.awaitNextActivity();
        // The action bar toolbar is read directly because the list is expected in this same
        // activity, not in a new one.
        Toolbar actionBar = main.findViewById(androidx.appcompat.R.id.action_bar);
        assertEquals(0, actionBar.getMenu().size());

        // After Agree no new activity is awaited: the list replaces consent in place and the
        // toolbar menu fills with six items.
        AppProcess.tap(main, "Agree");
        assertTrue(AppProcess.visibleTexts(main).contains("Choose an exercise"));
        assertEquals(6, actionBar.getMenu().size());
    }

    /**
     * The page button is tapped twice to reach Done. Done must record the guide as displayed,
     * finish the guide, and start the main screen with the list.
     */
    @Test
    public void guideSkipAndDoneLeadOn() throws InterruptedException {
        Activity guide = AppProcess.launchAndAgree();
        AppProcess.tap(guide, "\u2192");
        AppProcess.tap(guide, "\u2192");
        AppProcess.tap(guide, "Done");
        assertTrue(AppGuideManager.getInstance().wasDisplayed());
        assertTrue(guide.isFinishing());
        Activity main = AppProcess.awaitNextActivity();
        assertTrue(AppProcess.visibleTexts(main).contains("Choose an exercise"));

        // Opened again from the main screen's menu, Skip returns to the main screen.
        shadowOf(main).clickMenuItem(com.miderix.albusApp.R.id.menu_consent);
        // The menu_consent item reopens the guide as a new activity.
        guide = AppProcess.awaitNextActivity();
        // With the guide marked as not the task root, the main screen counts as still underneath.
        // Skip is then expected only to finish the guide, and nextStartedActivity confirms that
        // nothing else was started.
        shadowOf(guide).setIsTaskRoot(false);
        AppProcess.tap(guide, "Skip");
        assertTrue(guide.isFinishing());
        assertNull(AppProcess.nextStartedActivity());
    }

    @Test
    public void exerciseListShowsTheSixTopicsWithTheir29Types() throws InterruptedException {
        Activity guide = AppProcess.launchAndAgree();
        AppProcess.tap(guide, "Skip");
        Activity main = AppProcess.awaitNextActivity();

        // Builds each group and child row through the adapter, with null as the recycled view, so
        // every row is freshly inflated and read through label.
        ExpandableListView list = main.findViewById(R.id.domainList);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> topics = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            topics.add(label(adapter.getGroupView(group, true, null, list)));
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                types.add(label(adapter.getChildView(group, child, false, null, list)));
            }
        }
        assertEquals(List.of("Molecules", "Stoichiometry", "Reactions", "Solutions",
                "Electron configuration", "Radioactivity"), topics);
        assertEquals(29, types.size());
        // Blank labels are dropped and duplicates merged. The count is 29 only if all 29 type
        // labels are non-empty and distinct.
        assertEquals(29, types.stream().filter(type -> !type.isEmpty()).distinct().count());
    }

    /**
     * The options menu as the activity fills it when the user opens it.
     */
    private static Menu optionsMenu(Activity activity) {
        // The PopupMenu serves only to supply an empty Menu. onCreateOptionsMenu fills it just as
        // it would when the user opens the menu, without going through the activity's own menu.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Assumes each adapter row is itself a TextView. Any other row layout fails here with a
     * ClassCastException.
     */
    private static String label(View row) {
        return ((TextView) row).getText().toString();
    }

    @Test
    public void nextStartShowsNeitherConsentNorGuide() throws Exception {
        Activity guide = AppProcess.launchAndAgree();
        AppProcess.tap(guide, "Skip");
        // Leaves the main screen with Back before the second start.
        AppProcess.awaitNextActivity().onBackPressed();

        AppProcess.restart();
        AppProcess.launch();
        ExerciseGenMainActivity main = (ExerciseGenMainActivity) AppProcess.awaitNextActivity();
        // On the second start the list fragment must already fill the content container, the menu
        // must hold its six items, and no consent or guide activity may be started.
        assertTrue(main.getSupportFragmentManager()
                .findFragmentById(com.miderix.albusApp.R.id.content_container) instanceof DomainListFragment);
        assertFalse(main.isFinishing());
        assertEquals(6, optionsMenu(main).size());
        assertNull(AppProcess.nextStartedActivity());
    }
}
