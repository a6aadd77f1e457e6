package alarm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.color.DynamicColors;

import java.util.Locale;

import app.async.UiRunnable;
import app.ui.AlarmUtils;

/**
 * Reads the app-wide settings (theme, language, calendar, auto-dismiss) from the app's preferences
 * and applies them to activities and contexts.
 */
public final class PreferenceReader {
    /** Accent themes in the order of the theme picker; the index is stored under "theme". */
    private static final String[] THEMES = {"auto", "caramel", "orchid", "livid", "pistachio", "salmon", "mint", "sky", "emerald", "bnw"};

    /** The stored theme, loaded by App before any activity is created. */
    public static int theme = 1;

    public final Context context;
    public final SharedPreferences.Editor editor;

    public PreferenceReader(Context context) {
        this.context = context;
        this.editor = AlarmUtils.prefs(context).edit();
    }

    /** Applies the stored theme and language to a new activity, then records its colors for widgets and services. */
    public void applyTo(Activity activity) {
        // Theme 0 follows the device's dynamic colors where they are supported; any value outside
        // THEMES leaves the activity's own theme untouched.
        if (theme == 0) {
            DynamicColors.applyToActivityIfAvailable(activity);
        } else if (theme > 0 && theme < THEMES.length) {
            // The style is looked up by the accent's name, so each entry in THEMES must match a
            // style resource. getIdentifier returns 0 when no style matches, and setTheme is then
            // skipped.
            int style = activity.getResources().getIdentifier(THEMES[theme], "style", activity.getPackageName());
            if (style != 0) activity.setTheme(style);
        }
        // Runs after setTheme, on the activity's own resources, so its strings and layout
        // direction follow the stored language.
        applyLanguage(activity);
        // Posted to the main looper rather than run now, so task 21 runs after the current
        // main-thread message, such as the activity's creation, has finished.
        new Handler(Looper.getMainLooper()).post(new UiRunnable(21, activity, this));
    }

    /** The language code in use: the stored "language" ("en", "fa"), or the system's for "auto". */
    public String getLanguage() {
        String language = (String) AlarmUtils.getPreference(context, "language", "auto");
        // A missing or empty value is treated like "auto". The null test comes first so that
        // equals is never called on null.
        if (language == null || language.equals("auto") || language.isEmpty()) {
            // Resources.getSystem() keeps the device's configuration, which applyLanguage never
            // changes, so "auto" keeps following the system even after a language was forced here.
            return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        }
        return language;
    }

    public String locale() {
        return getLanguage();
    }

    public String readLocale() {
        return getLanguage();
    }

    /** Puts the stored language into this context's resources and the default locale. */
    public void applyLanguage() {
        applyLanguage(context);
    }

    public void applyLocale() {
        applyLanguage();
    }

    public void applyDefaults() {
        applyLanguage();
    }

    public void reload() {
        applyLanguage();
    }

    private void applyLanguage(Context target) {
        // The locale is built from a bare language code with no country, e.g. "fa".
        Locale locale = new Locale(getLanguage());
        // Changes the default locale for the whole process, so formatting outside these resources
        // follows it too.
        Locale.setDefault(locale);
        Resources resources = target.getResources();
        // Works on a copy so the live configuration is not changed in place before
        // updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Layout direction follows the locale, so "fa" lays out right to left.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** "shamsi" (the Persian calendar) or "gregorian"; Persian users get shamsi until they choose. */
    public String getCalendarType() {
        // The key "shamsi" holds the calendar name. The default is worked out again on each read,
        // so it tracks the language until a value is stored.
        return (String) AlarmUtils.getPreference(context, "shamsi", getLanguage().equals("fa") ? "shamsi" : "gregorian");
    }

    public String getCalendar() {
        return getCalendarType();
    }

    public String calendarType() {
        return getCalendarType();
    }

    /** Counts app launches under "openTimes". */
    public void markLaunched() {
        int openTimes = (Integer) AlarmUtils.getPreference(context, "openTimes", 0);
        AlarmUtils.savePreference(context, "openTimes", openTimes + 1);
    }

    /** Minutes a ringing alarm waits before it is dismissed by itself ("autoDismiss"); -1 is off. */
    private int autoDismissMinutes() {
        return (Integer) AlarmUtils.getPreference(context, "autoDismiss", 10);
    }

    /** The auto-dismiss delay in milliseconds, or -1 when auto-dismiss is off. */
    public int autoDismissDelay() {
        int minutes = autoDismissMinutes();
        // The minutes are converted to milliseconds, e.g. 10 minutes gives 600000. The result
        // stays within int range up to 35791 minutes.
        return minutes == -1 ? -1 : minutes * 60_000;
    }

    /** The auto-dismiss delay as shown to the user, e.g. "10 min". */
    public String autoDismissDelayText() {
        // Only the digits are localized; " min" is always appended as is.
        return AlarmUtils.localizeDigits(String.valueOf(autoDismissMinutes())) + " min";
    }

    /** The stored accent theme's name ("caramel", "mint" ...), as the settings' accent row shows it. */
    public String readChoice() {
        int index = (Integer) AlarmUtils.getPreference(context, "theme", 1);
        // A stored index outside THEMES falls back to 1 ("caramel"), so a bad value cannot throw
        // here.
        return THEMES[index >= 0 && index < THEMES.length ? index : 1];
    }

    /** Stores the accent theme chosen by its index in the picker under "theme"; it applies from the next start. */
    public void saveIndex(Context context, int index) {
        // Writes through the context passed in, not this.context. The static theme that applyTo
        // reads is left unchanged.
        AlarmUtils.savePreference(context, "theme", index);
    }
}
