/*
 * Holds an integer index and a byte array; the array is kept by reference, so later changes to it
 * show through.
 */
package app.model;

public final class Block {
    public final int index;
    public final byte[] data;

    public Block(int index, byte[] data, int size) {
        this.index=index;
        this.data=data;
    }

}
