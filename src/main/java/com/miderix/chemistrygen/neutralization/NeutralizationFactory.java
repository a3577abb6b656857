package com.miderix.chemistrygen.neutralization;

import app.util.RandomUtils;
import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.ReactionCatalog;
import com.miderix.chemistrygen.reaction.Balancer;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Generator for acid-base reactions.
 */
public class NeutralizationFactory implements LabelResolver {
    /**
     * Returns a random variant enum constant.
     */
    private NeutralizationVariant randomVariant() {
        NeutralizationVariant[] variants = NeutralizationVariant.values();
        // Each variant is equally likely.
        return variants[RandomUtils.randomIndex(variants.length)];
    }

    @Override
    public Translatable resolve(Selection exerciseSetup) {
        //noinspection ConstantConditions
        Preconditions.checkNotNull(exerciseSetup);
        // Obtain searchable options
        NeutralizationOptions options = (NeutralizationOptions) exerciseSetup;
        // Find valid reactions
        List<Reaction> reactions = new ArrayList<>();
        // isIncludeReactants selects group one reactions and isIncludeProducts selects group two.
        // With neither flag set, the list is empty.
        if (options.isIncludeReactants()) {
            reactions.addAll(ReactionCatalog.getInstance().getGroupOneReactions());
        }
        if (options.isIncludeProducts()) {
            reactions.addAll(ReactionCatalog.getInstance().getGroupTwoReactions());
        }
        // Selection of acid and base
        Reaction randomReaction;
        int balanceCount;
        // Redraws until the reaction's balance-step count lies in the range. Each miss leaves the
        // list, so with no match randomElement throws IllegalArgumentException.
        do {
            randomReaction = RandomUtils.randomElement(reactions);
            // Obtain the count of balance steps
            balanceCount = new Balancer(randomReaction).countBalanceSteps();
        } while (!options.getCountRange().contains(balanceCount) && reactions.remove(randomReaction));

        // The missing compound is chosen at random
        return new NeutralizationExercise(randomReaction, randomVariant());
    }
}
