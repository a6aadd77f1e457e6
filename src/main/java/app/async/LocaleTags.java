/*
 * Turns a comma-separated language-tag string into a platform LocaleList through
 * LocaleList.forLanguageTags.
 */
package app.async;

import android.os.LocaleList;

public abstract class LocaleTags {
    public static LocaleList toLocaleList(String string) {
        return LocaleList.forLanguageTags(string);
    }
}
