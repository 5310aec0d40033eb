/*
 * Lists the formats as constants and exposes a static lookup object next to them.
 */
package app.search;

import app.meta.FormatLookup;

/** The game formats a deck can be built for; DeckFragment.formatName gives the server's name. */
public enum Format {
    /**
     * Declaration order fixes each constant's ordinal() and the order of values(), so moving a
     * constant changes both.
     */
    STANDARD, PIONEER, MODERN, PAUPER, LEGACY, DUEL_COMMANDER, OLD_SCHOOL, PAUPER_COMMANDER, VINTAGE, COMMANDER;

    /** The companion of the enum. */
    public static final FormatLookup lookup = new FormatLookup();
}
