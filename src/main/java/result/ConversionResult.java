/*
 * Both lists are kept as given, not copied, so later changes to either list show through.
 */
package result;

import java.util.List;

/** The cards a deck list converts to, and its lines that matched no card. */
public final class ConversionResult {
    public final List cards;
    public final List notImported;

    public ConversionResult(List cards, List notImported) {
        this.cards = cards;
        this.notImported = notImported;
    }
}
