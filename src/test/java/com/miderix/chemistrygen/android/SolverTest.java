/*
 * Drives the app's real views under Robolectric to check the solver screen for each exercise
 * family. The tests find input widgets by class in depth-first view order and fill them through
 * text edits, key events and list clicks, as a user would. They then read the rendered LaTeX
 * question from the first child of the LaTeX container. The solver helper opens an exercise type
 * and enters the solver, checking that the question and order text carry over. The solve helper
 * goes back, opens Answer and Solution, and returns every visible text joined by newlines. All
 * helpers act on the shared main activity, which tests replace with the activity that
 * AppProcess.rotate returns.
 */
package com.miderix.chemistrygen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.miderix.chemistrygen.android.exerciseInputComponents.ChemicalEquationInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.ElectronConfigurationInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.ElementInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.FormulaInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.HydrateInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.IsotopeAbundanceInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.IsotopeInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.IsotopeSelectionInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.ListOfChemicalEquationComponentsInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.ListOfFormulasInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.ParticleTypeInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.QuantumNumbersInputComponent;
import com.miderix.chemistrygen.android.exerciseInputComponents.SpinNumberInputComponent;
import com.miderix.chemistrygen.avogadro.AvogadroVariant;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.decaychain.DecayChainVariant;
import com.miderix.chemistrygen.decay.DecayType;
import com.miderix.chemistrygen.electron.QuantumState;
import com.miderix.chemistrygen.exercise.decay.DecayVariant;
import com.miderix.chemistrygen.exercise.hydrate.HydrateVariant;
import com.miderix.chemistrygen.exercise.isotope.IsotopesVariant;
import com.miderix.chemistrygen.masspercentage.MassPercentageVariant;
import com.miderix.chemistrygen.neutralization.NeutralizationVariant;
import com.miderix.exercisegen.R;
import com.miderix.exercisegen.android.ExerciseFragment;
import com.miderix.exercisegen.android.SolverFragment;
import com.miderix.exercisegen.android.exerciseInputComponents.DecimalInputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.ElementSpinner;
import com.miderix.exercisegen.android.exerciseInputComponents.IntegerInputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.ScientificInputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.TextInputComponent;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExerciseRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The solver screen, opened from an exercise screen after the app's own start: unpaid it stays
 * closed; with a subscription recorded through the app's purchase handling, it starts from the
 * problem on the exercise screen, redraws the question as the inputs are edited, and Solve shows
 * the entered problem with its answer on the exercise screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SolverTest {

    /**
     * The activity that every helper searches; reassigned after each rotation so that lookups use
     * the current view tree.
     */
    private Activity main;

    /**
     * Restarts before taking the main screen, so each test starts from the same point; tests that
     * need the solver subscribe on their own.
     */
    @Before
    public void freshProcess() throws Exception {
        AppProcess.restart();
        main = AppProcess.mainScreen();
    }

    /**
     * Without a subscription, Solve only shows the subscription toast, and the fragment in the
     * content container stays the exercise screen.
     */
    @Test
    public void unpaidSolveShowsTheMessageAndNoSolver() throws Exception {
        open("formula_mass");
        AppProcess.tap(main, "Solve");
        assertEquals(main.getString(R.string.solver_requires_subscription), ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof ExerciseFragment);
    }

    /**
     * Rotates twice: once on the exercise screen before Solve, so the carried problem must
     * survive, and once inside the solver after editing, so the entered values must survive too.
     */
    @Test
    public void turningTheDeviceKeepsTheProblemForTheSolverAndInIt() throws Exception {
        AppProcess.subscribe(main);
        open("mass_percentage");
        main = AppProcess.rotate(main);
        String question = question();
        AppProcess.tap(main, "Solve");
        assertTrue(screen() instanceof SolverFragment);
        assertEquals(question, question());

        // choose compares adapter items with equals, so the enum constant itself is passed; with
        // this variant, decimal 0 is the solute mass and decimal 1 the water mass.
        choose(input(ElementSpinner.class, 0), MassPercentageVariant.CALCULATE_MASS_PERCENTAGE);
        type(input(DecimalInputComponent.class, 0), "25");
        type(input(DecimalInputComponent.class, 1), "75");
        question = question();
        main = AppProcess.rotate(main);
        assertEquals(question, question());
        // 25 g of solute in 25 + 75 = 100 g of solution gives 25%, so the answer confirms that the
        // rotated solver kept both masses.
        assertTrue(solve().contains("c_{\\%w/w} = 25\\%"));
    }

    @Test
    public void moleculesFormulaHydrateAndIsotopeAbundances() throws Exception {
        AppProcess.subscribe(main);
        solver("formula_mass");
        // The form holds the problem's formula, as plain text.
        FormulaInputComponent formula = input(FormulaInputComponent.class, 0);
        // Stripping \text{, _{, closing braces, \left, \right and spaces turns the LaTeX question
        // into plain formula text; for example, \text{H}_{2}\text{O} becomes H2O, which must equal
        // the text in the form field.
        assertEquals(question().replaceAll("\\\\text\\{|_\\{|}|\\\\left|\\\\right| ", ""),
                ((TextView) formula.findViewById(R.id.textInputEditText)).getText().toString());
        type(formula, "H2O");
        assertEquals("\\text{H}_{2}\\text{O}", question());
        // Because solve joins texts with newlines, the surrounding \n makes 18u a whole line: 2·1
        // + 16 = 18 u for water.
        assertTrue(solve().contains("\n18\\text{u}\n"));

        AppProcess.tap(main, "Back");
        solver("percentage_of_water_in_hydrates");
        choose(input(ElementSpinner.class, 0), HydrateVariant.CALCULATE_PERCENTAGE_OF_WATER);
        HydrateInputComponent hydrate = input(HydrateInputComponent.class, 0);
        type(input(hydrate, FormulaInputComponent.class, 0), "CuSO4");
        // The search root is the hydrate component, so integer 0 is the hydrate's own water count.
        type(input(hydrate, IntegerInputComponent.class, 0), "5");
        assertEquals("\\text{Cu}\\text{S}\\text{O}_{4} \\cdot 5\\text{H}_{2}\\text{O}", question());
        // CuSO4·5H2O has 5·18 = 90 u of water in 160 + 90 = 250 u, and 90/250 = 36%.
        assertTrue(solve().contains("\\%_{\\text{H}_{2}\\text{O}} = 36\\%"));

        AppProcess.tap(main, "Back");
        solver("isotopes");
        choose(input(ElementSpinner.class, 0), IsotopesVariant.CALCULATE_AVERAGE_MASS_NUMBER);
        IsotopeAbundanceInputComponent isotopes = input(IsotopeAbundanceInputComponent.class, 0);
        // The first integer in the abundance block is the isotope count; setting it to 2 makes the
        // two rows that the loop then looks up.
        type(input(isotopes, IntegerInputComponent.class, 0), "2");
        for (int row = 0; row < 2; row++) {
            IsotopeInputComponent isotope = input(isotopes, IsotopeInputComponent.class, row);
            choose(input(isotope, ElementInputComponent.class, 0), Element.CHLORINE);
            type(input(isotope, IntegerInputComponent.class, 0), row == 0 ? "35" : "37");
        }
        // Depth-first order interleaves the rows: integer 0 is the count, 1 and 3 are the mass
        // numbers inside the two isotope rows, and 2 and 4 are their abundances.
        type(input(isotopes, IntegerInputComponent.class, 2), "75");
        type(input(isotopes, IntegerInputComponent.class, 4), "25");
        assertEquals("{{}^{35}_{17}\\text{Cl}}: 75\\% \\\\ {{}^{37}_{17}\\text{Cl}}: 25\\% \\\\ m = ?", question());
        // 0.75·35 + 0.25·37 = 26.25 + 9.25 = 35.5 u.
        assertTrue(solve().contains("m = 35.5\\text{u}"));
    }

    @Test
    public void stoichiometryScientificAndDecimalNumbers() throws Exception {
        AppProcess.subscribe(main);
        solver("avogadro_constant");
        choose(input(ElementSpinner.class, 0), AvogadroVariant.CALCULATE_NUMBER_OF_PARTICLES);
        type(input(DecimalInputComponent.class, 0), "0.5");
        assertEquals("n = 0.5", question());
        // The other choice asks for the number of particles instead.
        choose(input(ElementSpinner.class, 0), AvogadroVariant.CALCULATE_NUMBER_OF_MOLES);
        ScientificInputComponent particles = input(ScientificInputComponent.class, 0);
        // Only one DecimalInputComponent is left in the whole container, the mantissa nested in
        // the scientific input, so switching the variant removed the moles field.
        assertEquals(1, inputs(main.findViewById(R.id.input_container), DecimalInputComponent.class).size());
        type(input(particles, DecimalInputComponent.class, 0), "1.204");
        type(input(particles, IntegerInputComponent.class, 0), "24");
        assertEquals("N = 1.204 \\cdot 10^{24}", question());
        // Key by key: a minus sign gives a negative exponent, and a leading zero is dropped.
        IntegerInputComponent exponent = input(particles, IntegerInputComponent.class, 0);
        type(input(particles, DecimalInputComponent.class, 0), "1200");
        type(exponent, "");
        // The field is cleared with setText, but the digits go through dispatchKeyEvent, so the
        // field's key handling must accept the minus sign.
        press(exponent, "-2");
        assertEquals("N = 1200 \\cdot 10^{-2}", question());
        type(exponent, "");
        // The keys 0 then 2 put 02 in the field, yet the question shows 10^{2}.
        press(exponent, "02");
        assertEquals("N = 1200 \\cdot 10^{2}", question());
        type(input(particles, DecimalInputComponent.class, 0), "1.204");
        type(exponent, "24");
        // An emptied or unreadable number keeps the last value.
        type(input(particles, IntegerInputComponent.class, 0), "");
        type(input(particles, DecimalInputComponent.class, 0), "1.2.");
        assertEquals("N = 1.204 \\cdot 10^{24}", question());
        // 1.204·10^24 / 6.02·10^23 = 2 moles, shown as a whole line.
        assertTrue(solve().contains("\nn = 2\n"));
    }

    @Test
    public void reactionsBalancedAndUnbalancedEquations() throws Exception {
        AppProcess.subscribe(main);
        solver("balancing_equations");
        // Two reactant formulas and one product; the three FormulaInputComponents then come in the
        // order H2, O2, H2O.
        sides(ListOfFormulasInputComponent.class, 2, 1);
        String[] formulas = {"H2", "O2", "H2O"};
        for (int i = 0; i < formulas.length; i++) {
            type(input(FormulaInputComponent.class, i), formulas[i]);
        }
        assertEquals("\\text{H}_{2} + \\text{O}_{2} \\longrightarrow \\text{H}_{2}\\text{O}", question());
        // Balanced, this is 2 H2 + O2 → 2 H2O, with 4 H and 2 O on each side.
        assertTrue(solve().contains("2\\text{H}_{2} + \\text{O}_{2} \\longrightarrow 2\\text{H}_{2}\\text{O}"));

        AppProcess.tap(main, "Back");
        solver("mass_ratio_of_reactants_and_products");
        sides(ListOfChemicalEquationComponentsInputComponent.class, 2, 1);
        String[] terms = {"2", "H2", "1", "O2", "2", "H2O"};
        // terms holds a coefficient and then a formula for each of the three equation terms, read
        // as pairs at 2i and 2i+1.
        for (int i = 0; i < 3; i++) {
            ChemicalEquationInputComponent term = input(ChemicalEquationInputComponent.class, i);
            type(input(term, IntegerInputComponent.class, 0), terms[2 * i]);
            type(input(term, FormulaInputComponent.class, 0), terms[2 * i + 1]);
        }
        // The last two integers in the container come after the equation terms. Here 0 and 2 pick
        // H2 as the given substance and H2O as the asked one, which the question aligns as 4g over
        // the first column and x over the last.
        List<IntegerInputComponent> numbers = inputs(main.findViewById(R.id.input_container), IntegerInputComponent.class);
        type(numbers.get(numbers.size() - 2), "0");
        type(numbers.get(numbers.size() - 1), "2");
        type(input(DecimalInputComponent.class, 0), "4");
        String question = question();
        assertTrue(question, question.startsWith("\\begin{alignat}{5}4\\text{g} && && && && x & \\\\ "
                + "2\\text{H}_{2} && + && \\text{O}_{2} && \\longrightarrow && 2\\text{H}_{2}\\text{O}"));
        // A substance index past the equation is not taken.
        type(numbers.get(numbers.size() - 1), "7");
        assertEquals(question, question());
        // 4 g of H2 is 2 mol, and 2 H2 gives 2 H2O, so the answer is 2 mol of 18 g = 36 g.
        assertTrue(solve().contains("x &= 36\\text{g}"));

        // The missing salt is made of the base's cation and the acid's radical; the missing acid of
        // hydrogen and the salt's radical.
        AppProcess.tap(main, "Back");
        solver("neutralization_reactions");
        choose(input(ElementSpinner.class, 0), NeutralizationVariant.MISSING_SALT);
        type(input(FormulaInputComponent.class, 0), "HBr");
        type(input(FormulaInputComponent.class, 1), "Ca(OH)2");
        // HBr with Ca(OH)2 forms CaBr2: calcium's 2+ charge needs two bromide radicals, hence 2
        // HBr and 2 H2O.
        assertTrue(solve().contains("2\\text{H}\\text{Br} + \\text{Ca}\\left( \\text{O}\\text{H} \\right)_{2} "
                + "\\longrightarrow \\text{Ca}\\text{Br}_{2} + 2\\text{H}_{2}\\text{O}"));
        AppProcess.tap(main, "Back");
        solver("neutralization_reactions");
        choose(input(ElementSpinner.class, 0), NeutralizationVariant.MISSING_ACID);
        type(input(FormulaInputComponent.class, 0), "NaOH");
        type(input(FormulaInputComponent.class, 1), "Na2SO4");
        // Na2SO4 carries the sulfate radical, so the acid is H2SO4, and its two hydrogens need 2
        // NaOH.
        assertTrue(solve().contains("\\text{H}_{2}\\text{S}\\text{O}_{4} + 2\\text{Na}\\text{O}\\text{H} "
                + "\\longrightarrow \\text{Na}_{2}\\text{S}\\text{O}_{4} + 2\\text{H}_{2}\\text{O}"));
    }

    @Test
    public void solutionsMassPercentage() throws Exception {
        AppProcess.subscribe(main);
        solver("mass_percentage");
        choose(input(ElementSpinner.class, 0), MassPercentageVariant.CALCULATE_MASS_PERCENTAGE);
        type(input(DecimalInputComponent.class, 0), "25");
        type(input(DecimalInputComponent.class, 1), "75");
        String question = question();
        assertEquals("m_{s} = 25\\text{g} \\quad m_{\\text{H}_{2}\\text{O}} = 75\\text{g} \\quad c_{\\%w/w} = ?", question);
        assertTrue(solve().contains("c_{\\%w/w} = 25\\%"));

        // A percentage of 0 leaves no mass of water.
        AppProcess.tap(main, "Back");
        solver("mass_percentage");
        choose(input(ElementSpinner.class, 0), MassPercentageVariant.CALCULATE_MASS_OF_WATER);
        type(input(DecimalInputComponent.class, 0), "20");
        type(input(DecimalInputComponent.class, 1), "20");
        question = question();
        // A percentage of 0 is not taken, so the question keeps the earlier 20%.
        type(input(DecimalInputComponent.class, 1), "0");
        assertEquals(question, question());
        // 20 g of solute at 20% means 100 g of solution, so there are 100 − 20 = 80 g of water.
        assertTrue(solve().contains("m_{\\text{H}_{2}\\text{O}} = 80\\text{g}"));
    }

    @Test
    public void electronConfigurationAndQuantumNumbers() throws Exception {
        AppProcess.subscribe(main);
        solver("quantum_numbers");
        // 1s2 2s2 2p3 is nitrogen's seven electrons; n=2, l=1, m=0 address its middle 2p orbital.
        type(input(ElectronConfigurationInputComponent.class, 0), "1s22s22p3");
        QuantumNumbersInputComponent numbers = input(QuantumNumbersInputComponent.class, 0);
        type(input(numbers, IntegerInputComponent.class, 0), "2");
        type(input(numbers, IntegerInputComponent.class, 1), "1");
        type(input(numbers, IntegerInputComponent.class, 2), "0");
        choose(input(numbers, SpinNumberInputComponent.class, 0), QuantumState.Spin.POSITIVE);
        String question = question();
        // No 2p electron of nitrogen points down.
        choose(input(numbers, SpinNumberInputComponent.class, 0), QuantumState.Spin.NEGATIVE);
        assertEquals(question, question());
        choose(input(numbers, SpinNumberInputComponent.class, 0), QuantumState.Spin.POSITIVE);
        assertTrue(question().endsWith("\\begin{align}n &= 2 \\\\ l &= 1 \\\\ m &= 0 \\\\ m_{s} &= \\frac{1}{2}\\end{align}\\end{array}"));
        // The magnetic number takes a minus sign from the keys.
        IntegerInputComponent magnetic = input(numbers, IntegerInputComponent.class, 2);
        type(magnetic, "");
        // The minus sign arrives through key events, so the magnetic number can be negative
        // through the keyboard.
        press(magnetic, "-1");
        assertTrue(question().endsWith("m &= -1 \\\\ m_{s} &= \\frac{1}{2}\\end{align}\\end{array}"));
        type(magnetic, "0");
        // In the orbital diagram, the box of the asked electron draws its up arrow in red, right
        // after another half-filled 2p box.
        assertTrue(solve().contains("\\fbox{\\mathbf{\\uparrow} \\phantom{\\mathbf{\\downarrow}}}"
                + "\\fbox{\\mathbf{\\textcolor{red}{\\uparrow}} \\phantom{\\mathbf{\\downarrow}}}"));
    }

    @Test
    public void radioactivityDecayAndDecayChain() throws Exception {
        AppProcess.subscribe(main);
        solver("alpha_and_beta_decay");
        choose(input(ElementSpinner.class, 0), DecayVariant.DETERMINE_PRODUCT);
        IsotopeInputComponent isotope = input(IsotopeInputComponent.class, 0);
        choose(input(isotope, ElementInputComponent.class, 0), Element.URANIUM);
        type(input(isotope, IntegerInputComponent.class, 0), "238");
        choose(input(ParticleTypeInputComponent.class, 0), DecayType.ALPHA_DECAY);
        assertEquals("{{}^{238}_{92}\\text{U}} \\longrightarrow \\_\\_\\_\\_", question());
        // Alpha emission lowers the mass number by 4 and the atomic number by 2: 238 becomes 234
        // and 92 becomes 90, which is thorium, plus a helium-4 nucleus.
        assertTrue(solve().contains("{{}^{238}_{92}\\text{U}} \\longrightarrow {{}^{234}_{90}\\text{Th}} + {{}^{4}_{2}\\text{He}^{2+}}"));

        AppProcess.tap(main, "Back");
        solver("decay_chain");
        choose(input(ElementSpinner.class, 0), DecayChainVariant.COUNT_ALPHA_AND_BETA_DECAYS);
        IsotopeSelectionInputComponent chain = input(IsotopeSelectionInputComponent.class, 0);
        // Integer 0 of the selection is the chain length; the two isotope rows that follow are
        // filled from the parallel arrays.
        type(input(chain, IntegerInputComponent.class, 0), "2");
        Element[] elements = {Element.URANIUM, Element.THORIUM};
        String[] massNumbers = {"238", "234"};
        for (int i = 0; i < 2; i++) {
            isotope = input(chain, IsotopeInputComponent.class, i);
            choose(input(isotope, ElementInputComponent.class, 0), elements[i]);
            type(input(isotope, IntegerInputComponent.class, 0), massNumbers[i]);
        }
        assertEquals("{{}^{238}_{92}\\text{U}} \\longrightarrow {{}^{234}_{90}\\text{Th}}", question());
        // Going from U-238 to Th-234 drops the mass by 4 and the atomic number by 2, which is
        // exactly one alpha and no beta decay.
        assertTrue(solve().contains("\\alpha = 1 \\\\ \\beta = 0"));
    }

    @Test
    public void decayChoicesShowOnADeviceInTurkish() throws Exception {
        // Keeps the device locale so that the finally block can restore it for later tests in the
        // same JVM.
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            AppProcess.subscribe(main);
            solver("alpha_and_beta_decay");
            choose(input(ElementSpinner.class, 0), DecayVariant.DETERMINE_PRODUCT);
            assertEquals(List.of("Find the product", "Find the decaying isotope", "Find the type of decay"),
                    rows(input(ElementSpinner.class, 0)));
            ParticleTypeInputComponent particle = input(ParticleTypeInputComponent.class, 0);
            choose(particle, DecayType.BETA_MINUS_DECAY);
            // Reads the spinner's text field rather than the enum, so the check covers the label
            // actually shown.
            assertEquals("Beta-minus decay", ((TextView) particle.findViewById(R.id.spinnerInput)).getText().toString());
            // rows builds each item's view, so this compares what the list draws.
            assertEquals(List.of("Alpha decay", "Beta-minus decay"), rows(particle));
        } finally {
            Locale.setDefault(device);
        }
    }

    /**
     * Sets how many substances each side of the equation has.
     */
    private void sides(Class<? extends View> side, int reactants, int products) {
        // The first two matching lists in view order are taken as the reactant and product sides;
        // each side's count is its first nested integer input.
        List<? extends View> lists = inputs(main.findViewById(R.id.input_container), side);
        type(input(lists.get(0), IntegerInputComponent.class, 0), String.valueOf(reactants));
        type(input(lists.get(1), IntegerInputComponent.class, 0), String.valueOf(products));
    }

    /**
     * Walks the registry's categories and their exercises, passing the group and child positions
     * of the matching id to AppProcess.openType; an unknown id fails with that id as the message.
     */
    private void open(String id) {
        List<String> categories = ExerciseRegistry.getInstance().getCategories();
        for (int group = 0; group < categories.size(); group++) {
            List<ExerciseDefinition> types = ExerciseRegistry.getInstance().getExercises(categories.get(group));
            for (int child = 0; child < types.size(); child++) {
                if (types.get(child).getId().equals(id)) {
                    AppProcess.openType(main, group, child);
                    return;
                }
            }
        }
        throw new AssertionError(id);
    }

    /**
     * The fragment in the content container tells which screen is showing; its id comes from the
     * albusApp R class.
     */
    private Fragment screen() {
        return ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(com.miderix.albusApp.R.id.content_container);
    }

    /**
     * The question is the text of the first child of the LaTeX container, cast to TextView.
     */
    private String question() {
        AppProcess.visibleTexts(main);
        return ((TextView) ((ViewGroup) main.findViewById(R.id.latex_container)).getChildAt(0)).getText().toString();
    }

    private String orderText() {
        return ((TextView) main.findViewById(R.id.order_text)).getText().toString();
    }

    /**
     * Opens the type's exercise screen and taps Solve: the solver shows the same problem.
     */
    private void solver(String id) {
        // Records the exercise screen's question and order text before Solve, so the solver can be
        // checked against them.
        open(id);
        String question = question();
        String order = orderText();
        AppProcess.tap(main, "Solve");
        assertTrue(screen() instanceof SolverFragment);
        assertEquals(question, question());
        assertEquals(order, orderText());
    }

    /**
     * Taps the solver's Solve: the exercise screen shows the entered problem; returns its answer.
     */
    private String solve() {
        // The solver's question and order text must reappear on the exercise screen; Answer and
        // then Solution show the texts whose newline join is returned, which lets callers match
        // whole lines.
        String question = question();
        String order = orderText();
        AppProcess.tap(main, "Solve");
        assertTrue(screen() instanceof ExerciseFragment);
        assertEquals(question, question());
        assertEquals(order, orderText());
        AppProcess.tap(main, "Answer");
        AppProcess.tap(main, "Solution");
        return String.join("\n", AppProcess.visibleTexts(main));
    }

    /**
     * Searches the whole input container.
     */
    private <T extends View> T input(Class<T> type, int index) {
        return input(main.findViewById(R.id.input_container), type, index);
    }

    /**
     * Throws IndexOutOfBoundsException when fewer than index + 1 matches exist.
     */
    private static <T extends View> T input(View in, Class<T> type, int index) {
        return inputs(in, type).get(index);
    }

    /**
     * Removes the root itself, so searching a component for its own class returns only the nested
     * ones.
     */
    private static <T extends View> List<T> inputs(View in, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(in, type, found);
        found.remove(in);
        return found;
    }

    /**
     * A pre-order depth-first walk: each parent is added before its children, which fixes the
     * indexes the tests rely on.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * Types the text into a text field, as the keyboard does.
     */
    private static void type(TextInputComponent<?> field, String text) {
        ((TextView) field.findViewById(R.id.textInputEditText)).setText(text);
        // Runs the tasks waiting on the main looper, so updates posted by the edit finish before
        // the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types the keys at the end of a text field, as a hardware keyboard does.
     */
    private static void press(TextInputComponent<?> field, String keys) {
        EditText text = field.findViewById(R.id.textInputEditText);
        // Puts the caret at the end so the keys append instead of inserting at the current caret.
        text.setSelection(text.length());
        // The virtual keyboard's key map turns each character into key-down and key-up events.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(keys.toCharArray())) {
            text.dispatchKeyEvent(key);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The rows of the field's drop-down list, as the list draws them.
     */
    private static List<String> rows(View field) {
        AutoCompleteTextView list = field.findViewById(R.id.spinnerInput);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh row for each position, with the
            // list's parent as the parent view.
            rows.add(((TextView) list.getAdapter().getView(i, null, (ViewGroup) list.getParent())).getText().toString());
        }
        return rows;
    }

    /**
     * Taps the item in the field's drop-down list.
     */
    private static void choose(View field, Object item) {
        AutoCompleteTextView list = field.findViewById(R.id.spinnerInput);
        ListAdapter adapter = list.getAdapter();
        int position = -1;
        // Stops at the first adapter item equal to the wanted value.
        for (int i = 0; position < 0 && i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(item)) {
                position = i;
            }
        }
        // Calls the item-click listener directly, with a null parent and view and the position
        // doubling as the id, as a tap on that row fires it.
        list.getOnItemClickListener().onItemClick(null, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
