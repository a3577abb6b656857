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

import java.util.List;

public class BalancingGenerator implements LabelResolver {
    @Override
    public BalancingExercise resolve(Selection selection) {
        Preconditions.checkNotNull(selection);
        // The selection must be a NonNegativeRange. Its range bounds how many balancing steps the
        // chosen reaction may need.
        IntRange range = ((NonNegativeRange) selection).getRange();
        List<Reaction> reactions = ReactionCatalog.getInstance().getAllReactions();

        // Pick random reactions until the number of balancing steps lies in the selected range.
        Reaction reaction;
        Balancer balancer;
        // Each miss leaves the draw, so a range that no catalog reaction meets ends in
        // IllegalArgumentException from randomElement. The match is returned as stored in the
        // catalog.
        do {
            reaction = RandomUtils.randomElement(reactions);
            balancer = new Balancer(reaction);
        } while (!range.contains(balancer.countBalanceSteps()) && reactions.remove(reaction));

        return new BalancingExercise(reaction);
    }
}
