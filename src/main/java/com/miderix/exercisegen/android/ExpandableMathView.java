package com.miderix.exercisegen.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.himamis.retex.renderer.android.LaTeXView;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel of the exercise screen: a header (its android:text) that the user taps to show or hide
 * the body, an optional comment above a LaTeX formula.
 */
public class ExpandableMathView extends LinearLayout {

    /**
     * collapse() always passes true.
     */
    public interface OnCollapsedListener {
        void onCollapsed(ExpandableMathView view, boolean collapsed);
    }

    public interface OnToggleListener {
        void onToggled(ExpandableMathView view, boolean isExpanded);
    }

    /**
     * Several listeners may be added. One added twice is told twice, and one remove drops a single
     * copy.
     */
    private final List<OnCollapsedListener> collapsedListeners = new ArrayList<>();
    /**
     * Only one toggle listener is kept; setting another replaces it, and null clears it.
     */
    private OnToggleListener toggleListener;
    private final LinearLayout body;
    private final TextView commentView;
    private final LaTeXView latexView;

    public ExpandableMathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // The header text is taken from android:text in the layout. The array must be recycled,
        // and only after getText.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView header = new TextView(context);
        header.setText(a.getText(0));
        a.recycle();
        header.setTextSize(18);
        header.setPadding(0, 16, 0, 16);
        header.setOnClickListener(v -> toggle());
        addView(header);

        body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        // The body starts hidden, so the first tap expands it.
        body.setVisibility(GONE);
        commentView = new TextView(context);
        body.addView(commentView);
        latexView = new LaTeXView(context);
        // Long formulas scroll sideways instead of being cut off.
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(latexView);
        body.addView(scroll);
        addView(body);
    }

    /**
     * A tap on the header shows or hides the body and tells the toggle listener.
     */
    private void toggle() {
        // This is the new state: true when the body was hidden before the tap.
        boolean expanded = body.getVisibility() != VISIBLE;
        body.setVisibility(expanded ? VISIBLE : GONE);
        if (toggleListener != null)
            toggleListener.onToggled(this, expanded);
    }

    /**
     * Hides the body and tells every collapsed listener, also when the body was already hidden.
     * Listeners may remove themselves while they are told.
     */
    public void collapse() {
        body.setVisibility(GONE);
        // The loop runs over a copy, so a listener can remove itself without breaking the loop.
        for (OnCollapsedListener listener : new ArrayList<>(collapsedListeners))
            listener.onCollapsed(this, true);
    }

    public void addOnCollapsedListener(OnCollapsedListener listener) {
        collapsedListeners.add(listener);
    }

    public void removeOnCollapsedListener(OnCollapsedListener listener) {
        collapsedListeners.remove(listener);
    }

    public void setOnToggleListener(OnToggleListener listener) {
        toggleListener = listener;
    }

    /**
     * The comment (HTML) above the formula; null shows none.
     */
    public void setText(String comment) {
        // A null comment gives empty text and a hidden view, so no blank line is left above the
        // formula.
        commentView.setText(comment == null ? "" : Html.fromHtml(comment));
        commentView.setVisibility(comment == null ? GONE : VISIBLE);
    }

    public void setLatexText(String latex) {
        latexView.setLatexText(latex);
    }
}
