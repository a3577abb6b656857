/*
 * Runs the panel under Robolectric, built from a test attribute set whose text is "Answer". One
 * test registers collapse listeners that detach themselves while they are told, and checks that
 * each still hears exactly one report. The other test taps the header and follows both the body's
 * visibility and the toggle reports.
 */
package com.miderix.exercisegen.android;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The exercise screen's panels: collapsing reports back, which the screen waits for before it
 * draws a problem; a tap on the header opens and closes the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpandableMathViewTest {

    private static ExpandableMathView panel() {
        return new ExpandableMathView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Answer").build());
    }

    @Test
    public void collapseReportsToEachListenerAlsoWhenAlreadyCollapsed() {
        ExpandableMathView panel = panel();
        List<String> calls = new ArrayList<>();
        // Like the exercise screen's listeners, each removes itself while it is told.
        for (String name : new String[]{"first", "second"}) {
            // Removing a listener inside its own callback must not stop the second listener from
            // being told.
            panel.addOnCollapsedListener(new ExpandableMathView.OnCollapsedListener() {
                @Override
                public void onCollapsed(ExpandableMathView view, boolean collapsed) {
                    view.removeOnCollapsedListener(this);
                    calls.add(name + " " + collapsed);
                }
            });
        }
        panel.collapse();
        // The second collapse finds no listeners left, so the list stays at two entries.
        panel.collapse();
        assertEquals(List.of("first true", "second true"), calls);
    }

    @Test
    public void headerTapOpensAndClosesThePanelAndReportsIt() {
        ExpandableMathView panel = panel();
        List<Boolean> toggles = new ArrayList<>();
        panel.setOnToggleListener((view, isExpanded) -> toggles.add(isExpanded));
        // The header is the first child and the body the second.
        View header = panel.getChildAt(0);
        View body = panel.getChildAt(1);

        header.performClick();
        assertEquals(View.VISIBLE, body.getVisibility());
        panel.collapse();
        assertEquals(View.GONE, body.getVisibility());
        header.performClick();
        header.performClick();
        assertEquals(View.GONE, body.getVisibility());
        // A call to collapse() hides the body but adds no toggle entry. So the three taps report
        // open, then open again after the collapse, then closed.
        assertEquals(List.of(true, true, false), toggles);
    }
}
