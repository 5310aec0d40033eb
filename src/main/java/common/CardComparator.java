/*
 * Orders History entries by date, descending. compare casts both arguments to History whatever the
 * kind, so it sorts only History elements.
 */
package common;

import fr.velnero.models.History;

import java.util.Comparator;

/**
 * Comparator selected by kind. Kind 3 orders history entries newest first.
 */
public final class CardComparator implements Comparator {
    public final int kind;

    public CardComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Kind 3: the later date comes first.
        return ((History) second).getDate().compareTo(((History) first).getDate());
    }
}
