/*
 * A MediaPlayer whose start() runs startCallback, when one is set, after a successful start. It
 * swallows any exception from starting or from the callback, so a failed start reports nothing.
 */
package app.todo;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class CallbackMediaPlayer extends MediaPlayer {

    public Function0 startCallback;

    @Override
    public final void start() {
        try {
            super.start();
            Function0 startCallback = this.startCallback;
            if (startCallback != null) {
                startCallback.invoke();
            }
        } catch (Exception ignored) {
        }
    }
}
