// Stand-in for androidx.emoji's EmojiCompat (not served): init() keeps the configuration; the
// emoji themselves are drawn by the system font.
package androidx.emoji.text;

public class EmojiCompat {

    private static volatile EmojiCompat instance;

    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        instance = new EmojiCompat(config);
        return instance;
    }

    public abstract static class Config {
        protected Config() {
        }
    }
}
