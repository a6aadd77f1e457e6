/*
 * Callback for a chosen ringtone. It shows the name, stores the uri string in the shared holder,
 * loads that uri into the MediaPlayer so it is ready to play, and resets the play button icon.
 */
package app.ui;

import android.media.MediaPlayer;
import android.net.Uri;

import app.binding.SoundSettingsBinding;

import com.sellefen.deLate.app.R;

public final class RingtonePicker implements kotlin.jvm.functions.Function2 {
    public final SoundSettingsBinding binding;
    public final kotlin.jvm.internal.Ref.ObjectRef ringtoneUri;
    public final MediaPlayer player;
    public final TimerFragment owner;

    public RingtonePicker(SoundSettingsBinding binding, kotlin.jvm.internal.Ref.ObjectRef ringtoneUri, MediaPlayer player, TimerFragment owner) {
        this.binding = binding;
        this.ringtoneUri = ringtoneUri;
        this.player = player;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            String name = (String) obj;
            String uri = (String) obj2;
            SoundSettingsBinding binding = this.binding;
            kotlin.jvm.internal.Ref.ObjectRef ringtoneUri = this.ringtoneUri;
            MediaPlayer player = this.player;
            androidx.fragment.app.Fragment fragment = this.owner;
            binding.ringtoneName.setText(name);
            // The uri is stored before loading, so if preparation fails, the holder and the label
            // already show the new choice.
            ringtoneUri.element = uri;
            // reset puts the player back into its idle state, the only state in which
            // setDataSource is accepted, whatever it was doing before.
            player.reset();
            player.setDataSource(fragment.requireContext(), Uri.parse(uri));
            // prepare loads synchronously on the calling thread. An IOException from it is
            // rethrown unchecked through sneakyThrow.
            player.prepare();
            binding.playButton.setImageResource(R.drawable.ic_play);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. IOException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
