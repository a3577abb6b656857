package com.miderix.chemistrygen.isotope;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.decay.Nuclide;

/**
 * A container for a nuclide with its percent abundance in nature.
 */
public class IsotopeAbundance {

  /**
   * An isotope of some element.
   */
  private final Nuclide isotope;
  /**
   * Whole-valued percentage of nuclide in nature.
   */
  private final int abundance;

  /**
   * An isotope of known percent abundance.
   *
   * @param isotope some nuclide of known element
   * @param abundance percentage of nuclide in nature
   */
  public IsotopeAbundance(Nuclide isotope, int abundance) {
    Preconditions.checkNotNull(isotope);
    // The condition holds only for whole percentages 1 through 99, so a single-isotope element at
    // 100 percent cannot be stored this way.
    Preconditions.checkArgument(abundance > 0 && abundance < 100);
    this.isotope = isotope;
    this.abundance = abundance;
  }

  public Nuclide getIsotope() {
    return isotope;
  }

  public int getAbundance() {
    return abundance;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) return false;
    if (!(o instanceof IsotopeAbundance)) return false;
    if (o == this) return true;

    IsotopeAbundance other = (IsotopeAbundance) o;
    return isotope.equals(other.isotope)
        && abundance == other.abundance;
  }

  @Override
  public int hashCode() {
    int hc = 1;
    hc = 31 * hc + isotope.hashCode();
    // The hash combines the nuclide and the abundance, the same fields compared in equals.
    hc = 31 * hc + abundance;
    return hc;
  }

}
