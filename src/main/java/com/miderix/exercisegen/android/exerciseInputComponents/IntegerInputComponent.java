/*
 * Text input for whole numbers that requests a numeric keyboard and converts between the edit text
 * and an Integer.
 */
package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Input element for integer inputs.
 */
public class IntegerInputComponent extends TextInputComponent<Integer> {

    public IntegerInputComponent(Context context) {
        super(context);
    }

    public IntegerInputComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Protected implementation.
     */

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Without the signed flag no minus sign is requested; ScientificInputComponent adds that
        // flag for its exponent field.
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected String formatValue(Integer value) {
        return String.valueOf(value.intValue());
    }

    @Override
    protected Integer parseValue(String str) {
        // Integer.parseInt throws NumberFormatException for an empty string, a lone sign or a
        // value outside the int range, such as 2147483648.
        return Integer.parseInt(str);
    }

}
