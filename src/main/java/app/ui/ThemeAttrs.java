/*
 * Holds two fixed int tables as public static arrays. The abstract class has no other members and
 * only carries them.
 */
package app.ui;

public abstract class ThemeAttrs {
    /**
     * 24 entries in ascending order. The arrays are shared by reference, so writing an element
     * changes it for every reader.
     */
    public static final int[] themeAttrs = {
            2130968708,
            2130969093,
            2130969215,
            2130969256,
            2130969257,
            2130969457,
            2130969465,
            2130969466,
            2130969469,
            2130969667,
            2130969668,
            2130969674,
            2130969675,
            2130969677,
            2130969679,
            2130969680,
            2130969681,
            2130969682,
            2130969737,
            2130969752,
            2130969753,
            2130969984,
            2130969985,
            2130969986
    };
    /**
     * 17 consecutive values, each one more than the one before.
     */
    public static final int[] accentAttrs = {
            2130969356,
            2130969357,
            2130969358,
            2130969359,
            2130969360,
            2130969361,
            2130969362,
            2130969363,
            2130969364,
            2130969365,
            2130969366,
            2130969367,
            2130969368,
            2130969369,
            2130969370,
            2130969371,
            2130969372
    };
}
