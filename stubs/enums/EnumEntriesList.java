// Stand-in for Kotlin's EnumEntriesList under a readable name: hands on to kotlin.enums.
package enums;

import java.util.AbstractList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class EnumEntriesList extends AbstractList implements EnumEntries {
    private final List entries;

    public EnumEntriesList(Enum[] entries) {
        this.entries = kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }

    @Override
    public Object get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
