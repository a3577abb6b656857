package com.miderix.exercisegen.android.startup;

import android.content.Context;

import com.himamis.retex.renderer.android.LaTeXView;

/**
 * Startup task that prepares LaTeX rendering ahead of the first real formula.
 */
public class LatexPreloader implements Runnable {
    private Context context;

    public LatexPreloader(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Sets up the LaTeX renderer with the app's assets and renders a sample formula to warm it up
        b.d.a.a.a.b4.a_2.e = new com.himamis.retex.renderer.android.b_2(context.getAssets());
        // The application context is used so the view keeps no reference to an activity.
        LaTeXView latexView = new LaTeXView(context.getApplicationContext());
        latexView.setLatexText("\\sqrt{\\frac{a}{b}}");
    }
}
