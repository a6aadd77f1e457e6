package alarm;

import com.sellefen.deLate.app.service.TileServiceResult;

import lookup.KindLookup;

/**
 * The enum whose ordinals app.ui.EnumMapping tabulates: the tile-add results
 * ({@link TileServiceResult}), one table entry per value.
 */
public final class PreferenceKind {
    /** Read once per table entry while EnumMapping builds its table. */
    public static final KindLookup LOOKUP = new KindLookup();

    private PreferenceKind() {}

    /**
     * Returns the TileServiceResult constants in ordinal order, which is the order of
     * EnumMapping's table entries.
     */
    public static TileServiceResult[] values() {
        return TileServiceResult.values();
    }
}
