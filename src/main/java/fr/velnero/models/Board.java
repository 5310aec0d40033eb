/*
 * Declares three board kinds and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package fr.velnero.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Board {
    DECK, SB, MAYBE;

    private static final EnumEntries ENTRIES;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
