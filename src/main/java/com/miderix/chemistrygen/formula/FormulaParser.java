/*
 * Turns a formula string into a list of FormulaTerms. The whole input is checked against a pattern
 * of allowed tokens and split into tokens. Each element symbol or parenthesized group is paired
 * with the digit run that follows it. Groups are parsed recursively and wrapped in Compound, while
 * symbols are resolved through ElementLookup.
 */
package com.miderix.chemistrygen.formula;

import com.miderix.chemistrygen.compound.ElementLookup;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.regex.Pattern;

class FormulaParser {
	private static boolean isParenthesized(final String token) {
		return token.matches("\\(.+\\)");
	}

	private static boolean isDigits(final String token) {
		return token.matches("\\d+");
	}

	private static String[] tokenize(final String formula) {
		final var result = new ArrayList<String>();
		// Tokens are element symbols (capital plus lowercase letters), digit runs, or a group. A
		// group ends at its own ")", so (NH4)2Fe(SO4)2 has two groups; it may hold one nested group.
		final var pattern = Pattern.compile("((?:[A-Z][a-z]*)|(?:\\d+)|(?:\\((?:[^()]|\\([^()]*\\))+\\)))");
		final var matcher = pattern.matcher(formula);
		while (matcher.find()) {
			result.add(matcher.group());
		}
		return result.toArray(new String[0]);
	}

	public ArrayList<FormulaTerm> parse(final String formula) {
		Preconditions.checkNotNull(formula);
		Preconditions.checkArgument(!formula.isEmpty());
		// Only element symbols, digit runs and parenthesized spans may appear, so a space or a
		// lowercase letter with no capital before it fails here with IllegalArgumentException.
		Preconditions.checkArgument(formula.matches("((?:[A-Z][a-z]*)|(?:\\d+)|(?:\\(.+\\)))*"));

		final var tokens = tokenize(formula);

		final var result = new ArrayList<FormulaTerm>();

		int currentToken = 0;

		while (currentToken < tokens.length) {
			Substance substance;
			if (isParenthesized(tokens[currentToken])) {
				substance = new Compound(
						parse(tokens[currentToken].substring(1, tokens[currentToken].length() - 1)));
			} else {
				substance = new ElementLookup().findElementBySymbol(tokens[currentToken]);
			}

			int count = 1;
			currentToken++;
			// A digit token right after a substance becomes its count; with no such token the
			// count stays 1, so "H2O" gives H with count 2, then O with count 1.
			if (currentToken < tokens.length && isDigits(tokens[currentToken])) {
				count = Integer.parseInt(tokens[currentToken]);
				if (count <= 0)
					throw new IllegalArgumentException("Only positive atom quantities are allowed.");
				currentToken++;
			}

			result.add(new FormulaTerm(substance, count));
		}

		return result;
	}
}
