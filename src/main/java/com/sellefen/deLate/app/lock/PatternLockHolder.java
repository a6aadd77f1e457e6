package com.sellefen.deLate.app.lock;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Small stores kept in the app's preferences, picked by kind:
 * 22 is the premium flag (false until set), 18 the user's custom sentences for the typing challenge.
 */
public final class PatternLockHolder {
    public static final int PREMIUM = 22;
    public static final int SENTENCES = 18;

    private static final String PREMIUM_KEY = "premium";
    private static final String SENTENCES_KEY = "sentences";

    public final Context context;
    public final int kind;

    public PatternLockHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Kind 21: holder of the pattern challenge's lock view (the pattern include of its layout). */
    public View lockView;

    public PatternLockHolder(int kind, View root, View lockView) {
        // The context comes from root, so this instance can read the preferences too.
        this.context = root.getContext();
        this.kind = kind;
        this.lockView = lockView;
    }

    // The app's one preference file (the one AlarmUtils reads and writes)
    private SharedPreferences prefs() {
        // "<package>_preferences" is the default preferences file's name, so AlarmUtils and this
        // class see the same keys.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    // Kind 22: the premium flag

    public boolean isPremium() {
        // False when never set, so a fresh install starts without premium.
        return prefs().getBoolean(PREMIUM_KEY, false);
    }

    public void setPremium(boolean premium) {
        // apply writes to disk in the background, but a read in this process right away already
        // sees the new value.
        prefs().edit().putBoolean(PREMIUM_KEY, premium).apply();
    }

    /**
     * Other names for the premium flag; all three read the same key.
     */
    public boolean isEnabled() {
        return isPremium();
    }

    public boolean isUnlocked() {
        return isPremium();
    }

    public boolean isActive() {
        return isPremium();
    }

    /**
     * Called by the About screen's hidden 20-tap counter. It leaves the premium flag alone: premium
     * comes only from a purchase the billing library reports (MainActivity.checkPremium).
     */
    public void setVisible(boolean visible) {
    }

    // Kind 18: the saved sentences, in the order they were added

    public List<String> getSentences() {
        List<String> sentences = new ArrayList<>();
        try {
            // A missing key reads as "[]", which gives an empty list.
            JSONArray array = new JSONArray(prefs().getString(SENTENCES_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) sentences.add(array.getString(i));
        } catch (JSONException e) {
            // An unreadable store counts as empty.
        }
        // A new list on every call; changing it changes nothing stored until setSentences is
        // called.
        return sentences;
    }

    public void setSentences(List<String> sentences) {
        // Replaces the whole stored list and keeps its order.
        prefs().edit().putString(SENTENCES_KEY, new JSONArray(sentences).toString()).apply();
    }

    public List<String> getAll() {
        // Alias of getSentences.
        return getSentences();
    }

    public List<String> loadLines() {
        return getSentences();
    }
}
