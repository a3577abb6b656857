/*
 * Holds the four quantum numbers of one electron, checked on construction, and turns them into
 * LaTeX or into a slot in the orbital box diagram. getOrbitalIndex ties a state to the arrow order
 * drawn by OrbitalBoxDiagram. equals and hashCode compare all four numbers.
 */
package com.miderix.chemistrygen.electron;

import com.google.common.base.Preconditions;

/**
 * A single electron state and a representation of its quantum numbers.
 *
 */
public class QuantumState {

    public static enum Spin {
        POSITIVE, NEGATIVE
    }

    private final int principalNumber;
    private final int azimuthalNumber;
    private final int magneticNumber;
    private final Spin spin;

    /**
     * Requires n of 1 or more, l from 0 to n - 1 and m from -l to l; n = 2 with l = 2 throws
     * IllegalArgumentException.
     */
    public QuantumState(int principalNumber, int azimuthalNumber, int magneticNumber, Spin spin) {
        Preconditions.checkArgument(principalNumber > 0);
        Preconditions.checkArgument(azimuthalNumber >= 0);
        Preconditions.checkArgument(azimuthalNumber < principalNumber);
        Preconditions.checkArgument(magneticNumber >= -azimuthalNumber);
        Preconditions.checkArgument(magneticNumber <= azimuthalNumber);
        Preconditions.checkNotNull(spin);

        this.principalNumber = principalNumber;
        this.azimuthalNumber = azimuthalNumber;
        this.magneticNumber = magneticNumber;
        this.spin = spin;
    }

    /**
     * Writes an aligned block of n, l, m and m_s, where m_s is one half, negated for negative
     * spin.
     */
    public String toLatex() {
        StringBuilder out = new StringBuilder();
        out.append("\\begin{align}");

        out.append("n &= ");
        out.append(getPrincipalNumber());
        out.append(" \\\\ ");

        out.append("l &= ");
        out.append(getAzimuthalNumber());
        out.append(" \\\\ ");

        out.append("m &= ");
        out.append(getMagneticNumber());
        out.append(" \\\\ ");

        out.append("m_{s} &= ");
        if (spin == Spin.NEGATIVE) {
            out.append("-");
        }
        out.append("\\frac{1}{2}");
        out.append("\\end{align}");
        return out.toString();
    }

    /**
     * Gets the subshell as represented by its azimuthal quantum number.
     */
    public int getAzimuthalNumber() {
        return azimuthalNumber;
    }

    /**
     * Gets the index of the orbital on the box diagram where the orbital state
     * corresponds to.
     */
    public int getOrbitalIndex() {
        // Spin-up states map to l + m, from 0 to 2l; spin-down states add the orbital count 2l +
        // 1. For l = 1, m = -1 and negative spin the index is 0 + 3 = 3, the down arrow in the
        // first p box.
        int index = azimuthalNumber + magneticNumber;
        if (spin == Spin.NEGATIVE) {
            index += 2 * azimuthalNumber + 1;
        }

        return index;
    }

    public int getMagneticNumber() {
        return magneticNumber;
    }

    public int getPrincipalNumber() {
        return principalNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof QuantumState)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        QuantumState other = (QuantumState) o;

        return principalNumber == other.principalNumber && azimuthalNumber == other.azimuthalNumber
                && magneticNumber == other.magneticNumber && spin.equals(other.spin);
    }

    public Spin getSpin() {
        return spin;
    }

    /**
     * Mixes the same four fields that equals compares, so equal states hash alike.
     */
    @Override
    public int hashCode() {
        int out = 31;
        out += principalNumber;
        out *= 31;
        out += azimuthalNumber;
        out *= 31;
        out += magneticNumber;
        out *= 31;
        out += spin.hashCode();
        return out;
    }
}
