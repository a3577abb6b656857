package com.miderix.exercisegen.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.miderix.exercisegen.R;
import com.miderix.exercisegen.model.Difficulty;

/**
 * A row of choices, one per Difficulty, of which one is always chosen (at first the unspecified
 * level). Each choice's id is its level's ordinal + 1, so the choice survives a view-state restore.
 */
public class ExerciseLevelPicker extends RadioGroup {

    /**
     * This is indexed by Difficulty ordinal. It needs one label per constant, in the enum's order.
     */
    private static final int[] LABELS = {R.string.level_unspecified, R.string.level_easy,
            R.string.level_medium, R.string.level_hard};

    public ExerciseLevelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (Difficulty level : Difficulty.values()) {
            RadioButton choice = new RadioButton(context);
            // Ids start at 1, so none equals the -1 that RadioGroup reports for "nothing checked".
            choice.setId(level.ordinal() + 1);
            choice.setText(LABELS[level.ordinal()]);
            addView(choice);
        }
        check(Difficulty.UNSPECIFIED.ordinal() + 1);
    }

    public Difficulty getSelectedExerciseLevel() {
        // With nothing checked the index is -2 and this throws. The constructor's check prevents
        // that unless the check is cleared.
        return Difficulty.values()[getCheckedRadioButtonId() - 1];
    }
}
