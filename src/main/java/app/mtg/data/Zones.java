/*
 * Holds the seven zone names in lowercase in a shared list that is filled once when the class
 * loads.
 */
package app.mtg.data;

import java.util.ArrayList;
import java.util.Collections;

public abstract class Zones {
    public static final ArrayList zones;

    static {
        ArrayList arrayList = new ArrayList();
        zones = arrayList;
        Collections.addAll(arrayList, new String[]{"library","hand","battlefield","graveyard","stack","exile","command"});
    }
}
