/*
 * Static helper through which a quick settings TileService starts an Intent's activity and
 * collapses its panel.
 */
package tile;

import android.content.Intent;
import android.service.quicksettings.TileService;

public abstract class TileLauncher {

    public static void startActivity(final TileService tileService, final Intent intent) {
        tileService.startActivityAndCollapse(intent);
    }
}
