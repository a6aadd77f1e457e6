package text.split;

import java.nio.charset.Charset;

public abstract class Charsets {
    /**
     * UTF-8 charset
     */
    public static final Charset UTF_8;

    static {
        // forName throws if a charset is unsupported; these standard ones are always present on
        // the platform.
        UTF_8 = Charset.forName("UTF-8");
        // The other standard charsets are looked up as well but not kept.
        Charset.forName("UTF-16");
        Charset.forName("UTF-16BE");
        Charset.forName("UTF-16LE");
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
    }
}
