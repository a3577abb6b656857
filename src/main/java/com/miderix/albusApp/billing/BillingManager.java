/*
 * Connects Google Play Billing to the app's SubscriptionStore and ProductCatalog. The constructor
 * builds the billing client with this object as purchase listener, registers for network changes
 * and starts the connection. When setup succeeds, or the network returns while the client is
 * ready, it asks for SKU details of both product types and re-reads owned purchases. Purchases are
 * sorted by SKU into subscriptions and in-app items, recorded in the matching holder, and
 * acknowledged if not yet acknowledged. Purchase results come back through onPurchasesUpdated;
 * price-change results come back through onPriceChangeConfirmationResult, whose OK result triggers
 * a restore.
 */
package com.miderix.albusApp.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.miderix.albusApp.analytics.AnalyticsHub;
import com.miderix.albusApp.network.ConnectivityListener;
import com.miderix.albusApp.network.ConnectivityMonitor;
import com.miderix.albusApp.product.Product;
import com.miderix.albusApp.product.ProductCatalog;
import com.miderix.albusApp.subscription.SubscriptionProduct;
import com.miderix.albusApp.subscription.SubscriptionStore;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance is the listener for purchase updates, acknowledgements, price-change results and
 * network transitions, so every callback shares the same client and holders.
 */
public class BillingManager implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener,
        PriceChangeConfirmationListener, ConnectivityListener {
    /**
     * Assigned once by createClient during construction; every other method dereferences it
     * without a null check.
     */
    private BillingClient client;
    
    private final SubscriptionStore store;
    private final ProductCatalog catalog;
    
    /**
     * ConnectivityMonitor.init must already have run, or getInstance in this constructor throws
     * IllegalStateException. Store and catalog are assigned before connectClient, since the setup
     * callback reads both.
     */
    public BillingManager(Context context, SubscriptionStore store, ProductCatalog catalog) {
        Preconditions.checkNotNull(store);
        this.store = store;
        Preconditions.checkNotNull(catalog);
        this.catalog = catalog;
        
        createClient(context);

        ConnectivityMonitor.getInstance().addListener(this);
    
        connectClient();
    }
    
    private void createClient(Context context) {
        Preconditions.checkNotNull(context);
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        builder.setListener(this);
        // Pending purchases are accepted by the client but never recorded here, because both
        // processing loops skip any purchase whose state is not PURCHASED.
        builder.enablePendingPurchases();
        this.client = builder.build();
    }

    @Override
    public void onPriceChangeConfirmationResult(BillingResult billingResult) {
        // Other response codes, such as a cancelled confirmation, leave the recorded purchases
        // untouched.
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            restorePurchases();
        }
    }

    @Override
    public void onConnected() {
        // Called by ConnectivityMonitor only on an offline-to-online transition. If the billing
        // client is not ready, nothing happens, and this method does not start a new connection.
        if (client.isReady()) {
            queryProductDetails();
            restorePurchases();
        }
    }

    @Override
    public void onDisconnected() {
        // do nothing here
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // do nothing here
    }
    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A null purchase list with OK still reaches handlePurchases. That produces an empty
        // subscription list and so clears the stored subscriptions.
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            handlePurchases(purchases);
        }
        else if (
                billingResult.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED ||
                billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            // The restore is posted to the main looper instead of running inside this callback.
            // restorePurchasesIfConnected checks readiness again when the posted task runs. Other
            // error codes are ignored.
            new Handler(Looper.getMainLooper()).post(
                    this::restorePurchasesIfConnected);
        }
    }

    public void connectClient() {
        // onBillingServiceDisconnected does nothing, so after a drop the client only reconnects if
        // connectClient is called again.
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    queryProductDetails();
                    restorePurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // do nothing here
            }
        });
    }
    
    /**
     * Because handlePurchases always passes a list, an update holding only in-app purchases, for
     * example one consumable, gives an empty list here and clears every stored subscription.
     */
    private void processSubscriptionPurchases(List<Purchase> purchases) {
        // clear subscriptions even if there are no subscriptions so that app locks if subscription
        // expires
        if (purchases == null || purchases.isEmpty()) {
            store.clearSubscriptions();
            return;
        }
        
        for (Purchase purchase : purchases) {
            if (purchase == null) {
                continue;
            }
            
            // Pending or unspecified purchases are neither recorded nor acknowledged; they are
            // handled once a later update or restore reports them as PURCHASED.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            
            // Only the first SKU of a purchase is used, here and in handlePurchases, so a purchase
            // covering several SKUs records just one.
            store.recordSubscriptionPurchase(purchase.getSkus().get(0), purchase.getPurchaseToken());
            
            // Recording comes before this check, so a restore re-records already acknowledged
            // purchases each time it runs.
            if (purchase.isAcknowledged()) {
                continue;
            }
            
            acknowledgePurchase(purchase);
        }
    }
    
    /**
     * Unlike the subscription path, a null or empty list leaves the catalog's recorded purchases
     * unchanged.
     */
    private void processInAppPurchases(List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }
    
        for (Purchase purchase : purchases) {
            if (purchase == null) {
                continue;
            }

            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }

            catalog.recordInAppPurchase(purchase.getSkus().get(0), purchase.getPurchaseToken());

            if (purchase.isAcknowledged()) {
                continue;
            }

            // Acknowledgement is asynchronous and its response is ignored. A purchase still
            // unacknowledged on a later restore is acknowledged and logged again.
            acknowledgePurchase(purchase);
            
            HashMap<String, String> params = new HashMap<>();
            params.put("sku", purchase.getSkus().get(0));

            AnalyticsHub.getInstance().logEventWithParams("purchase", params);
        }
    }
    
    /**
     * A SKU listed in both the subscription and in-app lists goes to subscriptions, because that
     * check runs first. A SKU in neither list is dropped without any effect.
     */
    private void handlePurchases(List<Purchase> purchases) {
        List<Purchase> subscriptionPurchases = new ArrayList<>();
        List<Purchase> inAppPurchases = new ArrayList<>();
        
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase == null) {
                    continue;
                }
                
                String sku = purchase.getSkus().get(0);
                
                if (store.getSubscriptionSkus().contains(sku)) {
                    subscriptionPurchases.add(purchase);
                }
                else if (catalog.getInAppSkus().contains(sku)) {
                    inAppPurchases.add(purchase);
                }
            }
        }
        
        processSubscriptionPurchases(subscriptionPurchases);
        processInAppPurchases(inAppPurchases);
    }
    
    private void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams.Builder builder =
                AcknowledgePurchaseParams.newBuilder();
        builder.setPurchaseToken(purchase.getPurchaseToken());
        
        // onAcknowledgePurchaseResponse ignores the result, so a failed acknowledgement is only
        // retried when the same purchase is seen again unacknowledged.
        client.acknowledgePurchase(builder.build(), this);
    }
    
    public void handleInAppDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // The default branch comes before OK in the switch, but every branch ends with break, so
        // there is no fall-through.
        switch (billingResult.getResponseCode()) {
            case BillingResponseCode.ITEM_UNAVAILABLE:
                catalog.setInAppProducts(new ArrayList<>());
                break;
            default:
                // other errors leave the known products unchanged
                break;
            case BillingResponseCode.OK:

                // A null list with OK is treated like ITEM_UNAVAILABLE and empties the product
                // list. A non-null list replaces it with one ProductDetails per SkuDetails, in the
                // order received.
                if (skuDetailsList == null) {
                    catalog.setInAppProducts(new ArrayList<>());
                } else {
                    List<Product> products = new ArrayList<>();

                    for (SkuDetails details : skuDetailsList) {
                        products.add(new ProductDetails(details));
                    }

                    catalog.setInAppProducts(products);
                }

                break;
        }
    }
    
    public void handleSubscriptionDetails(BillingResult billingResult,
            List<SkuDetails> skuDetailsList) {
        // Works the same way as handleInAppDetails, except each SkuDetails is wrapped as
        // SubscriptionDetails and handed to the store.
        switch (billingResult.getResponseCode()) {
            case BillingResponseCode.ITEM_UNAVAILABLE:
                store.setSubscriptionProducts(new ArrayList<>());
                break;
            default:
                // other errors leave the known products unchanged
                break;
            case BillingResponseCode.OK:
                
                if (skuDetailsList == null) {
                    store.setSubscriptionProducts(new ArrayList<>());
                } else {
                    List<SubscriptionProduct> products = new ArrayList<>();
        
                    for (SkuDetails details : skuDetailsList) {
                        products.add(new SubscriptionDetails(details));
                    }
    
                    store.setSubscriptionProducts(products);
                }
    
            break;
        }
    }
    
    /**
     * Query the store for the details of the subscription and in-app products.
     */
    private void queryProductDetails() {
        List<String> subscriptionSkuList = store.getSubscriptionSkus();

        SkuDetailsParams.Builder subscriptionParamsBuilder =
                SkuDetailsParams.newBuilder();

        subscriptionParamsBuilder.setSkusList(subscriptionSkuList);
        subscriptionParamsBuilder.setType("subs");

        // The two queries are issued back to back and finish independently, so their handlers can
        // run in either order. Each handler updates only its own holder.
        client.querySkuDetailsAsync(subscriptionParamsBuilder.build(),
                this::handleSubscriptionDetails);

        List<String> skuList = catalog.getInAppSkus();

        SkuDetailsParams.Builder paramsBuilder =
                SkuDetailsParams.newBuilder();

        paramsBuilder.setSkusList(skuList);
        paramsBuilder.setType("inapp");

        client.querySkuDetailsAsync(paramsBuilder.build(), this::handleInAppDetails);
    }
    
    /**
     * Restore all past purchases from the store.
     */
    private void restorePurchases() {
        Purchase.PurchasesResult subscriptionPurchases = client.queryPurchases("subs");
        
        // Both the PurchasesResult code and its BillingResult code must be OK. If the subscription
        // query fails, processSubscriptionPurchases is skipped, so stored subscriptions are kept
        // instead of cleared.
        if (subscriptionPurchases.getResponseCode() == BillingResponseCode.OK &&
                subscriptionPurchases.getBillingResult().getResponseCode() == BillingResponseCode.OK) {
            List<Purchase> purchases = subscriptionPurchases.getPurchasesList();
            processSubscriptionPurchases(purchases);
        }
        
        Purchase.PurchasesResult inAppPurchases = client.queryPurchases("inapp");
        
        if (inAppPurchases.getResponseCode() == BillingResponseCode.OK &&
                inAppPurchases.getBillingResult().getResponseCode() == BillingResponseCode.OK) {
            List<Purchase> purchases = inAppPurchases.getPurchasesList();
            processInAppPurchases(purchases);
        }
    }

    /**
     * Restore all past purchases from the store if the billing client is ready.
     */
    public void restorePurchasesIfConnected() {
        // Lets callers outside the connection callbacks trigger a restore without querying a
        // client that is not connected.
        if (client.isReady()) {
            restorePurchases();
        }
    }
    
    public void launchPurchaseFlow(Activity activity, ProductDetails product) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(product);
    
        // The analytics event is logged before the flow is launched, so it counts dialogs opened,
        // not purchases completed. The outcome arrives through onPurchasesUpdated.
        AnalyticsHub.getInstance().logEvent("showBillingDialog");

        SkuDetails details = product.getDetails();
        
        BillingFlowParams.Builder builder =
                BillingFlowParams.newBuilder();
        
        builder.setSkuDetails(details);
        
        client.launchBillingFlow(activity, builder.build());
    }

    public void launchSubscriptionFlow(Activity activity, SubscriptionDetails product) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(product);

        PriceChangeFlowParams.Builder subsBuilder =
                PriceChangeFlowParams.newBuilder();

        subsBuilder.setSkuDetails(product.getDetails());
        // This opens the price-change confirmation flow for an existing subscription, not a
        // purchase flow. Its result is delivered to onPriceChangeConfirmationResult.
        client.launchPriceChangeConfirmationFlow(activity, subsBuilder.build(), this);
    }
}
