/*
 * A spinner that lets the user pick a chemical element from every Element constant. It uses a
 * serif font and shows the atomic number as a small subscript before the symbol.
 */
package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.miderix.chemistrygen.R;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.exercisegen.android.exerciseInputComponents.SpinnerComponent;

public class ElementInputComponent extends SpinnerComponent<Element> {

    public ElementInputComponent(Context context) {
        super(context);
    }

    public ElementInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        autoCompleteView.setTypeface(Typeface.create("serif", Typeface.NORMAL));
        autoCompleteView.setTextSize(18);
    }

    @Override
    protected ArrayAdapter<Element> getArrayAdapter() {
        return new ElementArrayAdapter(getContext(), R.layout.element_list_item, Element.values());
    }

    @Override
    protected String formatValue(Element value) {
        // Builds markup for the base class to render; an element with atomic number 8 and symbol O
        // gives 8 wrapped in small inside sub, followed by O.
        return "<sub>" + "<small>" + value.getAtomicNumber() + "</small>" + "</sub>" + value.getSymbol();
    }
}
