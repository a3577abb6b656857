/*
 * Copies the default Locale into the LocaleManager singleton when run as a startup task.
 */
package com.miderix.exercisegen.android.startup;

import com.miderix.exercisegen.notation.LocaleManager;

import java.util.Locale;

public class LocaleInitializer implements Runnable {
    @Override
    public void run() {
        LocaleManager.getInstance().setLocale(Locale.getDefault());
    }
}
