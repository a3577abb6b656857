package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miderix.chemistrygen.electron.QuantumState;

/**
 * UI adapter to display the allowed spin numbers from the Spin enum.
 */
public class SpinNumberArrayAdapter extends ArrayAdapter<QuantumState.Spin> {
    // region Constructor

    /**
     * Create new SpinNumberArrayAdapter.
     * @param context Application context.
     * @param textViewResourceId Id of the TextView resource to use.
     * @param objects Array of elements to adapt into the TextView
     */
    public SpinNumberArrayAdapter(Context context, int textViewResourceId, QuantumState.Spin[] objects) {
        super(context, textViewResourceId, objects);
    }

    // endregion

    // region UI Adapter Methods

    /**
     * Provides a view for an adapter view.
     * @param position The position of the item within the adapter's data set of the item whose view we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent The parent that this view will eventually be attached to.
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled row is reused when present; a new row is inflated only when none exists.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        QuantumState.Spin spin = getItem(position);
        // The label depends only on the sign: NEGATIVE shows "-½" and every other value shows "½".
        String label = "";

        if (spin.equals(QuantumState.Spin.NEGATIVE)) label += "-";
        label += "\u00bd";

        // The cast works because the root of simple_spinner_dropdown_item is a TextView.
        TextView text = (TextView) convertView;
        text.setText(label);

        return convertView;
    }

    // endregion
}
