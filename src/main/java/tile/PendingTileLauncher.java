/*
 * Static helper through which a quick settings TileService launches a PendingIntent and collapses
 * its panel.
 */
package tile;

import android.app.PendingIntent;
import android.service.quicksettings.TileService;

public abstract class PendingTileLauncher {

    public static void startActivity(final TileService tileService, final PendingIntent pendingIntent) {  tileService.startActivityAndCollapse(pendingIntent);
    }
}
