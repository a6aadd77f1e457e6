/*
 * Puts the given TimerService into the foreground with a notification, passing -1 as the service
 * type argument.
 */
package app.timer;

import android.app.Notification;

import com.sellefen.deLate.app.timersstuff.TimerService;

public abstract class ForegroundHelper {
    public static void promoteToForeground(TimerService service, int notificationId, Notification notification) {
        service.startForeground(notificationId, notification, -1);
    }
}
