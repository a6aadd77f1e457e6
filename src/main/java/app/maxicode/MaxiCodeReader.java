/*
 * Reads a MaxiCode symbol that fills the image without rotation or distortion, as the PURE_BARCODE
 * hint promises. It finds the box around all set pixels and samples it into a 30 by 33 module
 * grid, offsetting odd rows by half a module for the hexagonal layout. It passes that grid and the
 * hints to the decoder, then wraps the decoder's text, raw bytes and error correction level in a
 * Result with no result points.
 */
package app.maxicode;

import java.util.Map;

import zxing.BarcodeFormat;
import zxing.DecodeHintType;
import zxing.Reader;
import zxing.Result;
import zxing.ResultMetadataType;
import zxing.ResultPoint;

import common.BitMatrix;
import common.DecoderResult;

public final class MaxiCodeReader implements Reader {
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final w6.a_2 decoder = new w6.a_2(0);

    @Override
    public final Result a(p5.c_2 image, Map map) throws l6.h_2 {
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            // Without the PURE_BARCODE hint the reader does not try to locate the symbol and fails
            // at once.
            throw l6.h_2.c;
        }
        BitMatrix bits = image.i();
        int minX = bits.width;
        int maxX = -1;
        int minY = bits.height;
        int maxY = -1;
        for (int y = 0; y < bits.height; y++) {
            // rowSize counts 32-bit words per row, so word x covers columns 32x to 32x+31, with
            // bit n at column 32x+n.
            for (int x = 0; x < bits.rowSize; x++) {
                int theBits = bits.bits[bits.rowSize * y + x];
                if (theBits != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    int xOffset = x << 5;
                    if (xOffset < minX) {
                        int unsetBit = 0;
                        // Shifting left by 31-n leaves only bits 0..n, so the loop stops at the
                        // lowest set bit. For word 0x10 at x=1, unsetBit is 4 and minX can become
                        // 36.
                        while ((theBits << (31 - unsetBit)) == 0) {
                            unsetBit++;
                        }
                        if ((xOffset + unsetBit) < minX) {
                            minX = xOffset + unsetBit;
                        }
                    }
                    if ((xOffset + 31) > maxX) {
                        int unsetBit2 = 31;
                        // The unsigned shift moves down from bit 31 to the highest set bit, so for
                        // the same word 0x10 maxX can become 36.
                        while ((theBits >>> unsetBit2) == 0) {
                            unsetBit2--;
                        }
                        if ((xOffset + unsetBit2) > maxX) {
                            maxX = xOffset + unsetBit2;
                        }
                    }
                }
            }
        }
        // When no pixel is set, maxX and maxY stay -1 and the rectangle is null, so the decode
        // fails. Otherwise it holds left, top, width and height.
        int[] enclosingRectangle = ((maxX < minX) || (maxY < minY)) ? null : new int[] {minX, minY, maxX - minX + 1, maxY - minY + 1};
        if (enclosingRectangle == null) {
            throw l6.h_2.c;
        }
        int i = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        BitMatrix matrix = new BitMatrix(30, 33);
        for (int y2 = 0; y2 < 33; y2++) {
            // Samples the centre of each of the 33 rows. With height 99, row 0 reads iy 1 and row
            // 32 reads iy 97.
            int iy = ((height * y2) + (height / 2)) / 33;
            for (int x2 = 0; x2 < 30; x2++) {
                // Odd rows add half the width over 30 to reach the shifted hexagon centres. With
                // width 90, column 0 reads ix 1 on even rows and ix 3 on odd rows.
                int ix = ((x2 * width) + (width / 2) + (((y2 & 1) * width) / 2)) / 30;
                if (bits.get(ix + i, iy + top)) {
                    matrix.set(x2, y2);
                }
            }
        }
        DecoderResult decoderResult = this.decoder.b(matrix, map);
        ResultPoint[] resultPoints = NO_POINTS;
        BarcodeFormat barcodeFormat = BarcodeFormat.MAXICODE;
        String text = decoderResult.text;
        byte[] rawBytes = decoderResult.rawBytes;
        Result result = new Result(text, rawBytes, resultPoints, barcodeFormat);
        String ecLevel = decoderResult.ecLevel;
        // The error correction level is attached only when the decoder reported one.
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public final void reset() {
    }

}
