/*
 * Collects string parts and joins them with a delimiter that starts empty and can be changed,
 * dropping consecutive repeats.
 */
package com.miderix.exercisegen.model;

import com.google.common.base.Preconditions;
import java.util.ArrayList;

public class TextBuilder {
    private ArrayList<String> parts;
    private String delimiter;

    public TextBuilder() {
        parts = new ArrayList<>();
        delimiter = "";
    }

    public void add(String part) {
        parts.add(Preconditions.checkNotNull(part));
    }

    public String build() {
        if (parts.isEmpty())
            return "";
        StringBuilder builder = new StringBuilder();
        builder.append(parts.get(0));
        for (int i = 1; i < parts.size(); i++) {
            // Only a part equal to the one just before it is dropped: parts a, a, b, a with
            // delimiter ", " build "a, b, a".
            if (!parts.get(i).equals(parts.get(i - 1))) {
                builder.append(delimiter)
                        .append(parts.get(i));
            }
        }
        return builder.toString();
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = Preconditions.checkNotNull(delimiter);
    }
}
