package com.himamis.retex.renderer.android;

import android.content.res.AssetManager;

/**
 * Stand-in for ReTeX's Android platform factory (ReTeX is not served here). It only keeps the
 * assets it is given; the stand-in LaTeXView loads no fonts.
 */
public class b_2 extends b.d.a.a.a.b4.a_2 {
    private final AssetManager assets;

    public b_2(AssetManager assets) {
        this.assets = assets;
    }
}
