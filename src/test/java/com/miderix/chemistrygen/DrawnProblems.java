package com.miderix.chemistrygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.FormulaTerm;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.Localizable;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Draws problems as the exercise screen does, and works out masses the way a pupil would. */
public final class DrawnProblems {

    /** What a test checks on one drawn problem, given its question, answer and solution. */
    public interface Check<T> {
        void check(T problem, String question, String answer, String solution);
    }

    /**
     * This matches integers and decimals with a point. Signs and exponents are not matched, so
     * "-2.5" reads as 2.5.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private DrawnProblems() {
    }

    /**
     * Resolves problems at every difficulty, renders each as question, answer and solution, and
     * puts each through the solver form (setName, then getName must give the same question and
     * answer) before the test's own check.
     */
    public static <T> void atEveryDifficulty(ExerciseDefinition definition, Class<T> type, Check<T> check) {
        TextFormatter formatter = definition.getFormatter();
        for (Difficulty difficulty : Difficulty.values()) {
            // Each difficulty is resolved 15 times, so several problems are checked rather than
            // one.
            for (int i = 0; i < 15; i++) {
                Translatable problem = definition.getResolver().resolve(difficulty.select(definition));
                String question = formatter.formatText(problem);
                String answer = formatter.formatHtml(problem);
                String solution = formatter.formatLatex(problem);
                // Question, answer and solution must all be non-empty.
                assertFalse(question.isEmpty() || answer.isEmpty() || solution.isEmpty());

                Exercise form = definition.getExercise();
                form.setProblem(problem);
                assertFalse(form.getElements().isEmpty());
                Translatable rebuilt = form.getProblem();
                // Only text and HTML are compared for the rebuilt problem; its LaTeX is not.
                assertEquals(question, formatter.formatText(rebuilt));
                assertEquals(answer, formatter.formatHtml(rebuilt));

                check.check(type.cast(problem), question, answer, solution);
            }
        }
    }

    /** Fails unless each choice's label key names a string while the default locale is Turkish (I lowercases to ı there). */
    public static void labelsFoundInTurkish(Localizable... choices) throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            for (Localizable choice : choices) {
                // getField throws NoSuchFieldException when no string has that name, which fails
                // the caller.
                R.string.class.getField(choice.getResourceKey());
            }
        } finally {
            // The locale is restored in finally, so a failure doesn't leave later tests in
            // Turkish.
            Locale.setDefault(locale);
        }
    }

    /** The first number written in a LaTeX text. */
    public static double firstNumber(String latex) {
        // This throws IndexOutOfBoundsException when the text holds no number.
        return numbers(latex).get(0);
    }

    /** The last number written in a LaTeX text (the value, after any subscripts). */
    public static double lastNumber(String latex) {
        List<Double> numbers = numbers(latex);
        // This also throws when there is no number.
        return numbers.get(numbers.size() - 1);
    }

    private static List<Double> numbers(String latex) {
        List<Double> numbers = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(latex);
        while (matcher.find()) {
            numbers.add(Double.parseDouble(matcher.group()));
        }
        return numbers;
    }

    public static double value(DecimalNumber number) {
        // The value goes through its decimal string, so it keeps only a double's precision.
        return Double.parseDouble(number.toDecimalString());
    }

    /** Molar mass in g/mol from the rounded atomic masses, summed over the formula. */
    public static int molarMass(Substance substance) {
        if (substance instanceof Element) {
            // Masses are rounded: 1.008 gives 1 and 15.999 gives 16, so H2O gives 2·1 + 16 = 18.
            return (int) Math.round(((Element) substance).getAtomicMass());
        }
        int mass = 0;
        for (FormulaTerm term : ((Compound) substance).getTerms()) {
            // A term's substance may itself be a compound, so nested groups are summed
            // recursively.
            mass += term.getCount() * molarMass(term.getSubstance());
        }
        return mass;
    }

    /** Coefficient times molar mass of the term at a flat index (reactants, then products). */
    public static int weight(Reaction reaction, int index) {
        int reactants = reaction.getReactants().size();
        // With 2 reactants, index 2 is the first product and index 3 the second.
        Term term = index < reactants ? reaction.getReactants().get(index) : reaction.getProducts().get(index - reactants);
        // For example, 2 H2O weighs 2 · 18 = 36.
        return term.getCoefficient() * molarMass(term.getSpecies());
    }
}
