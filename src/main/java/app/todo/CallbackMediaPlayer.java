package app.todo;

import android.media.MediaPlayer;

import j9.a_2;

public final class CallbackMediaPlayer extends MediaPlayer {

    public a_2 startCallback;

    @Override
    public final void start() {
        try {
            super.start();
            a_2 startCallback = this.startCallback;
            if (startCallback != null) {
                startCallback.invoke();
            }
        } catch (Exception ignored) {
        }
    }
}
