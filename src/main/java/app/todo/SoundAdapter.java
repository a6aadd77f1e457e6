package app.todo;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SoundItemBaseBinding;
import click.ClickDispatcher;
import data.DownloadProgress;
import data.SoundInfo;
import databinding.DataBinder;
import model.SoundMix;
import ui.AlarmUtils;
import app.ui.SliderChangeListener;
import app.util.CommonUtilKt;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import text.split.StringUtils;

public final class SoundAdapter extends RecyclerView.Adapter {
    public final TextView header;
    public final CoordinatorLayout coordinator;
    public final Context context;
    public final SoundMix soundMix;
    public final List sounds;
    public final MainActivity activity;

    public SoundAdapter(Context context, SoundMix soundMix, List sounds, MainActivity activity, TextView header, CoordinatorLayout coordinator) {
        super();
        Intrinsics.checkNotNullParameter(soundMix, "soundMix");
        this.context = context;
        this.soundMix = soundMix;
        this.sounds = sounds;
        this.activity = activity;
        this.header = header;
        this.coordinator = coordinator;
    }

    @Override
    public final int getItemCount() {
        return AlarmUtils.sounds.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PremiumFragment binder = (PremiumFragment) holder;

        int icon = ((Number) ((SoundInfo) AlarmUtils.sounds.get(position)).iconRes).intValue();
        int nameRes = ((Number) ((SoundInfo) AlarmUtils.sounds.get(position)).nameRes).intValue();

        String sound = context.getString(nameRes);
        Intrinsics.checkNotNullExpressionValue(sound, "getString(...)");
        String id = (String) ((SoundInfo) AlarmUtils.sounds.get(position)).name;
        Intrinsics.checkNotNullParameter(id, "nameId");
        boolean premium = AlarmUtils.premiumSounds.contains(id);
        Context holderContext = binder.context;
        Uri soundUri = AlarmUtils.getSoundUri(holderContext, id, "sound");

        SoundItemBaseBinding item = binder.binding;
        item.nameText.setText(sound);

        if (CommonUtilKt.isDownloadFinished(holderContext, id)) {
            item.nameText.setText(holderContext.getString(R.string.downloading));
        }

        item.icon.setImageResource(icon);

        String url = soundUri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        boolean remote = StringUtils.startsWith(url, "http");
        if (!remote) {
            boolean premium1 = (premium && !binder.premium);
            item.premiumBadge.setVisibility(premium1 ? View.VISIBLE : View.GONE);
            item.downloadButton.setVisibility(View.GONE);

            // Look up the mix entry for this sound, if any
            final Iterator iterator = ((Iterable) binder.soundMix.downloads).iterator();
            DownloadProgress d = null;
            while (iterator.hasNext())
            {
                final Object item1 = iterator.next();
                DownloadProgress downloadProgress = (DownloadProgress) item1;
                if (Intrinsics.areEqual(downloadProgress.id, id)) {
                    d = downloadProgress;
                    break;
                }
            }
            if (d != null) {
                float progress = ((Number)d.progress).floatValue();
                binder.binding.volumeSlider.setValue(progress * 10);
                binder.binding.container.setStrokeWidth(5);
                binder.binding.volumeSlider.setVisibility(View.VISIBLE);
                binder.binding.nameText.setVisibility(View.GONE);
            } else {
                binder.binding.container.setStrokeWidth(0);
                binder.binding.volumeSlider.setVisibility(View.GONE);
                binder.binding.nameText.setVisibility(View.VISIBLE);
            }

            item.root.setOnClickListener(new SoundItemListener(binder, id, soundUri));
            item.volumeSlider.a(new SliderChangeListener(1, binder, id));
            return;
        }


        if (!premium || binder.premium) {

            item.premiumBadge.setVisibility(View.GONE);
            item.downloadButton.setVisibility(View.VISIBLE);

            item.root.setOnClickListener(new SoundItemListener(binder, soundUri, id));

        } else {
            item.downloadButton.setVisibility(View.GONE);
            item.premiumBadge.setVisibility(View.VISIBLE);
            item.root.setOnClickListener(new ClickDispatcher(binder, 10));
            item.icon.setImageResource(icon);
        }

        binder.binding.container.setStrokeWidth(0);
        binder.binding.volumeSlider.setVisibility(View.GONE);
        binder.binding.nameText.setVisibility(View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder h(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SoundItemBaseBinding binding = (SoundItemBaseBinding) DataBinder.inflate(LayoutInflater.from(this.context), R.layout.sound_item, parent, false);
        Intrinsics.checkNotNull(binding);
        SoundMix soundMix = this.soundMix;
        List sounds = this.sounds;
        MainActivity activity = this.activity;
        boolean premium = activity.premium;
        TextView header = this.header;
        CoordinatorLayout coordinator = this.coordinator;
        return new PremiumFragment(binding, soundMix, sounds, premium, activity, header, coordinator);
    }
}
