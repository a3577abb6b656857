/*
 * Lets the user edit a problem through input components built from the exercise's input elements.
 * Every input change reads the problem back from the Exercise and redraws the order text and the
 * LaTeX preview. The solve button passes the latest problem to the activity's showSolution. The
 * instance is retained because its problem and definition exist only in fields.
 */
package com.miderix.exercisegen.android;

import com.google.common.base.Preconditions;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miderix.albusApp.FlowScreen;
import com.miderix.albusApp.analytics.AnalyticsHub;
import com.miderix.exercisegen.R;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputDataChangedListener;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.ResourceIds;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.himamis.retex.renderer.android.LaTeXView;

import java.util.HashMap;

public class SolverFragment extends Fragment implements FlowScreen, InputDataChangedListener {
    /**
     * The problem being edited. It starts as the one passed in and is replaced on each successful
     * data change.
     */
    private Translatable result;
    private ExerciseDefinition exercise;
    private View rootView;
    private LaTeXView latexView;
    /**
     * The definition's Exercise, which holds the input elements and turns their values into a
     * problem.
     */
    private Exercise solverData;

    /**
     * Fields set here are not saved in a Bundle, so the instance is retained across a configuration
     * change; an instance made with the empty constructor has a null exercise, and onCreateView
     * would throw.
     */
    public SolverFragment(Translatable result, ExerciseDefinition exercise) {
        setRetainInstance(true);
        Preconditions.checkNotNull(result);
        this.result = result;
        Preconditions.checkNotNull(exercise);
        this.exercise = exercise;
        solverData = exercise.getExercise();
    }

    public SolverFragment() {

    }

    /**
     * Uses the same key scheme as ExerciseFragment, for example "order_<id>_<text>". It returns an
     * empty string when no resource matches.
     */
    private String getOrderText() {
        String resultSubtitle = result.getText();
        String subKey = "order_" + exercise.getId();
        subKey = resultSubtitle != null?subKey + "_" + resultSubtitle:subKey;
        int orderTextId = getStringResourceId(subKey);
        return orderTextId != 0?getString(orderTextId):"";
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
     * Passes whatever result holds at click time, including edits made through the inputs.
     */
    private void onSolveClicked(HashMap<String, String> args, View v) {
        AnalyticsHub.getInstance().logEventWithParams("solver.solve_clicked", args);
        ((ExerciseGenMainActivity)getActivity()).showSolution(result);
    }

    // Called when the input data changes
    @Override
    public void onDataChanged() {
        // If getProblem throws, result keeps its previous value and nothing is redrawn. If only
        // updateViews throws, result has already been replaced.
        try {
            result = solverData.getProblem();
            updateViews();
        } catch (Exception e) {}
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_solver, container, false);
        latexView = new LaTeXView(rootView.getContext());
        LinearLayout latexContainer = rootView.findViewById(ResourceIds.latex_container);
        latexContainer.addView(latexView);
        HashMap<String, String> args = new HashMap<>();
        args.put("domain", exercise.getId());
        Button solveButton = rootView.findViewById(ResourceIds.solver_solve_button);
        solveButton.setOnClickListener(v -> onSolveClicked(args, v));
        // The problem from the exercise screen is loaded into the Exercise before buildInputs
        // reads its elements.
        solverData.setProblem(result);
        buildInputs();
        if (result != null)
            updateViews();
        AnalyticsHub.getInstance().logEventWithParams("solver.displayed", args);
        return rootView;
    }

    private void updateViews() {
        TextView orderLabel = rootView.findViewById(ResourceIds.order_text);
        orderLabel.setText(Html.fromHtml(getOrderText()));
        TextFormatter formatter = exercise.getFormatter();
        latexView.setLatexText(formatter.formatText(result));
    }

    /**
     * Each element picks its own component through the factory's visitor. The fragment listens for
     * changes on every component. Each component is cast to View, so the factory must return
     * views.
     */
    private void buildInputs() {
        InputComponentFactory inputFactory = ((ExerciseGenApplication) getActivity().getApplication()).createInputFactory(getContext());
        LinearLayout container = rootView.findViewById(ResourceIds.input_container);
        // The inputs show the exercise's values; a saved view state would give every field that
        // shares an id the text of the last one.
        container.setSaveFromParentEnabled(false);
        // Clearing first lets onReset and a recreated view rebuild the list without duplicate
        // inputs.
        container.removeAllViews();
        for (ExerciseInputElement data : solverData.getElements()) {
            InputComponent view = data.accept(inputFactory);
            view.setInputDataChangedListener(this);
            container.addView((View) view);
        }
    }

    /**
     * Returns 0 for a null key or an unknown string name. Needs an attached activity.
     */
    protected int getStringResourceId(final String key) {
        if (key == null) return 0;
        return getResources().getIdentifier(key, "string", getActivity().getApplicationContext().getPackageName());
    }

    @Override
    public void onReset() {
        // Rebuild the input views
        buildInputs();
    }
}
