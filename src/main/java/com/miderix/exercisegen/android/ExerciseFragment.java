/*
 * Displays one generated exercise with collapsible result and solution panels, a level picker, and
 * buttons for the next exercise, the tutorial and the solver. onCreateView finds the views and
 * then does one of two things: it redraws the retained problem, or it calls onNextClicked with a
 * null view to generate a new one. onNextClicked collapses the solution panel, then the result
 * panel, and only then builds a new problem through the registry's resolver and passes it to
 * showResult. showResult stores the problem in result and writes latexString and orderString,
 * which the Bundle keeps so a recreated view can redraw without generating again. Every method
 * that touches views needs onCreateView to have run first.
 */
package com.miderix.exercisegen.android;

import com.google.common.base.Preconditions;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.miderix.albusApp.BaseActivity;
import com.miderix.albusApp.FlowScreen;
import com.miderix.albusApp.analytics.AnalyticsHub;
import com.miderix.albusApp.billing.ConsentManager;
import com.miderix.albusApp.feedback.UserFeedbackManager;
import com.miderix.exercisegen.R;
import com.miderix.exercisegen.ResourceIds;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExerciseRegistry;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.himamis.retex.renderer.android.LaTeXView;

import java.util.HashMap;

/**
 * Screen that shows one generated exercise for the subject in subjectId, with collapsible result
 * and solution panels below it. The instance is retained across a configuration change; only the
 * LaTeX text, the order text and the subject id are saved in the Bundle.
 */
public class ExerciseFragment extends Fragment implements FlowScreen {
    protected View rootView;
    /**
     * Output of the formatter's formatText for the current result. It is drawn in the main LaTeX
     * view and saved in the Bundle, so renderText can redraw it without a result.
     */
    private String latexString;
    private ExerciseLevelPicker levelPicker = null;
    private LaTeXView latexView = null;
    private TextView titleView = null;
    private ExpandableMathView resultView = null;
    private ExpandableMathView solutionView = null;
    /**
     * Starts empty so renderText has something to show. showResult only overwrites it when a
     * matching string resource exists, so a missing resource keeps the previous order text.
     */
    private String orderString = "";
    /**
     * The problem on screen. It stays null until the first showResult and is handed to the solver
     * by onSolveClicked.
     */
    private Translatable result;
    private String subjectId;

    /**
     * Keeps the screen on unless the user has turned the preference off; an unset preference
     * counts as true. Needs rootView, so it runs only after inflation.
     */
    private void applyKeepScreenOn() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean keepOn = prefs.getBoolean("pref_keep_screen_on", true);
        rootView.setKeepScreenOn(keepOn);
    }

    private void showToast(int stringId) {
        Toast.makeText(getContext(), getContext().getText(stringId), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows exactly one button group: the next and tutor layouts when the application reports
     * premium, otherwise only the free layout.
     */
    private void updateButtonVisibility() {
        View nextButton = rootView.findViewById(ResourceIds.premium_next_layout);
        View tutorButton = rootView.findViewById(ResourceIds.premium_tutor_layout);
        View freeTutorButton = rootView.findViewById(ResourceIds.free_layout);

        boolean isPremium = ((ExerciseGenApplication)getActivity().getApplication()).isPremium();
        nextButton.setVisibility(isPremium ? View.VISIBLE : View.GONE);
        tutorButton.setVisibility(isPremium?View.VISIBLE:View.GONE);
        freeTutorButton.setVisibility(isPremium?View.GONE:View.VISIBLE);
    }

    private void renderText() {
        titleView.setText(Html.fromHtml(orderString));
        latexView.setLatexText(latexString);
    }

    /**
     * Reads the level chosen in the picker and lets that Difficulty select its data from the
     * subject's definition. It then runs the definition's resolver on that data to get a fresh
     * problem. Needs levelPicker, so it only works after onCreateView.
     */
    private Translatable buildSolverExercise() {
        Difficulty selectedLevel = levelPicker.getSelectedExerciseLevel();
        ExerciseDefinition exerciseData = ExerciseRegistry.getInstance().getExercise(subjectId);
        return exerciseData.getResolver().resolve(selectedLevel.select(exerciseData));
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    public void onTutorialClicked(View v) {
        AnalyticsHub.getInstance().logEvent("show_tutorial");
        ExerciseGenMainActivity main = (ExerciseGenMainActivity) getActivity();
        if (main != null)
            main.showTutorial(subjectId);
    }

    /**
     * Keys match those written in onSaveInstanceState. The result object itself is not among them.
     */
    private void restoreState(Bundle savedInstanceState) {
        latexString = savedInstanceState.getString("EXERCISE_LATEX_STRING_KEY");
        orderString = savedInstanceState.getString("ORDER_STRING_KEY");
        subjectId = savedInstanceState.getString("SUBJECT_ID_KEY");
    }

    private void logResultToggle(boolean showResult) {
        String action = showResult?"result_shown":"result_hidden";
        AnalyticsHub.getInstance().logEvent(action);
    }

    private void logSolutionToggle(boolean showSolution) {
        String action = showSolution?"solution_shown":"solution_hidden";
        AnalyticsHub.getInstance().logEvent(action);
    }

    /**
     * A null v marks the call made from onCreateView. In that case only the collapse-and-generate
     * chain runs: no feedback prompt, no ad and no button pulse.
     */
    public void onNextClicked(View v) {
        Difficulty selectedLevel = levelPicker.getSelectedExerciseLevel();
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("domain", subjectId);
        arguments.put("level", selectedLevel.name());
        AnalyticsHub.getInstance().logEventWithParams("generate_next", arguments);
        UserFeedbackManager.getInstance().incrementProblemsCount();

        solutionView.addOnCollapsedListener(new ExpandableMathView.OnCollapsedListener(){

            @Override
            public void onCollapsed(ExpandableMathView view, boolean collapsed) {
                // Each listener removes itself on its first call, so one click produces one chain
                // and repeated clicks do not stack listeners.
                view.removeOnCollapsedListener(this);
                // Collapse the solution, then the result; once the result is collapsed, generate a new exercise.
                resultView.addOnCollapsedListener(new ExpandableMathView.OnCollapsedListener(){
                    @Override
                    public void onCollapsed(ExpandableMathView view, boolean collapsed) {
                        view.removeOnCollapsedListener(this);
                        // The collapse animations finish later. If the fragment was detached
                        // meanwhile, building the exercise would touch views and resources it no
                        // longer owns.
                        if (isAdded())
                            showResult(buildSolverExercise());
                    } });
                resultView.collapse();
            }
        });

        solutionView.collapse();

        if (v != null) {
            UserFeedbackManager ufManager = UserFeedbackManager.getInstance();

            // The feedback prompt takes precedence. A click shows either that dialog or possibly
            // an ad, never both.
            if (ufManager.shouldShowFeedbackPrompt()){
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null)
                    ufManager.showDialog(fragmentManager);
            } else {
                BaseActivity mainActivity = (ExerciseGenMainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.maybeShowAd();
                }
            }

            // Pulses the pressed button. It scales from 1.0 to 1.1 over 100 ms, and the single
            // REVERSE repeat brings it back to 1.0, for 200 ms in total.
            ValueAnimator va = ValueAnimator.ofFloat(1.f, 1.1f);
            va.setDuration(100);
            va.addUpdateListener(animation -> {
                v.setScaleX((float)animation.getAnimatedValue());
                v.setScaleY((float)animation.getAnimatedValue());
            });
            va.setRepeatCount(1);
            va.setRepeatMode(ValueAnimator.REVERSE);
            va.start();
        }
    }

    @Override
    public boolean isPopupScreen() {
        return false;
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    /**
     * Without an active subscription the click is only logged, with the subject as domain, and
     * answered with a toast. Otherwise the activity opens the solver with the current result and
     * the subject's definition. It does nothing if the fragment has no activity or the registry
     * has no definition.
     */
    public void onSolveClicked(View v) {
        boolean authorized = ConsentManager.getInstance().hasActiveSubscription();
        if (!authorized){
            HashMap<String, String> args = new HashMap<>();
            args.put("domain", subjectId);
            AnalyticsHub.getInstance().logEventWithParams("solver.disabled_click", args);
            showToast(R.string.solver_requires_subscription);
            return;
        }
        ExerciseGenMainActivity activity = (ExerciseGenMainActivity) getActivity();

        if (activity != null) {
            ExerciseDefinition data = ExerciseRegistry.getInstance().getExercise(subjectId);
            if (data != null)
                activity.showSolver(result, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is no Bundle value, so the instance is kept for the solve button.
        setRetainInstance(true);

        // Brings back the saved strings on a fresh creation after process death.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_exercise, container, false);
        applyKeepScreenOn();
        levelPicker = rootView.findViewById(ResourceIds.level_picker);
        titleView = rootView.findViewById(ResourceIds.order_text);

        // Animate layout changes
        ViewGroup contentLayout = rootView.findViewById(ResourceIds.content_layout);
        // Enables the CHANGING transition type, which is off by default, so the content resizes
        // smoothly when the result and solution panels expand or collapse.
        contentLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        // Result text
        resultView = rootView.findViewById(ResourceIds.result_view);
        resultView.setOnToggleListener(new ExpandableMathView.OnToggleListener() {
            @Override
            public void onToggled(ExpandableMathView view, boolean isExpanded) {
                logResultToggle(isExpanded);
            }
        });
        solutionView = rootView.findViewById(ResourceIds.solution_view);
        solutionView.setOnToggleListener(new ExpandableMathView.OnToggleListener() {
            @Override
            public void onToggled(ExpandableMathView view, boolean isExpanded) {
                logSolutionToggle(isExpanded);
            }
        });

        // The LaTeX view is created in code and inserted into the layout's container. It is a new
        // view each time onCreateView runs.
        latexView = new LaTeXView(rootView.getContext());
        rootView.findViewById(ResourceIds.back_button).setOnClickListener(v -> onBackClicked(v));
        LinearLayout latexContainer = rootView.findViewById(ResourceIds.latex_container);
        latexContainer.addView(latexView);
        rootView.findViewById(ResourceIds.tutorial_button).setOnClickListener(this::onTutorialClicked);
        rootView.findViewById(ResourceIds.next_button).setOnClickListener(this::onNextClicked);
        rootView.findViewById(ResourceIds.free_tutorial_button).setOnClickListener(this::onTutorialClicked);
        rootView.findViewById(ResourceIds.free_next_button).setOnClickListener(this::onNextClicked);
        rootView.findViewById(ResourceIds.solve_button).setOnClickListener(this::onSolveClicked);
        updateButtonVisibility();

        // A fresh start with the same subject as the retained fields redraws the old problem with
        // its answer and solution; any other subject generates a new exercise. Without arguments
        // the subject defaults to "quadratic_equation".
        boolean solvingSameProblem = false;
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            // Example: the retained subjectId is "x" and the arguments carry "x", so the old
            // problem is redrawn. With "y" instead, subjectId becomes "y" and a new exercise is
            // generated.
            String newSubjectId = args != null?args.getString("SUBJECT_ID_KEY"):"quadratic_equation";
            solvingSameProblem = subjectId != null && subjectId.equals(newSubjectId);
            subjectId = newSubjectId;
        } else {
            // A retained instance skips onCreate on recreation, so the saved strings are applied
            // here. The branch always counts as the same problem.
            restoreState(savedInstanceState);
            solvingSameProblem = true;
        }

        ExerciseDefinition data = ExerciseRegistry.getInstance().getExercise(subjectId);
        View solverButton = rootView.findViewById(ResourceIds.solver_button);
        solverButton.setOnClickListener(this::onSolveClicked);
        // The button is enabled only when a subscription is active and the definition provides an
        // Exercise for the solver.
        solverButton.setEnabled(ConsentManager.getInstance().hasActiveSubscription() && data.getExercise() != null);

        // A retained result redraws all three panels. Saved strings alone redraw only the title
        // and the main LaTeX, leaving the panels as the layout defines them. Otherwise a new
        // exercise is generated.
        if (solvingSameProblem && result != null)
            showResult(result);
        else if (solvingSameProblem)
            renderText();
        else
            onNextClicked(null);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only strings are saved; result is not, and only the retained instance still holds it.
        outState.putString("EXERCISE_LATEX_STRING_KEY", latexString);
        outState.putString("ORDER_STRING_KEY", orderString);
        outState.putString("SUBJECT_ID_KEY", subjectId);

        super.onSaveInstanceState(outState);
    }

    /**
     * Rejects a null result with a NullPointerException. Example of the order text key: id
     * "quadratic_equation" and text "two" give "order_quadratic_equation_two", and a null text
     * gives just "order_quadratic_equation". The result comment key works the same way, using
     * getTextId and the prefix "result_comment_". A missing comment resource passes null to the
     * result panel. The formatter then renders the same problem three ways: plain for the main
     * view, HTML for the result panel, and LaTeX for the solution panel.
     */
    public void showResult(Translatable result) {
        Preconditions.checkNotNull(result);
        this.result = result;

        ExerciseDefinition exercise = ExerciseRegistry.getInstance().getExercise(subjectId);
        TextFormatter formatter = exercise.getFormatter();
        String resultSubtitle = result.getText();
        String subKey = "order_" + exercise.getId();
        subKey = resultSubtitle != null?subKey + "_" + resultSubtitle:subKey;
        int orderTextId = getStringResourceId(subKey);
        if (orderTextId != 0)
            orderString = getString(orderTextId);

        // Populate result text
        String resultText = result.getTextId();
        String resultKey = "result_comment_" + exercise.getId();
        resultKey = resultText != null?resultKey + "_" + resultText:resultKey;
        int resultCommentTextId = getStringResourceId(resultKey);
        String resultComment = resultCommentTextId != 0?getString(resultCommentTextId):null;

        titleView.setText(Html.fromHtml(orderString));
        resultView.setText(resultComment);
        latexString = formatter.formatText(result);
        latexView.setLatexText(latexString);
        resultView.setLatexText(formatter.formatHtml(result));
        solutionView.setLatexText(formatter.formatLatex(result));
    }

    /**
     * Looks up a string resource by name in the app's package. It returns 0 for a null key or an
     * unknown name, and callers treat 0 as "no text". Needs an attached activity.
     */
    protected int getStringResourceId(final String key) {
        if (key == null) return 0;
        return getResources().getIdentifier(key, "string", getActivity().getApplicationContext().getPackageName());
    }
}
