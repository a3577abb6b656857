/*
 * Walks the whole app from its launcher and prints each screen's visible texts under a "== name
 * (class)" heading, with each user action on a "->" line. The walk covers splash, privacy consent,
 * every guide slide, each topic of the list, and each topic's first type in depth. It then visits
 * every type briefly and, after a process restart, the menu screens. Each step waits for the next
 * activity or idles the main looper before reading, and main is reassigned as each new activity
 * starts.
 */
package com.miderix.chemistrygen.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.miderix.albusApp.R;

import example.feedback.FeedbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: runs the app from its launcher on a fresh install, as a user does,
 * and prints the texts that each screen shows. Not part of the test suite (run it with
 * mvn -q test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AppStart {

    private static void show(String screen, Activity activity) {
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : AppProcess.visibleTexts(activity)) {
            // Lines after the first in a multi-line text get the same three-space indent, so they
            // stay under the heading.
            System.out.println("   " + text.replace("\n", "\n   "));
        }
    }

    @Test
    public void run() throws Exception {
        // Restarting first means no singleton left by another test in the same run affects this
        // start.
        AppProcess.restart();
        Activity splash = AppProcess.launch();
        show("Splash", splash);

        Activity main = AppProcess.awaitNextActivity();
        show("Privacy consent", main);
        System.out.println("-> Agree");
        AppProcess.tap(main, "Agree");

        Activity guide = AppProcess.awaitNextActivity();
        int slide = 1;
        show("Guide, slide " + slide, guide);
        // The arrow stays on screen while more slides follow. Each tap moves on one slide, and the
        // counter is raised before printing.
        while (AppProcess.visibleTexts(guide).contains("\u2192")) {
            System.out.println("-> Next");
            AppProcess.tap(guide, "\u2192");
            show("Guide, slide " + ++slide, guide);
        }
        System.out.println("-> Done");
        AppProcess.tap(guide, "Done");

        main = AppProcess.awaitNextActivity();
        showTopics(main);
        ExpandableListView list = main.findViewById(com.miderix.exercisegen.R.id.domainList);
        // The first pass opens only each topic's first type, and walks it fully through
        // walkExercise.
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
            walkExercise(main, group);
        }
        System.out.println("-> each type of the list: its exercise (order, question), its tutorial (first text), back");
        // The second pass visits every type of every topic and prints its id, its order text and
        // the first view in the question's LaTeX container.
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
            for (int child = 0; child < list.getExpandableListAdapter().getChildrenCount(group); child++) {
                String id = AppProcess.openType(main, group, child);
                TextView order = main.findViewById(com.miderix.exercisegen.R.id.order_text);
                ViewGroup question = main.findViewById(com.miderix.exercisegen.R.id.latex_container);
                System.out.println("   " + id + ": " + order.getText() + " | "
                        + ((TextView) question.getChildAt(0)).getText());
                AppProcess.tap(main, "Tutorial");
                System.out.println("      tutorial: " + AppProcess.visibleTexts(main).get(0));
                // System back leaves the tutorial for the exercise, and the Back button then
                // returns to the list, as in walkExercise.
                main.onBackPressed();
                AppProcess.tap(main, "Back");
            }
        }

        System.out.println("-> Back, then the app's icon again");
        main.onBackPressed();
        // Clearing the singletons after back keeps what the app saved. The second launch therefore
        // runs as a later start, and the screen after the splash is printed as the exercise list.
        AppProcess.restart();
        show("Next start: splash", AppProcess.launch());
        main = AppProcess.awaitNextActivity();
        show("Next start: exercise list", main);
        showMenuScreens(main);
    }

    /**
     * Opens the topic's first type, draws a problem at each level that the picker offers, reveals
     * answer and solution, draws the next one, taps Solve (unpaid: a message), reads the tutorial
     * and goes back to the list.
     */
    private static void walkExercise(Activity main, int group) {
        // openType expands the topic and clicks its child at position 0. The returned id names
        // each printed screen.
        String id = AppProcess.openType(main, group, 0);
        System.out.println("-> open the exercise " + id);
        show("Exercise " + id, main);
        ViewGroup picker = main.findViewById(com.miderix.exercisegen.R.id.level_picker);
        // Each child of the picker is a level label. Tapping it and then Next draws a problem at
        // that level.
        for (int i = 0; i < picker.getChildCount(); i++) {
            String level = ((TextView) picker.getChildAt(i)).getText().toString();
            System.out.println("-> " + level + ", Next");
            AppProcess.tap(main, level);
            AppProcess.tap(main, "Next");
            show("Exercise " + id + ", " + level, main);
        }
        System.out.println("-> Answer, Solution");
        AppProcess.tap(main, "Answer");
        AppProcess.tap(main, "Solution");
        show("Exercise " + id + " with answer and solution", main);
        System.out.println("-> Next");
        AppProcess.tap(main, "Next");
        show("Exercise " + id + ", next problem", main);
        System.out.println("-> Solve (unpaid)");
        AppProcess.tap(main, "Solve");
        // Reads the latest toast, the message the unpaid Solve tap brings up.
        System.out.println("   message: " + ShadowToast.getTextOfLatestToast());
        System.out.println("-> Tutorial");
        AppProcess.tap(main, "Tutorial");
        show("Tutorial " + id, main);
        System.out.println("-> system back");
        main.onBackPressed();
        show("Exercise " + id + " again", main);
        System.out.println("-> Back");
        AppProcess.tap(main, "Back");
    }

    private static void showTopics(Activity main) {
        show("Exercise list", main);
        ExpandableListView list = main.findViewById(com.miderix.exercisegen.R.id.domainList);
        // Each topic is expanded, printed and collapsed again. The list is therefore back to
        // collapsed before the walks below, where openType expands what it needs.
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
            String topic = (String) list.getExpandableListAdapter().getGroup(group);
            System.out.println("-> open the topic " + topic);
            list.expandGroup(group);
            show("Exercise list, " + topic, main);
            list.collapseGroup(group);
        }
    }

    private static void show(String screen, android.app.Dialog dialog) {
        System.out.println("== " + screen + " (dialog)");
        for (String text : AppProcess.visibleTexts(dialog)) {
            System.out.println("   " + text.replace("\n", "\n   "));
        }
    }

    /**
     * Opens each screen of the options menu in turn (the guide's item is walked above).
     */
    private static void showMenuScreens(Activity main) throws Exception {
        System.out.println("-> menu Settings");
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        show("Settings", main);
        main.onBackPressed();
        // About is opened from the menu anew for each of its two buttons, after back from the
        // previous page.
        for (String button : new String[] {"Licences", "Privacy policy"}) {
            System.out.println("-> menu About");
            shadowOf(main).clickMenuItem(R.id.menu_about);
            show("About", main);
            System.out.println("-> " + button);
            AppProcess.tap(main, button);
            show(button, main);
            main.onBackPressed();
        }

        System.out.println("-> menu Share");
        shadowOf(main).clickMenuItem(R.id.menu_share);
        // Idles the main looper and takes the started intent. It is a chooser whose EXTRA_INTENT
        // holds the share intent and whose EXTRA_TITLE is its heading.
        android.content.Intent chooser = AppProcess.nextStartedActivity();
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        System.out.println("== Chooser \"" + chooser.getStringExtra(android.content.Intent.EXTRA_TITLE)
                + "\" of " + share.getAction()
                + "\n   subject: " + share.getStringExtra(android.content.Intent.EXTRA_SUBJECT)
                + "\n   text: " + share.getStringExtra(android.content.Intent.EXTRA_TEXT).replace("\n", "\n   "));

        FeedbackServer server = FeedbackEndpoint.server();
        System.out.println("-> menu Feedback");
        shadowOf(main).clickMenuItem(R.id.menu_feedback);
        // Called to idle the main looper, so posted work runs before the dialog fragment tagged
        // userFeedback is looked up.
        AppProcess.visibleTexts(main);
        android.app.Dialog feedback = ((DialogFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("userFeedback")).getDialog();
        show("Feedback", feedback);
        System.out.println("-> No");
        AppProcess.tap(feedback, "No");
        ((android.widget.EditText) feedback.findViewById(R.id.feedback_edit_text)).setText("More decay chains, please");
        show("Feedback, No", feedback);
        System.out.println("-> Send");
        // Clearing the toasts first makes awaitToast wait for the toast from Send, not the earlier
        // Solve message.
        ShadowToast.reset();
        AppProcess.tap(feedback, "Send");
        System.out.println("== Toast: " + AppProcess.awaitToast());
        System.out.println("== The feedback server (stand-in, on this machine) took: " + server.getReceived());

        System.out.println("-> menu Subscription");
        // The subscription item's id comes from the exercisegen resources, unlike the other menu
        // items.
        shadowOf(main).clickMenuItem(com.miderix.exercisegen.R.id.menu_subscription);
        show("Subscription", main);
    }
}
