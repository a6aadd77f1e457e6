/*
 * Binder that carries an AlarmService, so whoever receives it can call that service directly.
 */
package alarm;

import android.os.Binder;

import com.sellefen.deLate.app.infrastructure.AlarmService;

public final class AlarmBinder extends Binder {
    public final AlarmService service;

    public AlarmBinder(AlarmService service) {
        this.service = service;
    }
}
