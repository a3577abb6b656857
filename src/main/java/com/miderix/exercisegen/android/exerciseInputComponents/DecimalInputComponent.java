/*
 * Text input for fixed-precision decimal numbers: it requests a keyboard of digits with a decimal
 * point and converts between the edit text and a DecimalNumber through formatValue and parseValue.
 */
package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.miderix.exercisegen.decimal.DecimalNumber;

/**
 * Input element for fixed-precision decimal inputs.
 */
public class DecimalInputComponent extends TextInputComponent<DecimalNumber> {

    public DecimalInputComponent(Context context) {
        super(context);
    }

    public DecimalInputComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Protected implementation.
     */

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Set after the parent's initView, which creates editText; no signed flag is set, so the
        // keyboard is not asked for a minus sign.
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected String formatValue(DecimalNumber value) {
        // Example: integer part 3 with two fraction digits whose texts are 1 and 4 gives 3.14;
        // with no fraction digits the point is omitted and the result is 3.
        StringBuilder sb = new StringBuilder(String.valueOf(value.integerPart()));

        if (value.fractionLength() > 0) {
            sb.append(".");
            for (int i = 0; i < value.fractionLength(); i++) {
                sb.append(value.fractionDigit(i).digitText());
            }
        }

        return sb.toString();
    }

    @Override
    protected DecimalNumber parseValue(String str) {
        return DecimalNumber.parse(str);
    }

}
