/*
 * Binds i_2 to Card's title getter with no receiver, using flags 0 and the getter's JVM signature.
 */
package kotlin.jvm.internal;

import fr.velnero.models.search.response.Card;

public abstract class j_2 extends i_2 {
    public j_2() {
        super(0, Card.class, b.NO_RECEIVER, "title", "getTitle()Ljava/lang/String;");
    }
}
