// Stand-in for emoji2's EmojiCompatInitializer default loader (shrunk name, kind 2): loads with the
// application context.
package androidx.emoji2.text;

import android.content.Context;

public class l_2 {
    public final Context a;
    public final int b;

    public l_2(Context context, int kind) {
        a = context.getApplicationContext();
        b = kind;
    }
}
