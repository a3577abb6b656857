/*
 * Wraps a Play Billing SkuDetails as a catalog Product, turning a null title or SKU into an empty
 * string. The raw details stay available for building billing flow parameters.
 */
package com.miderix.albusApp.billing;

import com.android.billingclient.api.SkuDetails;
import com.miderix.albusApp.product.Product;

import com.google.common.base.Preconditions;

public class ProductDetails implements Product {
    protected final SkuDetails details;
    
    public ProductDetails(SkuDetails details) {
        Preconditions.checkNotNull(details);
        this.details = details;
    }
    
    @Override
    public String getTitle() {
        return nullToEmpty(this.details.getTitle());
    }
    
    protected String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
    
    @Override
    public String getId() {
        return nullToEmpty(this.details.getSku());
    }
    
    public SkuDetails getDetails() {
        return this.details;
    }
}
