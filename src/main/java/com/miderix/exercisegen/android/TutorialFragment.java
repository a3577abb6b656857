/*
 * Renders the tutorial of one exercise as a non-root, non-popup screen. The subject id comes from
 * the fragment arguments on first creation or from the saved bundle after recreation. The exercise
 * is looked up in the registry, and one view per part is appended to the tutorialContent
 * container. HTML parts become centered text views with tappable links. LaTeX parts become formula
 * views in horizontal scrollers. Keyed parts first resolve their text from string resources.
 */
package com.miderix.exercisegen.android;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miderix.albusApp.FlowScreen;
import com.miderix.exercisegen.ColorIds;
import com.miderix.exercisegen.LayoutIds;
import com.miderix.exercisegen.ResourceIds;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExerciseRegistry;
import com.himamis.retex.renderer.android.LaTeXView;

public class TutorialFragment extends Fragment implements FlowScreen {

    // Key used to save and restore our arguments.
    private static final String SUBJECT_ID_KEY = "SUBJECT_ID_KEY";

    // The "view" object for this fragment.
    protected View rootView;

    // Arguments.
    private String subjectId;

    /**
     * FlowScreen interface.
     */

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean isPopupScreen() {
        return false;
    }

    /**
     * Appends a LaTeX formula at the end of the tutorial content. The formula sits in a wrapping
     * LinearLayout inside a HorizontalScrollView, so a formula wider than the screen scrolls
     * sideways instead of being clipped. It uses rootView, so it only works after onCreateView has
     * inflated it.
     */
    protected void addLatexView(String latexText) {
        LinearLayout itemContainer = new LinearLayout(rootView.getContext());
        itemContainer.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
                17.0f
            ));

        LinearLayout itemLayout = new LinearLayout(rootView.getContext());
        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        HorizontalScrollView scrollView = new HorizontalScrollView(rootView.getContext());
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        LaTeXView latexView = new LaTeXView(rootView.getContext());
        latexView.setLatexText(latexText);

        itemLayout.addView(latexView);
        scrollView.addView(itemLayout);
        itemContainer.addView(scrollView);

        ViewGroup container = rootView.findViewById(ResourceIds.tutorialContent);
        container.addView(itemContainer);
    }

    /**
     * Appends a centered 16sp paragraph rendered from an HTML string; the LinkMovementMethod makes
     * links in that HTML respond to taps.
     */
    protected void addHtmlText(String htmlText) {
        TextView textView = new TextView(rootView.getContext());
        textView.setText(Html.fromHtml(htmlText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 20, 0, 20);
        textView.setTextColor(getResources().getColor(ColorIds.textPrimary));

        textView.setMovementMethod(LinkMovementMethod.getInstance());

        ViewGroup container = rootView.findViewById(ResourceIds.tutorialContent);
        container.addView(textView);
    }

    /**
     * Returns 0 for a null key and, through getIdentifier, for a name with no string resource; it
     * needs an attached fragment, since getActivity supplies the package name.
     */
    protected int getStringResourceId(String key) {
        if (key == null) {
            return 0;
        }
        return getResources().getIdentifier(key, "string", getActivity().getApplicationContext().getPackageName());
    }

    /**
     * Fragment overrides.
     */

    // Restores state from the saved instance bundle.
    private void restoreState(Bundle savedState) {
        subjectId = savedState.getString(SUBJECT_ID_KEY);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated fragment gets its subject id back from the saved bundle; a fresh one takes
        // it from the arguments in onCreateView.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragmentTutorial, container, false);

        // With neither arguments nor saved state, subjectId stays null and is passed to
        // getExercise as is.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                subjectId = arguments.getString(SUBJECT_ID_KEY);
            }
        } else {
            restoreState(savedInstanceState);
        }

        ExerciseRegistry registry = ExerciseRegistry.getInstance();

        ExerciseDefinition exercise = registry.getExercise(subjectId);

        // Runs after rootView is assigned, since each add method finds the content container
        // through it.
        addTutorialElements(exercise);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saving subjectId lets onCreate and onCreateView restore the same tutorial after the
        // fragment is recreated.
        savedInstanceState.putString(SUBJECT_ID_KEY, subjectId);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Walks the exercise's parts in order and appends one view per part, so the on-screen order
     * matches getParts.
     */
    protected void addTutorialElements(ExerciseDefinition exercise) {
        for (ExercisePart part : exercise.getParts()) {
            ElementType partType = part.getType();
            String htmlText, latexText;

            switch (partType) {
                // For keyed elements, we resolve the relevant string resource.

                case TUTORIAL_ELEMENT_TYPE_TEXT_ID: {
                    // Keyed parts store a resource name suffix: for exercise id e and part text k
                    // the resource name is tutorial_e_k.
                    String key = "tutorial_" + exercise.getId() + "_" + part.getText();
                    htmlText = getString(getStringResourceId(key));
                    // Show the HTML text that we have resolved.
                    addHtmlText(htmlText);
                    break;
                }
                case TUTORIAL_ELEMENT_TYPE_LATEX_ID: {
                    String key = "tutorial_" + exercise.getId() + "_" + part.getText();
                    latexText = getString(getStringResourceId(key));
                    // Show the LaTeX text that we have resolved.
                    addLatexView(latexText);
                    break;
                }

                // For non-keyed elements, we already have the text.

                case TUTORIAL_ELEMENT_TYPE_TEXT: {
                    htmlText = part.getText();
                    addHtmlText(htmlText);
                    break;
                }

                case TUTORIAL_ELEMENT_TYPE_LATEX: {
                    latexText = part.getText();
                    addLatexView(latexText);
                    break;
                }

                default: {
                    // We just discard unknown element types.
                    break;
                }
            }
        }
    }

}
