package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.view.LayoutInflater;

import com.miderix.chemistrygen.R;
import com.miderix.chemistrygen.core.input.UnbalancedReactionInput;
import com.miderix.chemistrygen.core.input.UnbalancedReactionSideExerciseElement;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.ReactionBuilder;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.android.exerciseInputComponents.GroupInputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputDataChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An input component for unbalanced chemical equations. The user enters the formulas for the
 * reactants and products.
 */
public class UnbalancedReactionInputComponent extends GroupInputComponent<Reaction> implements InputDataChangedListener {
    // region Constructor

    /**
     * Creates new UnbalancedReactionInputComponent.
     * @param context Application context.
     */
    public UnbalancedReactionInputComponent(Context context) {
        super(context);
    }

    // endregion

    // region Data

    private UnbalancedReactionSideExerciseElement reactantsInput;
    private UnbalancedReactionSideExerciseElement productsInput;

    // endregion

    // region Initialize Method

    /**
     * Initialize the input component.
     * @param context Application context.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);

        // Load the unbalanced reaction layout
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout has to be inflated into this view before the findViewById calls below, or
        // they find nothing.
        li.inflate(R.layout.input_component_unbalanced_reaction, this);

        // Initialize the reactants input
        reactantsInput = new UnbalancedReactionSideExerciseElement("input_reactants");

        ListOfFormulasInputComponent reactantsInputComponent = findViewById(R.id.listOfFormulasInputComponentReactants);
        reactantsInputComponent.setInputDataChangedListener(this);
        // Each side of the equation is a list of formulas with its own element, and this component
        // listens to both.
        reactantsInputComponent.setExerciseInputElement(reactantsInput);

        // Initialize the products input
        productsInput = new UnbalancedReactionSideExerciseElement("input_products");

        ListOfFormulasInputComponent productsInputComponent = findViewById(R.id.listOfFormulasInputComponentProducts);
        productsInputComponent.setInputDataChangedListener(this);
        productsInputComponent.setExerciseInputElement(productsInput);

        // The children are added in this order: reactants first, then products.
        childComponents.add(reactantsInputComponent);
        childComponents.add(productsInputComponent);
    }

    // endregion

    // region Data Access Methods

    /**
     * Load the data from each inner component's value input.
     */
    @Override
    protected void bindValue() {
        // The attached element must be an UnbalancedReactionInput; any other type throws
        // ClassCastException here.
        Reaction reaction = ((UnbalancedReactionInput) element).getValue();
        List<Compound> reactants = new ArrayList<>();
        List<Compound> products = new ArrayList<>();

        // Cast all terms in the reaction's reactants to compounds
        for (Term term : reaction.getReactants()) {
            // Only the species is taken from each term; coefficients are dropped because this
            // input holds formulas only.
            Substance substance = term.getSpecies();

            // Replace elements with their respective forms
            if (substance instanceof Element) {
                // An Element is turned into a Compound parsed from its symbol, so the formula list
                // holds only Compounds.
                substance = Compound.fromFormula(((Element) substance).getSymbol());
            }

            // Any species that is neither an Element nor a Compound throws ClassCastException
            // here.
            reactants.add((Compound) substance);
        }

        // Products get the same element-to-compound conversion as reactants.
        for (Term term : reaction.getProducts()) {
            Substance substance = term.getSpecies();

            // Replace elements with their respective forms
            if (substance instanceof Element) {
                substance = Compound.fromFormula(((Element) substance).getSymbol());
            }

            products.add((Compound) substance);
        }

        // Both lists are built in full before either child receives its value.
        reactantsInput.setValue(reactants);
        productsInput.setValue(products);
    }

    /**
     * Load the data from each inner component's view and save it to the element's value input.
     */
    @Override
    public void onDataChanged() {
        if (element != null) {
            // A new builder is created on each change, so terms from earlier edits are never
            // carried over.
            ReactionBuilder builder = new ReactionBuilder();

            // Collect the reactants and products into the builder
            for (Compound compound : reactantsInput.getValue()) {
                builder.addReactant(compound);
            }

            for (Compound compound : productsInput.getValue()) {
                builder.addProduct(compound);
            }

            // The reaction is built only from the formulas added above, reactants first and then
            // products.
            Reaction reaction = builder.build();

            element.setValue(reaction);
            // Listeners are notified only after the rebuilt reaction is stored.
            notifyChanged();
        }
    }

    // endregion

    // region Miscellaneous Methods

    /**
     * Reset the components.
     */
    @Override
    public void onReset() {

    }

    // endregion
}
