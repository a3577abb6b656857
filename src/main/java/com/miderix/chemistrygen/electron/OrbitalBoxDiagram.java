/*
 * Renders an electron configuration as LaTeX orbital boxes: one framed group per subshell, with an
 * inner box per orbital holding arrows. toLatex walks shells and subshells in index order, draws
 * each with drawBox and can add a label row. An optional highlighted quantum state marks one arrow
 * in red. withLabels and withHighlight change this diagram and return it, so they take effect only
 * if called before toLatex.
 */
package com.miderix.chemistrygen.electron;

import com.google.common.base.Preconditions;

/**
 * Renders a diagram showing boxes for each orbital and resulting electron
 * configurations.
 *
 */
public class OrbitalBoxDiagram {

    private boolean showLabels = false;
    private final ElectronConfig config;
    /**
     * Null means no arrow is marked.
     */
    private QuantumState highlight = null;

    public OrbitalBoxDiagram(ElectronConfig config) {
        Preconditions.checkNotNull(config);
        this.config = config;
    }

    /**
     * Draws a box for a subshell of a multi-electron atom.
     *
     * @param i
     *            Shell index. Zero-indexed principle quantum number.
     * @param s
     *            Subshell index. Azimuthal quantum number.
     */
    private String drawBox(int i, int s, int highlight) {
        // Slots run from 0 to twice the orbital count minus one. The first pass puts spin-up
        // arrows in orbitals 0 onward, and the second puts spin-down arrows back into the same
        // orbitals through the modulo. For a p subshell with 4 electrons, slots 0 to 3 show,
        // giving up-down, up, up, and slots 4 and 5 become phantoms.
        StringBuilder out = new StringBuilder();

        out.append("\\fbox{");
        int orbitals = getSubshellCapacity(s) / 2;

        String[] orbitalDefs = new String[orbitals];
        for (int o = 0; o < orbitals; o++) {
            orbitalDefs[o] = "\\fbox{";
        }

        int electrons = config.getOccupancy(i, s);
        for (int e = 0; e < orbitals * 2; e++) {
            // Every orbital receives a spin-up electron before any is paired.
            boolean positiveSpin = e < orbitals;
            String arrow;
            if (positiveSpin) {
                arrow = "\\uparrow";
            } else {
                arrow = "\\downarrow";
            }

            // The highlight value uses the slot numbering of QuantumState.getOrbitalIndex; -1
            // matches no slot.
            if (e == highlight) {
                arrow = "\\textcolor{red}{" + arrow + "}";
            }

            String arrowDiagram = "\\mathbf{" + arrow + "}";

            // Phantom arrows give empty slots the width of filled ones, so boxes of one subshell
            // type keep the same size.
            if (electrons <= 0) {
                arrowDiagram = "\\phantom{" + arrowDiagram + "}";
            }
            electrons--;

            orbitalDefs[e % orbitals] += arrowDiagram;

            if (positiveSpin) {
                // Separates the up arrow from a later down arrow in the same orbital.
                orbitalDefs[e % orbitals] += " ";
            }
        }

        for (int o = 0; o < orbitals; o++) {
            orbitalDefs[o] += "}";
            out.append(orbitalDefs[o]);
        }

        out.append("}");
        return out.toString();
    }

    /**
     * Two electrons per orbital and 2l + 1 orbitals give 2, 6, 10 and 14 for l from 0 to 3.
     */
    private int getSubshellCapacity(int azimuthalNumber) {
        return 2 * (azimuthalNumber * 2 + 1);
    }

    /**
     * Determines the total number of subshell boxes which will be drawn.
     */
    private int getTotalBoxes() {
        int boxes = 0;
        for (int i = 0; i < config.getShellCount(); i++) {
            boxes += config.getSubshellCount(i);
        }

        return boxes;
    }

    public OrbitalBoxDiagram withLabels() {
        showLabels = true;
        return this;
    }

    /**
     * Draws the orbitals for the configuration in LaTeX.
     */
    public String toLatex() {
        StringBuilder out = new StringBuilder();
        // One centred column per subshell across all shells, so the box row and the label row line
        // up cell for cell.
        out.append("\\begin{array}{");

        for (int i = 0; i < getTotalBoxes(); i++) {
            out.append("c");
        }

        out.append("}");

        boolean first = true;

        for (int i = 0; i < config.getShellCount(); i++) {
            for (int s = 0; s < config.getSubshellCount(i); s++) {
                if (!first) {
                    out.append(" & ");
                }

                // Only the subshell whose shell number and azimuthal number match the highlight
                // gets a slot to mark.
                int highlightOrbital = -1;
                if (highlight != null && (i + 1) == highlight.getPrincipalNumber()
                        && s == highlight.getAzimuthalNumber()) {
                    highlightOrbital = highlight.getOrbitalIndex();
                }

                out.append(drawBox(i, s, highlightOrbital));
                first = false;
            }
        }

        if (showLabels) {
            out.append(" \\\\ ");
            first = true;

            for (int i = 0; i < config.getShellCount(); i++) {
                for (int s = 0; s < config.getSubshellCount(i); s++) {
                    if (!first) {
                        out.append(" & ");
                    }

                    out.append(ConfigNotationFormatter.formatSubshell(i, s, config.getOccupancy(i, s)));
                    first = false;
                }
            }
        }

        out.append("\\end{array}");
        return out.toString();
    }

    /**
     * Generates the box diagram for a single subshell.
     */
    public String renderBox(int shell, int subshell) {
        Preconditions.checkElementIndex(shell, config.getShellCount());
        Preconditions.checkElementIndex(subshell, config.getSubshellCount(shell));

        return drawBox(shell, subshell, -1);
    }

    /**
     * The state must point at a filled slot of this configuration, as isValidHighlight checks.
     */
    public OrbitalBoxDiagram withHighlight(QuantumState state) {
        Preconditions.checkNotNull(state);
        Preconditions.checkArgument(config.isValidHighlight(state));

        highlight = state;
        return this;
    }
}
