package com.miderix.chemistrygen.balancing;

import com.miderix.chemistrygen.compound.ReactionCatalog;
import com.miderix.chemistrygen.reaction.Balancer;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.NonNegativeRange;
import com.miderix.exercisegen.model.Selection;
import com.google.common.base.Preconditions;
import app.util.RandomUtils;

import java.util.ArrayList;
import java.util.List;

public class BalancingGenerator implements LabelResolver {
    @Override
    public BalancingExercise resolve(Selection selection) {
        Preconditions.checkNotNull(selection);
        // The selection must be a NonNegativeRange. Its range bounds how many balancing steps the
        // chosen reaction may need.
        IntRange range = ((NonNegativeRange) selection).getRange();
        List<Reaction> reactions = new ArrayList<>();

        // Pick a random reaction among those whose number of balancing steps lies in the selected
        // range. With none in the catalog, randomElement throws IllegalArgumentException. The match
        // is returned as stored in the catalog.
        for (Reaction reaction : ReactionCatalog.getInstance().getAllReactions()) {
            if (range.contains(new Balancer(reaction).countBalanceSteps()))
                reactions.add(reaction);
        }

        return new BalancingExercise(RandomUtils.randomElement(reactions));
    }
}
