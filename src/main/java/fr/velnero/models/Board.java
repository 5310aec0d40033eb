package fr.velnero.models;

import enums.EnumEntries;
import enums.EnumEntriesList;

public enum Board {
    DECK, SB, MAYBE;

    private static final EnumEntries ENTRIES;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        // The entries list is built once at class load, so getEntries always returns the same
        // instance.
        Object[] values = values();
        values.getClass();
        ENTRIES = new EnumEntriesList(values());
    }
}
