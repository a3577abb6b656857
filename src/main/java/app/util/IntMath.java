/*
 * Integer helpers that validate their arguments with Guava Preconditions and do the arithmetic in
 * BigInteger or long, throwing ArithmeticException when an int result cannot hold the value.
 */
package app.util;

import com.google.common.base.Preconditions;

import java.math.BigInteger;

public class IntMath {

	  /**
	   * Zero and negative inputs fail with IllegalArgumentException; for example gcd(12, 18) is 6.
	   */
	  public static int gcd(int a, int b) {
		    Preconditions.checkArgument((a > 0) && (b > 0),"method accepts only positive arguments");
		    return BigInteger.valueOf(a).gcd(BigInteger.valueOf(b)).intValue();
		  }

	  public static int lcm(int a, int b) {
		    Preconditions.checkArgument((a > 0) && (b > 0), "method accepts only positive arguments");
		    BigInteger aVal = BigInteger.valueOf(a);
		    BigInteger bVal = BigInteger.valueOf(b);
		    BigInteger gcd = aVal.gcd(bVal);
		    // The product is formed in BigInteger, so 46341 times 46341 does not wrap; a result
		    // past the int range throws ArithmeticException.
		    return aVal.multiply(bVal).divide(gcd).intValueExact();
		  }

	  /**
	   * The overflow check runs after each multiply, so powerOfTen(9) returns 1000000000, while
	   * powerOfTen(10) throws on the last step; powerOfTen(0) returns 1.
	   */
	  public static int powerOfTen(int power) {
		    Preconditions.checkArgument(power >= 0, "Works only for positive powers");

		    long result = 1;

		    for(int i=0; i<power; i++) {
		      result *= 10;

		      if (result > Integer.MAX_VALUE) {
		        throw new ArithmeticException("Integer overflow");
		      }
		    }

		    return (int) result;
		  }

	  /**
	   * The check after each step keeps the long from overflowing, since an int-range value times
	   * an int fits in a long; power(-2, 31) returns Integer.MIN_VALUE, power(2, 31) throws, and
	   * any base to the power 0 gives 1.
	   */
	  public static int power(int base, int power) {
		    Preconditions.checkArgument(power >= 0, "Method works only for non-negative exponents");

		    long result = 1;

		    for(int i=0; i<power; i++) {
		      result *= base;

		      if (result > Integer.MAX_VALUE || result < Integer.MIN_VALUE) {
		        throw new ArithmeticException("Integer overflow");
		      }
		    }
		    return (int) result;
		  }

	  public static boolean isPowerOfTwo(int n) {
		    Preconditions.checkArgument(n > 0, "Method works only for positive numbers");
		    // Subtracting one clears the lowest set bit and sets the bits below it, so 8 & 7 is 0
		    // while 6 & 5 is 4; the positive check keeps 0 out, which would otherwise pass.
		    return (n & (n-1))==0;
		  }
}
