/*
 * Populates the shared ExerciseRegistry with the app's exercise definitions, filing each under one
 * of six category keys. It is a Runnable that ChemistryGenApplication queues in its pending
 * actions after LibraryInitializer. Registration is one straight pass with no conditions. Every
 * run registers twenty-nine new definition objects: five under molecules, four under
 * stoichiometry, eight under reactions, four under solutions, five under electron configuration
 * and three under radioactivity.
 */
package com.miderix.chemistrygen.android.startup;

import com.miderix.chemistrygen.exceptionstoaufbau.ExceptionsTopic;
import com.miderix.chemistrygen.core.exercises.elements.boxdiagrams.BoxAndArrowDiagramsDefinition;
import com.miderix.chemistrygen.electronconfiguration.ElectronConfigurationTopic;
import com.miderix.chemistrygen.exercise.quantumnumbers.QuantumNumbersExercise;
import com.miderix.chemistrygen.exercise.shells.ShellsExercise;
import com.miderix.chemistrygen.mass_exercises.formula_mass.FormulaMassExercise;
import com.miderix.chemistrygen.exercise.hydrate.PercentageOfWaterExercise;
import com.miderix.chemistrygen.exercise.isotope.IsotopeExerciseDefinition;
import com.miderix.chemistrygen.percentcomposition.CompoundPercentExercise;
import com.miderix.chemistrygen.exercise.valence.MolecularFormulaValenceDefinition;
import com.miderix.chemistrygen.exercise.decay.AlphaBetaDecayExercise;
import com.miderix.chemistrygen.decaychain.DecayChainExerciseType;
import com.miderix.chemistrygen.halflife.HalfLifeExerciseDefinition;
import com.miderix.chemistrygen.balancing.BalancingDefinition;
import com.miderix.chemistrygen.halides.HalidesDefinition;
import com.miderix.chemistrygen.massratio.MassRatioModule;
import com.miderix.chemistrygen.neutralization.NeutralizationReactions;
import com.miderix.chemistrygen.nonstoichiometry.NonstoichiometricAmountsOfReactants;
import com.miderix.chemistrygen.oxides_synthesis.OxidesSynthesisExercise;
import com.miderix.chemistrygen.percent_yield.PercentYieldExercise;
import com.miderix.chemistrygen.a.c.d.volumetricratio.VolumetricRatioDefinition;
import com.miderix.chemistrygen.a.c.e.heatexchange.HeatingCoolingExerciseDefinition;
import com.miderix.chemistrygen.masspercentage.MassPercentageExerciseType;
import com.miderix.chemistrygen.mixingsolutions.MixingSolutionExercise;
import com.miderix.chemistrygen.solubility.SolubilityExerciseType;
import com.miderix.chemistrygen.avogadro.AvogadroModule;
import com.miderix.chemistrygen.avogadros_law.AvogadrosLawModule;
import com.miderix.chemistrygen.gasdensity.GasDensityExercise;
import com.miderix.chemistrygen.molarmass.MolarMassExercise;
import com.miderix.exercisegen.model.ExerciseRegistry;

public class ExerciseRegistrar implements Runnable {

    @Override
    public void run() {
        // The keys are plain strings passed verbatim to register. Changing one changes the
        // category for every definition in its block, so it has to match the key used wherever
        // categories are read back.
        String molecules = "molecules";
        String stoichiometry = "stoichiometry";
        String reactions = "reactions";
        String solutions = "solutions";
        // The key is spelled out as electron_configuration, unlike the shorter local variable
        // name.
        String electronConfig = "electron_configuration";
        String radioactivity = "radioactivity";

        // Obtained through getInstance, so every definition lands in the same registry that other
        // code reaches through getInstance.
        ExerciseRegistry registry = ExerciseRegistry.getInstance();

        // Within each block the order of the calls is the order of registration; whether that
        // order is kept for display depends on ExerciseRegistry.
        registry.register(new IsotopeExerciseDefinition(), molecules);
        registry.register(new FormulaMassExercise(), molecules);
        registry.register(new CompoundPercentExercise(), molecules);
        registry.register(new MolecularFormulaValenceDefinition(), molecules);
        registry.register(new PercentageOfWaterExercise(), molecules);

        // Four stoichiometry definitions follow, each a new instance.
        registry.register(new AvogadroModule(), stoichiometry);
        registry.register(new MolarMassExercise(), stoichiometry);
        registry.register(new AvogadrosLawModule(), stoichiometry);
        registry.register(new GasDensityExercise(), stoichiometry);

        // Each register call pairs a new instance with a key, so moving a line to another block
        // changes only its category.
        registry.register(new BalancingDefinition(), reactions);
        registry.register(new MassRatioModule(), reactions);
        registry.register(new VolumetricRatioDefinition(), reactions);
        registry.register(new NonstoichiometricAmountsOfReactants(), reactions);
        registry.register(new PercentYieldExercise(), reactions);
        registry.register(new NeutralizationReactions(), reactions);
        registry.register(new OxidesSynthesisExercise(), reactions);
        registry.register(new HalidesDefinition(), reactions);

        // Heating and cooling is filed under solutions rather than a category of its own.
        registry.register(new SolubilityExerciseType(), solutions);
        registry.register(new HeatingCoolingExerciseDefinition(), solutions);
        registry.register(new MassPercentageExerciseType(), solutions);
        registry.register(new MixingSolutionExercise(), solutions);

        registry.register(new ShellsExercise(), electronConfig);
        registry.register(new ElectronConfigurationTopic(), electronConfig);
        registry.register(new ExceptionsTopic(), electronConfig);
        registry.register(new BoxAndArrowDiagramsDefinition(), electronConfig);
        registry.register(new QuantumNumbersExercise(), electronConfig);

        // This is the last block; adding a category means a new key string and its own block of
        // register calls.
        registry.register(new AlphaBetaDecayExercise(), radioactivity);
        registry.register(new DecayChainExerciseType(), radioactivity);
        registry.register(new HalfLifeExerciseDefinition(), radioactivity);
    }
}
