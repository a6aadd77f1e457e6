/*
 * Immutable pair of ints; note that the constructor takes value before index.
 */
package app.ui;

public final class IntPair {
    public final int index;
    public final int value;

    public IntPair(int value, int index) {
        this.index = index;
        this.value = value;
    }
}
