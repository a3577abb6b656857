package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.view.LayoutInflater;

import com.miderix.chemistrygen.R;
import com.miderix.chemistrygen.core.input.ReactionInput;
import com.miderix.chemistrygen.core.input.ReactionSideExerciseElement;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.android.exerciseInputComponents.GroupInputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputDataChangedListener;

import java.util.List;

/**
 * An input component for balancing chemical equations. The user enters the reactants and the
 * products of the reaction.
 */
public class ReactionInputComponent extends GroupInputComponent<Reaction> implements InputDataChangedListener {
    // region Constructor

    /**
     * Creates new ReactionInputComponent.
     * @param context Application context.
     */
    public ReactionInputComponent(Context context) {
        super(context);
    }

    // endregion

    // region Data

    private ReactionSideExerciseElement reactantsInput;
    private ReactionSideExerciseElement productsInput;

    // endregion

    // region Initialize Method

    /**
     * Initialize the input component.
     * @param context Application context.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);

        // Load the equation balancer layout
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout has to be inflated into this view before the findViewById calls below, or
        // they find nothing.
        li.inflate(R.layout.input_component_reaction, this);

        // Initialize the reactants input
        reactantsInput = new ReactionSideExerciseElement("input_reactants");

        ListOfChemicalEquationComponentsInputComponent reactantsInputComponent = findViewById(R.id.listOfChemicalEquationComponentsInputComponentReactants);
        reactantsInputComponent.setInputDataChangedListener(this);
        // Each side of the equation has its own list component and element, and this component
        // listens to both.
        reactantsInputComponent.setExerciseInputElement(reactantsInput);

        // Initialize the products input
        productsInput = new ReactionSideExerciseElement("input_products");

        ListOfChemicalEquationComponentsInputComponent productsInputComponent = findViewById(R.id.listOfChemicalEquationComponentsInputComponentProducts);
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
        // The attached element must be a ReactionInput; any other type throws ClassCastException
        // here.
        Reaction reaction = ((ReactionInput) element).getValue();
        reactantsInput.setValue(reaction.getReactants());
        // The reaction's sides are passed to the two list components as they are.
        productsInput.setValue(reaction.getProducts());
    }

    /**
     * Load the data from each inner component's view and save it to the element's value input.
     */
    @Override
    public void onDataChanged() {
        // With no element attached, child edits are not stored and no change event is sent.
        if (element != null) {
            List<Term> reactants = reactantsInput.getValue();
            List<Term> products = productsInput.getValue();
            // A new Reaction replaces the stored value on every change; it is built from both
            // sides, even when only one of them changed.
            element.setValue(new Reaction(reactants, products));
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
