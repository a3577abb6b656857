/*
 * Converts an int to a Roman numeral by greedy subtraction over a static table of values and
 * symbols, including subtractive pairs, that the first conversion fills in descending order.
 */
package app.util;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

public class RomanNumerals
{
	protected static ArrayList<Numeral> numerals = new ArrayList<Numeral>();  
	
	protected static void initNumerals()
	{
		// The emptiness check keeps repeated calls from adding the table twice.
		if(numerals.isEmpty())
		{
			numerals.add(new Numeral(1000, "M"));
			numerals.add(new Numeral(900, "CM"));
			numerals.add(new Numeral(500, "D"));
			numerals.add(new Numeral(400, "CD"));
			numerals.add(new Numeral(100, "C"));
			numerals.add(new Numeral(90, "XC"));
			numerals.add(new Numeral(50, "L"));
			numerals.add(new Numeral(40, "XL"));
			numerals.add(new Numeral(10, "X"));
			numerals.add(new Numeral(9, "IX"));
			numerals.add(new Numeral(5, "V"));
			numerals.add(new Numeral(4, "IV"));
			numerals.add(new Numeral(1, "I"));
		}
	}

	public static String toRoman(int number)
	{
		// Only the upper bound is checked: 0 gives an empty string, while a negative number
		// matches no numeral and reaches the IllegalStateException below.
		Preconditions.checkArgument(number <= 3000, "Cannot convert number greater than 3000");
		
		initNumerals();
		
		String result = "";
		
		// Descending order is required; 1994 takes M, CM, XC and IV in turn to give MCMXCIV.
		for (Numeral numeral : numerals )
		{
			while (number >= numeral.value)
			{
				result += numeral.symbol;
				number -= numeral.value;
			}
		}

		if(number != 0)
			throw new IllegalStateException("We should never enter here");

		return result;
	}
	
	public static class Numeral
	{
		public int value;
		public String symbol;
		
		public Numeral(int value, String symbol)
		{
			this.value = value;
			this.symbol = symbol;
		}
	}
}
