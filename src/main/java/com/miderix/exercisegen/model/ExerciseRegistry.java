/*
 * Process-wide registry that indexes exercise definitions by id and groups them by category, with
 * both maps in insertion order. register fills both maps; readers get unmodifiable lists.
 */
package com.miderix.exercisegen.model;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExerciseRegistry {
    private static ExerciseRegistry instance;

    private Map<String, ExerciseDefinition> exercises;
    private Map<String, List<ExerciseDefinition>> categories;

    private ExerciseRegistry() {
        exercises = new LinkedHashMap<>();
        categories = new LinkedHashMap<>();
    }

    /**
     * The single instance is created on the first call and reused after that.
     */
    public static ExerciseRegistry getInstance() {
        if (instance == null)
            instance = new ExerciseRegistry();
        return instance;
    }

    public List<String> getCategories() {
        return Collections.unmodifiableList(new ArrayList<>(categories.keySet()));
    }

    public List<ExerciseDefinition> getExercises(String category) {
        Preconditions.checkNotNull(category);
        List<ExerciseDefinition> exercises = categories.get(category);
        if (exercises == null)
            return Collections.unmodifiableList(new ArrayList<>());
        // A view over the live list, so it reflects later registrations in this category.
        return Collections.unmodifiableList(exercises);
    }

    public ExerciseDefinition getExercise(String id) {
        return exercises.get(Preconditions.checkNotNull(id));
    }

    public void register(ExerciseDefinition def, String category)
    {
        Preconditions.checkNotNull(def);
        Preconditions.checkNotNull(category);
        // The first definition registered under an id wins for lookups by id, yet a later one with
        // the same id is still added to its category list.
        if (!exercises.containsKey(def.getId()))
            exercises.put(def.getId(), def);
        if (!categories.containsKey(category))
            categories.put(category, new ArrayList<>());
        // Registering the same definition twice in one category lists it twice.
        categories.get(category).add(def);
    }
}
