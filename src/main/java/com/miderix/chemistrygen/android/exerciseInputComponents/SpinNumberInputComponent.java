/*
 * A spinner for choosing an electron spin that lists every Spin constant and shows each as a half,
 * signed only when negative.
 */
package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.miderix.chemistrygen.R;
import com.miderix.chemistrygen.electron.QuantumState.Spin;
import com.miderix.exercisegen.android.exerciseInputComponents.SpinnerComponent;

public class SpinNumberInputComponent extends SpinnerComponent<Spin> {

    public SpinNumberInputComponent(Context context) {
        super(context);
    }

    public SpinNumberInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        autoCompleteView.setTextSize(20);
    }

    @Override
    protected ArrayAdapter<Spin> getArrayAdapter() {
        // Reuses the element list item layout for spin rows.
        return new SpinNumberArrayAdapter(getContext(), R.layout.element_list_item, Spin.values());
    }

    @Override
    protected String formatValue(Spin value) {
        // Only NEGATIVE gets a minus sign, so NEGATIVE shows as -½ and every other constant as ½.
        String s = "";
        if (value.equals(Spin.NEGATIVE)) {
            s += "-";
        }

        s += "½";

        return s;
    }
}
