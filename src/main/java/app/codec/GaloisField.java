/*
 * Precomputes exponent and logarithm tables for a binary finite field of the given size, so that
 * multiply and inverse each need only a table lookup. The constructor walks the powers of 2. Each
 * step doubles the value and, once the value reaches size, reduces it with primitive. The shared
 * constants are built once at class load, and this class never writes the tables after its
 * constructor.
 */
package app.codec;

import p5.c_2;

public final class GaloisField {

    public static final GaloisField FIELD_4201 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1033 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_67 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_19 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_285 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_301 = new GaloisField(301, 256, 1);
    public static final GaloisField QR_CODE_FIELD = FIELD_301;
    public static final GaloisField DATA_MATRIX_FIELD = FIELD_67;

    public final int[] expTable;
    public final int[] logTable;
    public final c_2 one;
    public final c_2 zero;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            // When doubling reaches size, XOR with primitive reduces the value and the mask keeps
            // it below size. Example with size 16 and primitive 19: 8 doubles to 16, 16 ^ 19 = 3,
            // and 3 & 15 = 3.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // The loop stops before size - 1, so every log it records lies in 0..size-2, the same
        // range multiply reduces into.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new c_2(this, new int[]{0});
        one = new c_2(this, new int[]{1});
    }

    /**
     * The logs of a and the result add up to size - 1, which multiply reduces modulo size - 1 to
     * 0, so the product is expTable[0] = 1. Zero has no inverse, so it throws.
     */
    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    /**
     * Multiplies by adding logs modulo size - 1. Zero has no log, so it is answered first. Example
     * with size 16: logs 10 and 9 sum to 19, and 19 % 15 = 4.
     */
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public final String toString() {
        return "" + Integer.toHexString(primitive) + "" + size + "";
    }
}
