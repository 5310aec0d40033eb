// Stand-in for emoji2's EmojiCompatInitializer default loader (shrunk name, kind 2).
package androidx.emoji2.text;

import android.content.Context;

public class l_2 {
    public l_2(Context context, int kind) {
    }
}
