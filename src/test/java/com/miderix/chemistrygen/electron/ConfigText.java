package com.miderix.chemistrygen.electron;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper: reads electron counts back from the LaTeX the exercises show. */
public final class ConfigText {
    private ConfigText() {
    }

    /** Sum of the superscripts, e.g. 1\text{s}^{2}2\text{s}^{1} gives 3. */
    public static int electrons(String notation) {
        // Only braced superscripts are counted. A bare ^2 would be skipped.
        Matcher m = Pattern.compile("\\^\\{(\\d+)\\}").matcher(notation);
        int sum = 0;
        while (m.find())
            sum += Integer.parseInt(m.group(1));
        return sum;
    }

    /** Arrows drawn in a box diagram; phantom arrows are blank places. */
    public static int arrows(String diagram) {
        // Each phantom is assumed to wrap one arrow, so its count is subtracted.
        return count(diagram, "arrow}") - count(diagram, "\\phantom{");
    }

    public static int count(String text, String part) {
        // The limit of -1 keeps trailing empty parts, so a match at the very end still counts. For
        // example, "a,b," split on "," gives 3 parts and 2 matches.
        return text.split(Pattern.quote(part), -1).length - 1;
    }
}
