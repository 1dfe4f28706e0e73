/*
 * An EditText that sets its input type to the number class after construction, so the keyboard
 * offers digits.
 */
package com.lantalor.metalsrecycling.common;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input for a whole number, such as a stock quantity.
 */
public class NumberEditText extends EditText {

    public NumberEditText(Context context) {
        super(context);
        init();
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each constructor calls this after super, so this input type replaces any inputType given in
     * the layout attributes.
     */
    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
