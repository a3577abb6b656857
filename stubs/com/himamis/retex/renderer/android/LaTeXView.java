package com.himamis.retex.renderer.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ReTeX LaTeX view (ReTeX is not served here): it keeps the LaTeX it is given and
 * shows it as plain text, so screens and tests can read what was rendered.
 */
public class LaTeXView extends TextView {

    public LaTeXView(Context context) {
        super(context);
    }

    public LaTeXView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLatexText(String latex) {
        setText(latex);
    }
}
