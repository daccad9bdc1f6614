// Stand-in for androidx.emoji's BundledEmojiCompatConfig (not served): no font is bundled, the
// system font draws the emoji.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(Context context) {
        super();
    }
}
