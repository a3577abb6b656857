/*
 * Base for input components whose title appears as the floating hint of a TextInputLayout in their
 * layout; subclasses supply how a value becomes display text.
 */
package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.miderix.exercisegen.ResourceIds;
import com.google.android.material.textfield.TextInputLayout;

public abstract class HintedInputComponent<T> extends BaseInputComponent<T> {
    public HintedInputComponent(Context context) {
        super(context);
    }

    public HintedInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setTitle(String title) {
        TextInputLayout textInputLayout = findViewById(ResourceIds.textInputLayout);
        // The title is parsed as HTML, so markup renders as styled text and entities are decoded.
        textInputLayout.setHint(Html.fromHtml(title));
    }

    protected abstract String formatValue(T val);
}
