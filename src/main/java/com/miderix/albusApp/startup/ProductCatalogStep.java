package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.product.ProductCatalog;

/**
 * Start-up step: the catalog of in-app products and their purchases.
 */
public class ProductCatalogStep implements Runnable {
    private final Context appContext;

    public ProductCatalogStep(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        // init takes no context and replaces any earlier catalog with an empty one.
        ProductCatalog.init();
    }
}
