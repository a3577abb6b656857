package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.miderix.chemistrygen.R;
import com.miderix.chemistrygen.compound.Element;
import com.himamis.retex.renderer.android.LaTeXView;

/**
 * A specialized ArrayAdapter for rendering lists of elements as LaTeX views.
 */
public class ElementArrayAdapter extends ArrayAdapter<Element> {
    // region Constructor

    /**
     * Create a new ElementArrayAdapter.
     * @param context Application context.
     * @param resource Layout resource id.
     * @param objects Array of elements to display.
     */
    public ElementArrayAdapter(Context context, int resource, Element[] objects) {
        super(context, resource, objects);
    }

    // endregion

    // region Render Methods

    /**
     * Override to provide the adapter's custom view.
     * @param position current position in the component's array.
     * @param convertView current view of list item.
     * @param parent current list item parent container.
     * @return Specialized list item view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Android passes a recycled row in convertView when it has one, so a layout is inflated
        // only when none exists. attachToRoot is false because the list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.element_list_item, parent, false);
        }

        LaTeXView text = convertView.findViewById(R.id.latexViewElementItem);
        // Each row shows the element's LaTeX notation rather than plain text. The item layout must
        // therefore contain latexViewElementItem.
        text.setLatexText(getItem(position).toLatexNotation());

        return convertView;
    }

    // endregion
}
