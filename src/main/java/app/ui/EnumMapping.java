/*
 * Builds a table once, at class load, that maps each PreferenceKind ordinal to a 1-based case
 * number, and exposes it under two field names that share one array.
 */
package app.ui;

import alarm.PreferenceKind;
import lookup.KindLookup;

// Ordinal-to-case table for switches over PreferenceKind
public abstract class EnumMapping {
    public static final int[] $SwitchMap$alarm$PreferenceKind;

    static {
        // The array is sized to the enum's constant count; a slot that is never written stays 0,
        // which matches no case label.
        int[] ordinals = new int[PreferenceKind.values().length];
        // Each slot is filled in its own try, so a NoSuchFieldError from the field read leaves
        // only that slot at 0 instead of failing class initialization.
        try {
            KindLookup lookup = PreferenceKind.LOOKUP;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KindLookup lookup = PreferenceKind.LOOKUP;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KindLookup lookup = PreferenceKind.LOOKUP;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            KindLookup lookup = PreferenceKind.LOOKUP;
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            KindLookup lookup = PreferenceKind.LOOKUP;
            // Case numbers are the ordinal plus one, so ordinal 4 maps to case 5.
            ordinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            KindLookup lookup = PreferenceKind.LOOKUP;
            ordinals[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            KindLookup lookup = PreferenceKind.LOOKUP;
            ordinals[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            KindLookup lookup = PreferenceKind.LOOKUP;
            ordinals[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            KindLookup lookup = PreferenceKind.LOOKUP;
            ordinals[8] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$alarm$PreferenceKind = ordinals;
    }

    /** The same table under the name TileServiceResultConsumer reads (the tile-add results). */
    public static final int[] $SwitchMap$v7$q_2 = $SwitchMap$alarm$PreferenceKind;
}
