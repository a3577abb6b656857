package com.mikepenz.aboutlibraries;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AboutLibraries' LibsBuilder (the served AboutLibraries needs artifacts that are
 * not served here). It keeps the display flags that the app sets by their short setter names;
 * the stand-in's list (ui.LibsSupportFragment) is the same whichever flags are set.
 */
public class LibsBuilder implements Serializable {
    private final Map<String, Boolean> flags = new LinkedHashMap<>();

    public LibsBuilder Q(boolean value) {
        flags.put("Q", value);
        return this;
    }

    public LibsBuilder R(boolean value) {
        flags.put("R", value);
        return this;
    }

    public LibsBuilder S(boolean value) {
        flags.put("S", value);
        return this;
    }

    public LibsBuilder T(boolean value) {
        flags.put("T", value);
        return this;
    }

    public LibsBuilder U(boolean value) {
        flags.put("U", value);
        return this;
    }
}
