/*
 * Fixed table of 30 versions, each with a version number, a width and height, a data width and
 * height, and an ecBlocks value. The first 24 rows are square, while rows 25 to 30 have a width
 * that differs from the height. The constructor derives totalCodewords from ecBlocks once, so a
 * caller can pick a row from VERSIONS and read its sizes and codeword count directly.
 */
package app.model;

import h.p_2;

import app.views.s_2;

public final class QrVersion {
    public final int version;
    public final int width;
    public final int height;
    public final int dataWidth;
    public final int dataHeight;
    public final p_2 ecBlocks;
    public final int totalCodewords;

    /**
     * Rows run in version order from 1, so the row for version v is at index v - 1.
     */
    public static final QrVersion[] VERSIONS = new QrVersion[]{
        new QrVersion(1, 10, 10, 8, 8, new p_2(5, (new s_2(1, 3)), 0)),
        new QrVersion(2, 12, 12, 10, 10, new p_2(7, (new s_2(1, 5)), 0)),
        new QrVersion(3, 14, 14, 12, 12, new p_2(10, (new s_2(1, 8)), 0)),
        new QrVersion(4, 16, 16, 14, 14, new p_2(12, (new s_2(1, 12)), 0)),
        new QrVersion(5, 18, 18, 16, 16, new p_2(14, (new s_2(1, 18)), 0)),
        new QrVersion(6, 20, 20, 18, 18, new p_2(18, (new s_2(1, 22)), 0)),
        new QrVersion(7, 22, 22, 20, 20, new p_2(20, (new s_2(1, 30)), 0)),
        new QrVersion(8, 24, 24, 22, 22, new p_2(24, (new s_2(1, 36)), 0)),
        new QrVersion(9, 26, 26, 24, 24, new p_2(28, (new s_2(1, 44)), 0)),
        new QrVersion(10, 32, 32, 14, 14, new p_2(36, (new s_2(1, 62)), 0)),
        new QrVersion(11, 36, 36, 16, 16, new p_2(42, (new s_2(1, 86)), 0)),
        new QrVersion(12, 40, 40, 18, 18, new p_2(48, (new s_2(1, 114)), 0)),
        new QrVersion(13, 44, 44, 20, 20, new p_2(56, (new s_2(1, 144)), 0)),
        new QrVersion(14, 48, 48, 22, 22, new p_2(68, (new s_2(1, 174)), 0)),
        new QrVersion(15, 52, 52, 24, 24, new p_2(42, (new s_2(2, 102)), 0)),
        new QrVersion(16, 64, 64, 14, 14, new p_2(56, (new s_2(2, 140)), 0)),
        new QrVersion(17, 72, 72, 16, 16, new p_2(36, (new s_2(4, 92)), 0)),
        new QrVersion(18, 80, 80, 18, 18, new p_2(48, (new s_2(4, 114)), 0)),
        new QrVersion(19, 88, 88, 20, 20, new p_2(56, (new s_2(4, 144)), 0)),
        new QrVersion(20, 96, 96, 22, 22, new p_2(68, (new s_2(4, 174)), 0)),
        new QrVersion(21, 104, 104, 24, 24, new p_2(56, (new s_2(6, 136)), 0)),
        new QrVersion(22, 120, 120, 18, 18, new p_2(68, (new s_2(6, 175)), 0)),
        new QrVersion(23, 132, 132, 20, 20, new p_2(62, (new s_2(8, 163)), 0)),
        new QrVersion(24, 144, 144, 22, 22, new p_2(62, (new s_2(8, 156)), (new s_2(2, 155)))),
        new QrVersion(25, 8, 18, 6, 16, new p_2(7, (new s_2(1, 5)), 0)),
        new QrVersion(26, 8, 32, 6, 14, new p_2(11, (new s_2(1, 10)), 0)),
        new QrVersion(27, 12, 26, 10, 24, new p_2(14, (new s_2(1, 16)), 0)),
        new QrVersion(28, 12, 36, 10, 16, new p_2(18, (new s_2(1, 22)), 0)),
        new QrVersion(29, 16, 36, 14, 16, new p_2(24, (new s_2(1, 32)), 0)),
        new QrVersion(30, 16, 48, 14, 22, new p_2(28, (new s_2(1, 49)), 0))
    };


    public QrVersion(int version, int width, int height, int dataWidth, int dataHeight, p_2 ecBlocks) {
        this.version = version;
        this.width = width;
        this.height = height;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.ecBlocks = ecBlocks;

        // totalCodewords is the sum, over each entry in ecBlocks.c, of the entry's a() times
        // (ecBlocks.b plus the entry's b()). For instance, with b of 5 and a single entry whose
        // a() is 1 and b() is 3, the total is 1 × (5 + 3) = 8.
        int sum = 0;
        int ecCodewords = ecBlocks.b;
        // The c field is cast to an array of s_2, so it must hold one when this runs.
        s_2[] ecbArray = (s_2[])ecBlocks.c;

        for(s_2 ecBlock : ecbArray) {
            sum += ecBlock.a() * (ecCodewords + ecBlock.b());
        }

        this.totalCodewords = sum;
    }


    @Override
    public final String toString() {
        // Returns only the version number, such as "7".
        return String.valueOf(this.version);
    }
}
