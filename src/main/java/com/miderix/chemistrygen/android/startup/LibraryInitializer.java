/*
 * Forces the chemistry data singletons into existence during startup; it is queued ahead of
 * ExerciseRegistrar in the application's pending actions.
 */
package com.miderix.chemistrygen.android.startup;

import com.miderix.chemistrygen.compound.CompoundCatalog;
import com.miderix.chemistrygen.compound.DecaySeriesRegistry;
import com.miderix.chemistrygen.compound.ReactionCatalog;
import com.miderix.chemistrygen.compound.SolubilityTable;
import com.miderix.chemistrygen.isotope.AbundanceTable;

public class LibraryInitializer implements Runnable {

    @Override
    public void run() {
        // Load the static chemistry data up front
        CompoundCatalog.getInstance();
        // Each getInstance result is discarded, so the calls matter only because they create the
        // instances.
        ReactionCatalog.getInstance();
        DecaySeriesRegistry.getInstance();
        SolubilityTable.getInstance();
        AbundanceTable.getInstance();
    }
}
