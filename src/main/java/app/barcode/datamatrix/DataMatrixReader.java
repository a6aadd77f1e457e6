/*
 * Decodes a symbol from the bit matrix returned by patternLock.i(), taking one of two paths
 * depending on whether the hints map has a PURE_BARCODE key. Without that key, it compares
 * detector.G results between four entries from the finder to pick three points plus a fourth,
 * derives even grid dimensions and samples a grid through ga.b_2.D. With the key, it measures a
 * module size from the first run of set bits and samples module centres directly. Both paths hand
 * the sampled bits to the single shared decoder field and wrap the decoded text, bytes, points and
 * optional metadata into an l_2 tagged DATA_MATRIX.
 */
package app.barcode.datamatrix;

import c5.b_2;
import l6.d_2;
import l6.h_2;
import l6.j_2;
import l6.l_2;
import l6.m_2;
import l6.n_2;
import p5.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements j_2 {

    /**
     * Shared zero-length array returned as the points of every pure-path result, so that path
     * allocates no point array per call.
     */
    public static final n_2[] emptyPoints = new n_2[0];
    /**
     * Built once with argument 8 and reused by both paths of every call to a.
     */
    public final b_2 decoder = new b_2(8);

    @Override
    public final void reset() {
    }

    @Override
    public final l6.l_2 a(c_2 patternLock, Map map) throws l6.b_2, d_2, h_2 {
        p6.d_2 decoderResult;
        n_2[] points;

        if (map == null || !map.containsKey(l6.c_2.PURE_BARCODE)) {
            p6.b_2 matrix = patternLock.i();

            c_2 detector = new c_2(matrix);
            q6.a_2 finder = (q6.a_2) detector.c;

            // Indices 0 to 3 are read, so b() must return at least four entries or an
            // ArrayIndexOutOfBoundsException escapes.
            n_2[] corners = finder.b();
            n_2 one = corners[0];
            n_2 two = corners[1];
            n_2 three = corners[2];
            n_2 four = corners[3];

            // The four pairs leave out one–four and two–three, and the list is sorted so that only
            // its first two entries decide the points below.
            ArrayList<u6.a_2> transitions = new ArrayList<u6.a_2>(4);
            transitions.add(detector.G(one, two));
            transitions.add(detector.G(one, three));
            transitions.add(detector.G(two, four));
            transitions.add(detector.G(three, four));

            Collections.sort(transitions, new u6.b_2());

            u6.a_2 dist0 = transitions.get(0);
            u6.a_2 dist1 = transitions.get(1);

            // The loop below expects the key shared by both chosen results to carry 2 and every
            // other key some other value.
            HashMap<n_2, Integer> pointA = new HashMap<n_2, Integer>();
            detector.p(pointA, dist0.a);
            detector.p(pointA, dist0.b);
            detector.p(pointA, dist1.a);
            detector.p(pointA, dist1.b);

            n_2 pointB = null;
            n_2 pointC = null;
            n_2 pointD = null;
            // A key with value 2 becomes pointC, the first other key becomes pointB and the next
            // becomes pointD, so any later extra key overwrites pointD.
            for (Map.Entry<n_2, Integer> entry : pointA.entrySet()) {
                n_2 key = (n_2) entry.getKey();
                Integer value = (Integer) entry.getValue();
                if (value == 2) {
                    pointC = key;
                } else if (pointB == null) {
                    pointB = key;
                } else {
                    pointD = key;
                }
            }

            // Two results with no shared end, such as one–two with three–four, leave no value of
            // 2, so pointC stays null and h_2.c is thrown.
            if (pointB == null || pointC == null || pointD == null) {
                throw h_2.c;
            }

            n_2[] threePoints = {pointB, pointC, pointD};
            // n_2.b reorders the array in place, so the roles of B, C and D come from that order
            // and not from the HashMap iteration order.
            n_2.b(threePoints);

            pointB = threePoints[0];
            pointC = threePoints[1];
            pointD = threePoints[2];

            // The corner that is not an end of the two edges with the fewest transitions
            n_2 pointE = !pointA.containsKey(one) ? one : !pointA.containsKey(two) ? two : !pointA.containsKey(three) ? three : four;

            u6.a_2 dist2 = detector.G(pointD, pointE);
            u6.a_2 dist3 = detector.G(pointB, pointE);

            // Odd counts are rounded up to even before 2 is added, so c = 13 gives 14 and then 16,
            // while c = 12 gives 14.
            int fullLength2 = dist2.c;
            if ((fullLength2 & 1) == 1) {
                fullLength2++;
            }
            fullLength2 += 2;

            int fullLength3 = dist3.c;
            if ((fullLength3 & 1) == 1) {
                fullLength3++;
            }
            fullLength3 += 2;

            int dimensionTop;
            int dimensionRight;
            float sampleX3;
            float sampleY3;
            float sampleX2;
            float sampleY2;
            float sampleX1;
            float sampleY1;
            float sampleX0;
            float sampleY0;
            float sampleX4;
            float sampleY4;
            p6.b_2 image;

            // Roughly square symbol: both sides get the same dimension
            if (fullLength2 * 4 < fullLength3 * 7 && fullLength3 * 4 < fullLength2 * 7) {
                // Each candidate shifts E along E−D (or E−B) by dist/dx; a zero dx gives infinite
                // or NaN floats rather than an exception.
                float dist = (float) z6.a_2.Q(n_2.a(pointC, pointB))
                        / Math.min(fullLength3, fullLength2);
                float dx = z6.a_2.Q(n_2.a(pointD, pointE));
                n_2 newPoint0 = new n_2(pointE.a + (pointE.a - pointD.a) / dx
                        * dist, pointE.b + (pointE.b - pointD.b) / dx
                        * dist);
                float distY = (float) z6.a_2.Q(n_2.a(pointC, pointD))
                        / Math.min(fullLength3, fullLength2);
                float dy = z6.a_2.Q(n_2.a(pointB, pointE));
                n_2 newPoint1 = new n_2(pointE.a + (pointE.a - pointB.a) / dy
                        * distY, pointE.b + (pointE.b - pointB.b) / dy
                        * distY);
                // If only one candidate passes detector.q, that one is taken; if neither passes, E
                // is kept; if both pass, the one with the smaller |G(D,p).c − G(B,p).c| wins, and
                // ties go to newPoint0.
                if (!detector.q(newPoint0)) {
                    if (detector.q(newPoint1)) {
                        pointE = newPoint1;
                    }
                } else if (detector.q(newPoint1)) {
                    u6.a_2 item3 = detector.G(pointD, newPoint0);
                    u6.a_2 item2 = detector.G(pointB, newPoint0);
                    u6.a_2 item5 = detector.G(pointD, newPoint1);
                    u6.a_2 item4 = detector.G(pointB, newPoint1);
                    pointE = Math.abs(item3.c - item2.c)
                            <= Math.abs(item5.c - item4.c) ? newPoint0 : newPoint1;
                } else {
                    pointE = newPoint0;
                }

                u6.a_2 item5 = detector.G(pointD, pointE);
                u6.a_2 item4 = detector.G(pointB, pointE);

                // Adding 1 and rounding up to even gives 14 for a maximum of 13 and 16 for 14;
                // both sides then share this value.
                dimensionTop = Math.max(item5.c, item4.c) + 1;
                if ((dimensionTop & 1) == 1) {
                    dimensionTop++;
                }

                dimensionRight = dimensionTop;
                image = (p6.b_2) detector.b;
            } else {
                float dist = (float) z6.a_2.Q(n_2.a(pointC, pointB))
                        / fullLength2;
                float dx = z6.a_2.Q(n_2.a(pointD, pointE));
                n_2 newPoint0 = new n_2(pointE.a + (pointE.a - pointD.a) / dx
                        * dist, pointE.b + (pointE.b - pointD.b) / dx
                        * dist);
                float distY = (float) z6.a_2.Q(n_2.a(pointC, pointD))
                        / fullLength3;
                float dy = z6.a_2.Q(n_2.a(pointB, pointE));
                n_2 newPoint1 = new n_2(pointE.a + (pointE.a - pointB.a) / dy
                        * distY, pointE.b + (pointE.b - pointB.b) / dy
                        * distY);
                if (!detector.q(newPoint0)) {
                    if (detector.q(newPoint1)) {
                        pointE = newPoint1;
                    }
                } else if (detector.q(newPoint1)) {
                    // Each candidate is scored by its total deviation from fullLength2 and
                    // fullLength3, and ties go to newPoint0.
                    int fullAdjust2 = Math.abs(fullLength2 - detector.G(pointD,
                            newPoint0).c) + Math.abs(fullLength3 - detector.G(
                            pointB, newPoint0).c);
                    int fullAdjust3 = Math.abs(fullLength2 - detector.G(pointD,
                            newPoint1).c) + Math.abs(fullLength3 - detector.G(
                            pointB, newPoint1).c);
                    pointE = fullAdjust2 <= fullAdjust3 ? newPoint0 : newPoint1;
                } else {
                    pointE = newPoint0;
                }

                u6.a_2 item5 = detector.G(pointD, pointE);
                u6.a_2 item4 = detector.G(pointB, pointE);

                // Unlike the square branch, nothing is added here; each side is only rounded up to
                // even on its own.
                dimensionTop = item5.c;
                if ((dimensionTop & 1) == 1) {
                    dimensionTop++;
                }

                dimensionRight = item4.c;
                if ((dimensionRight & 1) == 1) {
                    dimensionRight++;
                }

                image = (p6.b_2) detector.b;
            }

            // The source corners run from 0.5 to dimension − 0.5 and are paired in order with D,
            // E, B and C; the pairs must stay matched when either list changes.
            sampleX3 = (float) dimensionTop - 0.5F;
            sampleY3 = (float) dimensionRight - 0.5F;

            sampleX2 = pointD.a;
            sampleY2 = pointD.b;
            sampleX1 = pointE.a;
            sampleY1 = pointE.b;
            sampleX0 = pointB.a;
            sampleY0 = pointB.b;
            sampleX4 = pointC.a;
            sampleY4 = pointC.b;

            p6.b_2 bits = ga.b_2.D(image, dimensionTop, dimensionRight, g0.a_2.c(0.5F,
                    0.5F, sampleX3, 0.5F, sampleX3, sampleY3, 0.5F,
                    sampleY3, sampleX2, sampleY2, sampleX1, sampleY1,
                    sampleX0, sampleY0, sampleX4, sampleY4));
            // Points are reported in the order D, C, B, E.
            points = new n_2[]{pointD, pointC, pointB, pointE};

            // Exceptions thrown by decoder.c propagate unchanged to the caller.
            decoderResult = decoder.c(bits);

        } else {
            // Pure barcode: sample the center of each module directly
            p6.b_2 matrix = patternLock.i();

            // matrix.a bounds the rightward scan below.
            int left = matrix.a;

            int[] topLeft = matrix.e();
            int[] bottomRight = matrix.c();

            if (topLeft == null || bottomRight == null) {
                throw h_2.c;
            }

            int u = topLeft[0];
            int v = topLeft[1];

            // Walks right from topLeft while matrix.b holds; reaching matrix.a means the run never
            // ended, and a run of zero means the first cell was already clear.
            while (u < left && matrix.b(u, v)) {
                u++;
            }
            if (u == left) {
                throw h_2.c;
            }

            int moduleSize = u - topLeft[0];
            if (moduleSize == 0) {
                throw h_2.c;
            }

            int top = topLeft[1];
            int bottom = bottomRight[1];

            // Both bounds are inclusive, hence the +1; for x from 10 to 49 the width is 40, which
            // gives 10 modules at module size 4.
            int width = bottomRight[0] - topLeft[0] + 1;
            int height = bottom - top + 1;

            int dimensionRight = width / moduleSize;
            int dimensionTop = height / moduleSize;
            if (dimensionRight <= 0 || dimensionTop <= 0) {
                throw h_2.c;
            }

            // Moving half a module samples each cell at its centre; with module size 4, x is read
            // at 12, 16, 20 and so on.
            int nudge = moduleSize / 2;
            top += nudge;
            u = topLeft[0] + nudge;

            p6.b_2 bits = new p6.b_2(dimensionRight, dimensionTop);
            for (int y = 0; y < dimensionTop; y++) {
                int iOffset = top + y * moduleSize;
                for (int x = 0; x < dimensionRight; x++) {
                    if (matrix.b(u + x * moduleSize, iOffset)) {
                        bits.f(x, y);
                    }
                }
            }

            decoderResult = decoder.c(bits);

            points = emptyPoints;
        }

        l6.a_2 format = l6.a_2.DATA_MATRIX;

        byte[] rawBytes = decoderResult.a;

        String text = decoderResult.b;

        l_2 result = new l_2(text, rawBytes, points, format);

        // Byte segments and the error correction level are attached only when the decoder supplied
        // them.
        List<byte[]> byteSegments = decoderResult.c;
        if (byteSegments != null) {
            result.b(m_2.BYTE_SEGMENTS, byteSegments);
        }

        String eccLevel = decoderResult.d;
        if (eccLevel != null) {
            result.b(m_2.ERROR_CORRECTION_LEVEL, eccLevel);
        }

        return result;
    }


}
