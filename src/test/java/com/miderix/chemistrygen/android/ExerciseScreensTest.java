/*
 * Opens exercise types from the list and taps level, Next, Answer, Solution, Tutorial and Back,
 * comparing each screen with what the test computes itself. Before each Next, seed puts a Random
 * with a known seed into RandomUtils' static random field, then puts it in again after the tap.
 * That way type.getResolver().resolve repeats the very draw the screen made, as long as both draws
 * read that field from the same start. Tutorial screens are compared with texts built from the
 * type's parts and string resources. The class runs on an h2000dp configuration, and FreeApp
 * repeats the checks with isPremium returning false.
 */
package com.miderix.chemistrygen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.miderix.exercisegen.R;
import com.miderix.exercisegen.android.ExerciseFragment;
import com.miderix.exercisegen.android.ExerciseGenMainActivity;
import com.miderix.exercisegen.android.TutorialFragment;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.ExerciseRegistry;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.RandomUtils;

/**
 * The exercise and tutorial screens, reached from the exercise list after the app's own start.
 * Each draw is made with a known seed, so the test can draw the same problem itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ExerciseScreensTest {

    /**
     * Runs AppProcess.restart before every test. Each test then reaches the list through
     * AppProcess.mainScreen.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        AppProcess.restart();
    }

    @Test
    public void exerciseOfEachTopicAtEachLevelWithAnswerSolutionNextAndTutorial() throws Exception {
        Activity main = AppProcess.mainScreen();
        ExpandableListView list = main.findViewById(R.id.domainList);
        int topics = list.getExpandableListAdapter().getGroupCount();
        assertEquals(6, topics);
        for (int topic = 0; topic < topics; topic++) {
            // Opens the first type of each topic. The value openType returns is used as the id for
            // the exercise registry.
            ExerciseDefinition type = ExerciseRegistry.getInstance().getExercise(AppProcess.openType(main, topic, 0));
            // The chemistry app is premium: next and tutorial of the premium groups, no free group.
            assertEquals(View.VISIBLE, main.findViewById(R.id.premium_next_layout).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.premium_tutor_layout).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.free_layout).getVisibility());

            Translatable problem = null;
            // Selects every level in Difficulty.values() order and draws with its ordinal as the
            // seed. For example, the first level uses seed 0. problem ends up holding the draw at
            // the last level.
            for (Difficulty level : Difficulty.values()) {
                AppProcess.tap(main, choice(main, level).getText().toString());
                problem = next(main, type, level, level.ordinal());
            }
            // Answer and Solution must show the HTML form and the LaTeX form of that same last
            // problem.
            AppProcess.tap(main, "Answer");
            assertTrue(AppProcess.visibleTexts(main).contains(type.getFormatter().formatHtml(problem)));
            AppProcess.tap(main, "Solution");
            assertTrue(AppProcess.visibleTexts(main).contains(type.getFormatter().formatLatex(problem)));

            // A fresh draw at HARD with seed 7. next also checks that Answer and Solution were
            // closed again by the new problem.
            problem = next(main, type, Difficulty.HARD, 7);

            AppProcess.tap(main, "Tutorial");
            assertEquals(tutorialTexts(main, type), AppProcess.visibleTexts(main));
            // After returning from the tutorial, the same problem and the HARD choice must still
            // be on screen. Answer must still match that problem, so the round trip must not draw
            // a new problem.
            main.onBackPressed();
            List<String> texts = AppProcess.visibleTexts(main);
            assertTrue(texts.contains(type.getFormatter().formatText(problem)));
            assertTrue(choice(main, Difficulty.HARD).isChecked());
            AppProcess.tap(main, "Answer");
            assertTrue(AppProcess.visibleTexts(main).contains(type.getFormatter().formatHtml(problem)));

            AppProcess.tap(main, "Back");
            assertTrue(AppProcess.visibleTexts(main).contains("Choose an exercise"));
        }
    }

    /**
     * Taps Next with a known seed and checks that the screen shows the problem drawn at the level,
     * its order text, the panels closed, and one more problem counted for the feedback prompt.
     */
    private static Translatable next(Activity main, ExerciseDefinition type, Difficulty level, long seed)
            throws ReflectiveOperationException {
        // Read before the tap, so that exactly one more counted problem can be required
        // afterwards.
        int counted = problemsCounted(main);
        // First seed: the screen's own draw in Next reads from this Random.
        seed(seed);
        AppProcess.tap(main, "Next");
        // Second seed with the same value restarts the sequence. With seed 7, for example, the
        // screen and resolve both start from Random(7), so they draw the same problem.
        seed(seed);
        Translatable problem = type.getResolver().resolve(level.select(type));
        TextFormatter formatter = type.getFormatter();

        List<String> texts = AppProcess.visibleTexts(main);
        // Builds the name of the order string resource. When the problem's text is null it is
        // "order_" plus the type id. Otherwise it also ends in "_" and that text.
        String order = "order_" + type.getId() + (problem.getText() == null ? "" : "_" + problem.getText());
        // Both sides go through trim, and the resource also through fromHtml, so that tags and
        // surrounding whitespace do not count.
        assertEquals(Html.fromHtml(string(main, order)).toString().trim(),
                ((TextView) main.findViewById(R.id.order_text)).getText().toString().trim());
        assertTrue(texts.contains(formatter.formatText(problem)));
        // Right after Next, the answer and solution forms must not be visible yet.
        assertFalse(texts.contains(formatter.formatHtml(problem)));
        assertFalse(texts.contains(formatter.formatLatex(problem)));
        assertEquals(counted + 1, problemsCounted(main));
        return problem;
    }

    private static void seed(long seed) throws ReflectiveOperationException {
        // random is a private static field, so setAccessible is needed and set takes null as the
        // target. If the field is renamed, getDeclaredField throws and the test fails.
        Field random = RandomUtils.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(null, new Random(seed));
    }

    private static int problemsCounted(Context context) {
        // Reads the problem counter behind the feedback prompt, in the preference file and key
        // named here. It is 0 before anything has been counted.
        return context.getSharedPreferences(context.getPackageName() + ".userFeedbackSharedPref",
                Context.MODE_PRIVATE).getInt("problemsDisplayedCount", 0);
    }

    private static RadioButton choice(Activity main, Difficulty level) {
        // Assumes the level picker's children follow Difficulty order, child index equal to
        // ordinal.
        return (RadioButton) ((ViewGroup) main.findViewById(R.id.level_picker)).getChildAt(level.ordinal());
    }

    private static String string(Context context, String name) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException, so a missing resource fails the test.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /**
     * What the tutorial of the type shows, in order: each text part (a string by name, or literal)
     * and each formula, then the action bar's title.
     */
    private static List<String> tutorialTexts(Activity main, ExerciseDefinition type) {
        // TEXT_ID and LATEX_ID parts are looked up as "tutorial_" plus the type id, "_" and the
        // part text. Other parts keep their text as it is. TEXT_ID and TEXT are parsed as HTML. So
        // a LATEX_ID part is looked up by name but kept as raw markup.
        List<String> texts = new ArrayList<>();
        for (ExercisePart part : type.getParts()) {
            boolean byName = part.getType() == ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID
                    || part.getType() == ElementType.TUTORIAL_ELEMENT_TYPE_LATEX_ID;
            String text = byName ? string(main, "tutorial_" + type.getId() + "_" + part.getText()) : part.getText();
            boolean html = part.getType() == ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID
                    || part.getType() == ElementType.TUTORIAL_ELEMENT_TYPE_TEXT;
            texts.add((html ? Html.fromHtml(text).toString() : text).trim());
        }
        // The title comes last because it is the last entry in the visible texts.
        texts.add(main.getTitle().toString());
        return texts;
    }

    @Test
    public void everyTypeOpensItsExerciseAndTutorial() throws Exception {
        ExerciseGenMainActivity main = (ExerciseGenMainActivity) AppProcess.mainScreen();
        ExpandableListView list = main.findViewById(R.id.domainList);
        int types = 0;
        for (int topic = 0; topic < list.getExpandableListAdapter().getGroupCount(); topic++) {
            for (int child = 0; child < list.getExpandableListAdapter().getChildrenCount(topic); child++) {
                ExerciseDefinition type = ExerciseRegistry.getInstance().getExercise(AppProcess.openType(main, topic, child));
                assertTrue(current(main) instanceof ExerciseFragment);
                // The question is read from the first child of the LaTeX container, which must be
                // a TextView. The type id is the failure message, which names the type that
                // failed.
                String question = ((TextView) ((ViewGroup) main.findViewById(R.id.latex_container))
                        .getChildAt(0)).getText().toString();
                assertFalse(type.getId(), question.isEmpty());

                AppProcess.tap(main, "Tutorial");
                assertTrue(current(main) instanceof TutorialFragment);
                assertEquals(type.getId(), tutorialTexts(main, type), AppProcess.visibleTexts(main));
                // Back leaves the tutorial, and the Back button then returns to the list, where
                // openType opens the next type.
                main.onBackPressed();
                AppProcess.tap(main, "Back");
                types++;
            }
        }
        assertEquals(29, types);
    }

    /**
     * Whatever fragment currently fills the shared content container: an exercise, its tutorial or
     * the list.
     */
    private static Object current(ExerciseGenMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(com.miderix.albusApp.R.id.content_container);
    }

    /** The app as built without the premium flag. */
    public static class FreeApp extends ChemistryGenApplication {
        @Override
        public boolean isPremium() {
            // Makes the app report no premium, so the tests run the free layout.
            return false;
        }
    }

    @Test
    @Config(application = FreeApp.class)
    public void withoutPremiumTheFreeButtonsShowAndWork() throws Exception {
        Activity main = AppProcess.mainScreen();
        // Opens the first type of the topic at index 4.
        ExerciseDefinition type = ExerciseRegistry.getInstance().getExercise(AppProcess.openType(main, 4, 0));
        assertEquals(View.GONE, main.findViewById(R.id.premium_next_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.premium_tutor_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.free_layout).getVisibility());
        // Unpaid, the free group's solve button stays disabled.
        assertFalse(main.findViewById(R.id.solver_button).isEnabled());

        // A free draw at the UNSPECIFIED level with seed 3 must still pass every check in next.
        next(main, type, Difficulty.UNSPECIFIED, 3);
        AppProcess.tap(main, "Tutorial");
        assertEquals(tutorialTexts(main, type), AppProcess.visibleTexts(main));
    }
}
