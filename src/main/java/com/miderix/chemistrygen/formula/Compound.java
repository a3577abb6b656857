package com.miderix.chemistrygen.formula;

import com.miderix.chemistrygen.compound.Element;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Substance built from an ordered, non-empty list of formula terms; a term's substance can itself
 * be a nested compound.
 */
public class Compound implements Substance {
	private final List<FormulaTerm> terms;

	/**
	 * The list is stored as given, not copied, so later changes by the caller show through here.
	 * Null or empty lists are rejected.
	 */
	public Compound(final List<FormulaTerm> terms) {
		Preconditions.checkNotNull(terms);
		Preconditions.checkArgument(!terms.isEmpty());
		this.terms = terms;
	}

	/**
	 * Creates a {@link Compound compound} from a simplified chemical formula.
	 * Supports parenthesization. Requires valid element symbols. Doesn't support subscripts and
	 * superscripts.
	 *
	 * @param formula Simplified chemical formula to parse.
	 * @return A Compound representing the provided formula.
	 */
	public static Compound fromFormula(final String formula) {
		final var parser = new FormulaParser();
		final var terms = parser.parse(formula);
		return new Compound(terms);
	}

	@Override
	public List<Element> getElements() {
		// Keeps first-seen order and drops repeats, so an element that appears in two terms is
		// listed once.
		final var result = new ArrayList<Element>();
		for (final var term : terms) {
			for (final var element : term.getSubstance().getElements()) {
				if (!result.contains(element))
					result.add(element);
			}
		}
		return result;
	}

	@Override
	public int getAtomCount() {
		var result = 0;
		for (final var term : terms) {
			// Each term adds its count times its substance's atom count; for H2O that is 2 times
			// one H atom plus one O atom.
			result += term.getCount() * term.getSubstance().getAtomCount();
		}
		return result;
	}

	@Override
	public String getFormulaText() {
		final var result = new StringBuilder();
		for (final var term : terms) {
			result.append(term.toLatex());
		}

		return result.toString();
	}

	@Override
	public int getAtomCountOf(final Element element) {
		Preconditions.checkNotNull(element);
		int result = 0;
		for (final var term : terms) {
			result += term.getCount() * term.getSubstance().getAtomCountOf(element);
		}
		return result;
	}

	@Override
	public int getMolarMass() {
		var result = 0;
		for (final var term : terms) {
			result += term.getMolarMass();
		}
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == null)
			return false;

		if (!(obj instanceof Compound))
			return false;

		if (obj == this)
			return true;

		final var other = (Compound) obj;
		// List equality depends on order, so the same terms in a different order give unequal
		// compounds.
		return terms.equals(other.terms);
	}

	/**
	 * Checks whether this compound is composed of elements and compounds or just of elements.
	 *
	 * @return True if at least one term of this compound contains another substance other than
	 *         element.
	 */
	public boolean hasNonElements() {
		for (final var term : terms) {
			final var substance = term.getSubstance();
			if (!(substance instanceof Element))
				return true;
		}

		return false;
	}

	/**
	 * Returns a compound in which every compound term with a count of one is replaced by the
	 * terms of that compound.
	 * 
	 * @return A compound which is equivalent to this one.
	 */
	public Compound flatten() {
		final List<FormulaTerm> terms = new ArrayList<>();

		for (final var term : this.terms) {
			final var substance = term.getSubstance();
			final var count = term.getCount();

			// Elements and groups with a count above one stay as they are. Only count-one groups
			// are inlined, and only one level deep.
			if (substance instanceof Element || count > 1) {
				terms.add(term);
				continue;
			}

			// Any substance that is not an Element is cast to Compound, so another Substance
			// implementation would throw ClassCastException here.
			terms.addAll(((Compound) term.getSubstance()).getTerms());
		}

		return new Compound(terms);
	}

	@Override
	public int hashCode() {
		final var prime = 31;
		var result = 1;
		// The hash uses only the terms, matching equals.
		result = prime * result + terms.hashCode();
		return result;
	}

	/**
	 * Returns the list of formula terms in this compound.
	 *
	 * @return The list of formula terms in this compound.
	 */
	public List<FormulaTerm> getTerms() {
		// Returns the internal list itself, so changes to it alter this compound.
		return terms;
	}

	/**
	 * Calculates percentage in mass that this element has in this compound.
	 *
	 * @param element
	 *            Element to calculate the percentage of.
	 * @return An integer percentage.
	 */
	public int getMassPercent(final Element element) {
		Preconditions.checkNotNull(element);
		final double mass = getAtomCountOf(element) * element.getMolarMass();
		return (int) Math.round(mass * 100 / getMolarMass());
	}

	/**
	 * Figures out oxidation number of an element by looking at formula and available oxidation
	 * states. This method works only for compounds of two elements.
	 *
	 * @param element
	 *            Element to find oxidation number of. Has to be one of the two elements of this
	 *            compound.
	 * @return Integer oxidation number of the element provided.
	 * @throws NullPointerException
	 *             If element argument is null.
	 * @throws IllegalArgumentException
	 *             If element not present in formula.
	 */
	public int getOxidationNumber(final Element element) {
		// Only a formula of exactly two plain element terms, like "Fe2O3", is accepted; anything
		// else throws UnsupportedOperationException before the element is checked.
		if (terms.size() != 2 || !(terms.get(0).getSubstance() instanceof Element)
				|| !(terms.get(1).getSubstance() instanceof Element))
			throw new UnsupportedOperationException(
					"Method works only for compounds of two elements.");

		final var first = (Element) terms.get(0).getSubstance();
		final var last = (Element) terms.get(1).getSubstance();
		if (!(element.equals(first) || element.equals(last)))
			throw new IllegalArgumentException("Element not present in formula.");

		final int firstAtomCount = terms.get(0).getCount();
		final int lastAtomCount = terms.get(1).getCount();

		int oxidation = 0;
		int quantity = 0;

		// Cross-multiply the counts until both values are valid oxidation states
		while (true) {
			// Each pass adds the other term's count, so for counts 2 and 3 the pairs are (3,2),
			// (6,4), (9,6) and so on. Arrays.binarySearch needs both oxidation-state arrays sorted
			// ascending.
			oxidation += lastAtomCount;
			quantity += firstAtomCount;
			if (Arrays.binarySearch(first.getOxidationStates(), oxidation) < 0
					|| Arrays.binarySearch(last.getOxidationStates(), quantity) < 0)
				continue;
			else
				break;
		}
		return element.equals(first) ? oxidation : quantity;
	}
}
