/*
 * Shows the open-source license list through the AboutLibraries support fragment, configured
 * entirely in the no-argument constructor, and reports itself to the screen flow as a popup rather
 * than a root screen.
 */
package com.miderix.albusApp;

import android.os.Bundle;

import com.miderix.albusApp.analytics.AnalyticsHub;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

public class LicensesFragment extends LibsSupportFragment implements FlowScreen {
    public LicensesFragment() {
        Bundle bundle = new Bundle();
        LibsBuilder libsBuilder = new LibsBuilder();
        libsBuilder.U(true);
        libsBuilder.R(false);
        libsBuilder.Q(false);
        libsBuilder.T(true);
        libsBuilder.S(true);
        bundle.putSerializable("data", libsBuilder);
        setArguments(bundle);
        // Logged from the constructor, so it fires again whenever the framework re-creates the
        // fragment through this no-argument constructor.
        AnalyticsHub.getInstance().logEvent("display_openSourceLicenses");
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean isPopupScreen() {
        return true;
    }
}
