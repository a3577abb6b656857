package com.miderix.chemistrygen.neutralization;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.chemistrygen.compound.CompoundCatalog;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.FormulaTerm;
import com.miderix.chemistrygen.compound.Ion;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.ReactionBuilder;
import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Form inputs for generating a neutralization reaction exercise.
 */
public class NeutralizationInputs implements Exercise {
    private final ChoiceElement variant =
            new ChoiceElement("input_neutralization_reactions_variant", NeutralizationVariant.values());
    private final CompoundInput acid = new CompoundInput("input_neutralization_reactions_acid");
    private final CompoundInput base = new CompoundInput("input_neutralization_reactions_base");
    private final CompoundInput salt = new CompoundInput("input_neutralization_reactions_salt");

    /**
     * Finds the radical component of the acid.
     */
    private Ion radicalFromAcid(Compound acid) {
        // Example: H2SO4 has H as its first term. The remaining terms form SO4, and the ion value
        // is the negated hydrogen count, here -2.
        List<FormulaTerm> acidTerms = acid.getTerms();
        // Find the radical from the acid
        FormulaTerm bottomAcid = acidTerms.get(0);
        // The acid's first term is expected to be hydrogen.
        Preconditions.checkArgument(bottomAcid.getSubstance().equals(Element.HYDROGEN));
        // Subcompound consisting of the remaining terms
        Substance acidRadical = acidTerms.size() == 2 ? acidTerms.get(1).getSubstance() : new Compound(acidTerms.subList(1, acidTerms.size()));
        return new Ion(acidRadical, -bottomAcid.getCount());
    }

    /**
     * Determines if the parameter is a radical of a known acid.
     */
    private Ion findAcidRadical(Compound radical) {
        // The first term of the salt is the cation and is dropped. The rest is matched against
        // known anions: Na2SO4 gives SO4.
        List<FormulaTerm> acidTerms = radical.getTerms();
        // Find the radical from the acid
        FormulaTerm bottomAcid = acidTerms.get(0);
        Preconditions.checkArgument(bottomAcid.getSubstance() instanceof Element);
        // Subcompound consisting of the remaining terms
        Substance acidRadical = acidTerms.size() == 2 ? acidTerms.get(1).getSubstance() : new Compound(acidTerms.subList(1, acidTerms.size()));
        // Find if it is polyatomic
        for (Ion polyAcid : CompoundCatalog.getInstance().getPolyatomicAnions()) {
            if (polyAcid.getElement().equals(acidRadical)) {
                return polyAcid;
            }
        }
        // Find if it is monoatomic
        for (Ion monoAcid : CompoundCatalog.getInstance().getMonoatomicAnions()) {
            if (monoAcid.getElement().equals(acidRadical)) {
                return monoAcid;
            }
        }
        // Thrown when the remainder matches no catalog anion.
        throw new IllegalArgumentException("Unknown acid radical");
    }

    /**
     * Determines the ion version of the compound.
     */
    private Ion compoundRadical(Compound compound) {
        List<FormulaTerm> compoundTerms = compound.getTerms();
        FormulaTerm bottomSubstance = compoundTerms.get(0);
        FormulaTerm topSubstance = compoundTerms.get(compoundTerms.size() - 1);
        // Pairs the first term's substance with the count of the last term.
        return new Ion(bottomSubstance.getSubstance(), topSubstance.getCount());
    }

    /**
     * Determines if the parameter is a radical of a known cation.
     */
    private Ion findBaseRadical(Compound radical) {
        List<FormulaTerm> terms = radical.getTerms();
        // Find the cation of the base
        Substance baseRadical = terms.get(0).getSubstance();
        Preconditions.checkArgument(baseRadical instanceof Element);
        // Find if it is monoatomic
        for (Ion monoBase : CompoundCatalog.getInstance().getMonoatomicCations()) {
            if (monoBase.getElement().equals(baseRadical)) {
                return monoBase;
            }
        }
        // Thrown when the first term matches no monoatomic cation.
        throw new IllegalArgumentException("Unknown acid radical");
    }

    /**
     * Attempts to correct the compound inputs to ensure a valid reaction.
     */
    @Override
    public Translatable getProblem() {
        // Get user inputs
        NeutralizationVariant variant = (NeutralizationVariant) this.variant.getValue();
        Compound acid = this.acid.getValue();
        Compound base = this.base.getValue();
        Compound salt = this.salt.getValue();
        // Ensure a valid reaction
        switch (variant) {
            case MISSING_ACID:
                Ion acidResidue = findAcidRadical(salt);
                acid = CompoundCatalog.getInstance().hydrogenAcidOf(acidResidue);
                break;
            case MISSING_BASE:
                Ion baseResidue = findBaseRadical(salt);
                base = CompoundCatalog.getInstance().hydroxideOf(baseResidue);
                break;
            case MISSING_SALT:
                // The salt is built from the base cation and the acid radical, in that argument
                // order.
                acidResidue = radicalFromAcid(acid);
                baseResidue = compoundRadical(base);
                salt = CompoundCatalog.getInstance().makeSalt(baseResidue, acidResidue);
                break;
        }
        // Construct the equation
        ReactionBuilder builder = new ReactionBuilder();
        // Add order fixes the positions setProblem and NeutralizationRenderer read: acid, base, then
        // salt, water.
        builder.addReactant(acid);
        builder.addReactant(base);
        builder.addProduct(salt);
        builder.addProduct(Compound.fromFormula("H2O"));
        // Coefficients come from balance(), so entered compounds need not be given in balanced
        // form.
        Reaction equation = builder.build().balance();
        return new NeutralizationExercise(equation, variant);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?>> elements = new ArrayList<>();
        // Which compound is missing
        elements.add(this.variant);
        // Compound inputs
        // Other two inputs that are given
        switch ((NeutralizationVariant) variant.getValue()) {
            case MISSING_ACID:
                elements.add(this.base);
                elements.add(this.salt);
                break;
            case MISSING_BASE:
                elements.add(this.acid);
                elements.add(this.salt);
                break;
            case MISSING_SALT:
                elements.add(this.acid);
                elements.add(this.base);
                break;
        }
        return elements;
    }

    @Override
    public void setProblem(Translatable problem) {
        Preconditions.checkNotNull(problem);
        NeutralizationExercise proper = (NeutralizationExercise) problem;
        // Set inputs to our values
        this.variant.setValue(proper.getVariant());
        Reaction reaction = proper.getReaction();
        // Relies on the reactant and product order set in getProblem. The casts fail if the species
        // are not Compound instances.
        acid.setValue((Compound) reaction.getReactants().get(0).getSpecies());
        base.setValue((Compound) reaction.getReactants().get(1).getSpecies());
        salt.setValue((Compound) reaction.getProducts().get(0).getSpecies());
    }
}
