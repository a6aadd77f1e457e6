/*
 * Consumer of an Integer result, used in two modes. Mode 0 logs a failed request to add a quick
 * settings tile, then looks up the TileServiceResult whose code equals the reported number. An
 * unknown code ends there, and each known result returns without further action. Any other mode
 * takes the value and does nothing with it.
 */
package app.ui;

import android.util.Log;

import com.sellefen.deLate.app.EnhanceActivity;
import com.sellefen.deLate.app.service.TileServiceResult;

import java.util.function.Consumer;

public final class TileServiceResultConsumer implements Consumer {
    public final int mode;

    public TileServiceResultConsumer(int i) {
        this.mode = i;
    }

    @Override // java.util.function.Consumer
    public final void accept(java.lang.Object obj) {
        switch (this.mode) {
            case 0:
                Integer num = (Integer) obj;
                int i = AlarmsFragment.DEFAULT_INDEX;
                Log.d("TAG", "requestAddTileService failure: resultCodeFailure: " + num);
                TileServiceResult.Companion companion = TileServiceResult.Companion;
                // A null code fails here, before unboxing.
                kotlin.jvm.internal.Intrinsics.checkNotNull(num);
                int code = num;
                companion.getClass();
                // Find the result whose code matches the reported failure code
                TileServiceResult result = null;
                // Linear scan over the enum: the first constant with a matching code wins, and
                // null means no match.
                for (TileServiceResult candidate : TileServiceResult.values()) {
                    if (candidate.code == code) {
                        result = candidate;
                        break;
                    }
                }
                // No match maps to -1 and returns quietly; a constant missing from the switch map
                // falls to default and throws NoWhenBranchMatchedException.
                switch (result == null ? -1 : EnumMapping.$SwitchMap$v7$q_2[result.ordinal()]) {
                    case -1:
                        return;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        result.name();
                        return;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            default:
                Integer value = (Integer) obj;
                int stable = EnhanceActivity.$stable;
                return;
        }
    }
}
