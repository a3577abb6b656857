/*
 * Holds a single reaction input for the balancing exercise and moves values between it and a
 * BalancingExercise. getProblem balances the entered reaction before wrapping it, while setProblem
 * stores whatever reaction the exercise carries.
 */
package com.miderix.chemistrygen.balancing;

import com.miderix.chemistrygen.core.input.UnbalancedReactionInput;
import com.miderix.chemistrygen.reaction.Balancer;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class BalancingTask implements Exercise {
    /**
     * This is the only input element, so getElements returns a one-item list.
     */
    private final UnbalancedReactionInput unbalancedReactionInput = new UnbalancedReactionInput("input_balancing_equations_unbalanced_reaction");

    @Override
    public Translatable getProblem() {
        Reaction unbalanced = unbalancedReactionInput.getValue();
        Balancer balancer = new Balancer(unbalanced);
        // The exercise therefore carries the balanced reaction returned by balance, not the
        // reaction as typed into the input.
        return new BalancingExercise(balancer.balance());
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?>> list = new ArrayList<>();
        list.add(unbalancedReactionInput);
        return list;
    }

    @Override
    public void setProblem(Translatable exercise) {
        Preconditions.checkNotNull(exercise);
        BalancingExercise balancingExercise = (BalancingExercise) exercise;
        unbalancedReactionInput.setValue(balancingExercise.getReaction());
    }
}
