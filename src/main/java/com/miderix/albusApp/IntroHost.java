package com.miderix.albusApp;

import java.util.List;

/**
 * Implemented by the Application class, which BaseIntroActivity casts to this type.
 */
public interface IntroHost {

    /**
     * Notify intro has been displayed.
     */
    void onIntroFinished();

    void showIntro();

    List<Runnable> getPendingActions();
}
