/*
 * Hosts a single banner ad view built in code, and shows or hides it when AdsManager calls start
 * or stop through AdLifecycle. The fragment registers with AdsManager once the activity is
 * created, and in onDestroy it unregisters and destroys the ad view. start waits for the ad SDK to
 * finish initializing, then posts the show-and-load step to the UI thread. stop posts hiding to
 * the UI thread as well.
 */
package com.miderix.albusApp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxAdView;
import com.miderix.albusApp.ads.AdLifecycle;
import com.miderix.albusApp.ads.AdsManager;
import com.miderix.albusApp.ads.SdkInitializer;

public class AdBannerFragment extends Fragment implements AdLifecycle {
    /**
     * Created in onCreateView and null before that, which is why the show and hide helpers check
     * it first.
     */
    private MaxAdView adView;

    private String getAdUnitId() {
        return getString(R.string.f);
    }

    private void showAdView() {
        if (adView == null) {
            return;
        }
        adView.setEnabled(true);
        adView.setVisibility(View.VISIBLE);
        // Auto refresh is started before the first load request.
        adView.startAutoRefresh();
        adView.loadAd();
    }

    private void hideAdView() {
        if (adView == null) {
            return;
        }
        // Refresh is stopped first so no new request fires while the view is being hidden.
        adView.stopAutoRefresh();
        adView.setEnabled(false);
        // GONE rather than INVISIBLE, so the banner's height is removed from the layout.
        adView.setVisibility(View.GONE);
    }

    private void scheduleShowAd() {
        // Callbacks can arrive after the fragment has detached. With no activity there is no UI
        // thread to post to, and the show is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(this::showAdView);
    }

    @Override
    public void stop() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(this::hideAdView);
    }

    @Override
    public void start() {
        // The show is deferred until SDK initialization completes. scheduleShowAd then posts to
        // the UI thread because view calls must run there.
        SdkInitializer.getInstance().whenInitialized(this::scheduleShowAd);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration happens here, before onCreateView may have built adView, so start or stop
        // can run while adView is still null. The null checks cover that case.
        AdsManager.getInstance().addListener(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout.LayoutParams rootParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootParams.setMargins(0, 0, 0, 0);

        LinearLayout rootLayout = new LinearLayout(inflater.getContext());
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams adViewParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(ResourceIds.adBannerHeight));

        // A new ad view bound to the host activity is created on every view creation.
        adView = new MaxAdView(getAdUnitId(), getActivity());
        adView.setId(ViewIds.AD_BANNER);
        adView.setLayoutParams(adViewParams);
        rootLayout.addView(adView);

        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is removed before the view is destroyed, so the manager no longer calls
        // start or stop on it.
        AdsManager.getInstance().removeListener(this);

        if (adView != null) {
            adView.destroy();
        }
    }
}
