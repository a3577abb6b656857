/*
 * Maps each difficulty level to one of the four selections an ExerciseDefinition provides, through
 * a select body specific to each constant. Every constant rejects a null definition with
 * NullPointerException and then delegates to its matching getter, so callers get the selection for
 * a level without a switch.
 */
package com.miderix.exercisegen.model;

import com.google.common.base.Preconditions;
public enum Difficulty {
    UNSPECIFIED {
        @Override
        public Selection select(ExerciseDefinition exerciseDefinition) {
            Preconditions.checkNotNull(exerciseDefinition);
            return exerciseDefinition.getUnspecifiedSelection();
        }
    },
    EASY {
        @Override
        public Selection select(ExerciseDefinition exerciseDefinition) {
            Preconditions.checkNotNull(exerciseDefinition);
            return exerciseDefinition.getEasySelection();
        }
    },
    MEDIUM {
        @Override
        public Selection select(ExerciseDefinition exerciseDefinition) {
            Preconditions.checkNotNull(exerciseDefinition);
            return exerciseDefinition.getMediumSelection();
        }
    },
    HARD {
        @Override
        public Selection select(ExerciseDefinition exerciseDefinition) {
            Preconditions.checkNotNull(exerciseDefinition);
            return exerciseDefinition.getHardSelection();
        }
    };

    /**
     * Abstract, so any added constant must supply its own body.
     */
    public abstract Selection select(ExerciseDefinition exerciseDefinition);
}
