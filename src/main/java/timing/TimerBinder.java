package timing;

import android.os.Binder;

import com.sellefen.deLate.app.timersstuff.TimerService;

/**
 * Hands the running TimerService to clients that bind to it.
 */
public final class TimerBinder extends Binder {
    /**
     * Bound clients reach the service through this field. It is set once in the constructor.
     */
    public final TimerService service;

    public TimerBinder(TimerService service) {
        this.service = service;
    }
}
