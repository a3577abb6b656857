/*
 * Binds a text field to an exercise input element in both directions. initView inflates the layout
 * and adds a text watcher: it parses each non-empty edit and, if the value differs, stores it in
 * the element, rewrites the field from the element and notifies listeners. updateView renders the
 * element's value back through HTML. updateView reads the element without a null check, so an
 * element must be bound first; setExerciseInputElement calls it right after binding. The soft
 * keyboard is hidden whenever the field loses focus.
 */
package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.miderix.exercisegen.LayoutIds;
import com.miderix.exercisegen.ResourceIds;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputComponent<T> extends HintedInputComponent<T> {
    /**
     * Set in initView from the inflated layout.
     */
    protected TextInputEditText editText;

    public TextInputComponent(Context context) {
        super(context);
    }

    public TextInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Focus changes of any other view are ignored; only this field losing focus hides the
     * keyboard.
     */
    private void hideKeyboardOnFocusLost(View v, boolean hasFocus) {
        if (editText == v && !hasFocus) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.textInputComponent, this);

        editText = findViewById(ResourceIds.textInputEditText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Empty text is skipped, so clearing the field leaves the element's previous value
                // in place.
                if (element != null && !str.isEmpty()) {
                    try {
                        // Any exception here lands in the empty catch below, so text that does not
                        // parse leaves the element's value as it was.
                        T newval = parseValue(str);
                        // This check ends the cycle: updateView rewrites the text and fires
                        // afterTextChanged again, but the reparsed value then equals the stored
                        // one.
                        if (!newval.equals(element.getValue())) {
                            element.setValue(newval);
                            // The cursor position is saved because setText moves it. The
                            // reformatted text can be shorter, e.g. without leading zeros.
                            int selPos = editText.getSelectionStart();
                            updateView();
                            // Clamped to the new length, since setSelection past the end throws;
                            // e.g. "007" with the cursor at 3 might reformat to "7", and the
                            // cursor then goes to 1.
                            editText.setSelection(Math.min(selPos, editText.length()));
                            // Listeners hear of the change only after the field shows the
                            // reformatted value.
                            notifyChanged();
                        }
                    } catch (Exception exception) { }
                }
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            hideKeyboardOnFocusLost(v, hasFocus);
        });
    }

    @Override
    public void updateView() {
        String formattedValue = "";
        if (element.getValue() != null) {
            formattedValue = formatValue(element.getValue());
        }
        // A null value gives an empty string and clears the field; the watcher then sees empty
        // text and ignores it.
        editText.setText(Html.fromHtml(formattedValue));
    }

    protected abstract T parseValue(String str);

    @Override
    public void setExerciseInputElement(ExerciseInputElement<?> element) {
        super.setExerciseInputElement(element);
        // Shows the newly bound element's value at once.
        updateView();
    }
}
