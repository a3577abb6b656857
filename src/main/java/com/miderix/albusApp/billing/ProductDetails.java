package com.miderix.albusApp.billing;

import com.android.billingclient.api.SkuDetails;
import com.miderix.albusApp.product.Product;

import b.c.b.a.e;

public class ProductDetails implements Product {
    protected final SkuDetails details;
    
    public ProductDetails(SkuDetails details) {
        e.h(details);
        this.details = details;
    }
    
    @Override
    public String getTitle() {
        return nullToEmpty(this.details.c());
    }
    
    protected String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
    
    @Override
    public String getId() {
        return nullToEmpty(this.details.d());
    }
    
    public SkuDetails getDetails() {
        return this.details;
    }
}
