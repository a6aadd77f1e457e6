/*
 * Shows the available sounds, each row a data-bound card that can be selected into a mix, offered
 * for download, or locked behind premium. Row count and row data come from the shared
 * AlarmUtils.sounds list. soundMix and the other constructor values are only handed to each
 * PremiumFragment holder. On each bind, whether the sound's URI is remote picks one of three
 * states, and each state sets every view it toggles, so a reused row does not keep another sound's
 * look.
 */
package app.todo;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SoundItemBaseBinding;
import app.ui.clicks2.ClickDispatcher;
import kotlin.Pair;
import data.SoundInfo;
import androidx.databinding.DataBindingUtil;
import app.data.SoundMix;
import app.ui.AlarmUtils;
import app.ui.SliderChangeListener;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SoundAdapter extends RecyclerView.Adapter {
    public final TextView header;
    public final CoordinatorLayout coordinator;
    public final Context context;
    public final SoundMix soundMix;
    public final List sounds;
    public final MainActivity activity;

    /**
     * Only soundMix is checked for null here. activity is read in onCreateViewHolder, so a null
     * activity fails there.
     */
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
        // Counts AlarmUtils.sounds rather than the sounds field, so the count matches the list
        // that onBindViewHolder indexes.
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
        // Premium membership is checked by the sound's name id, not by its display name.
        boolean premium = AlarmUtils.premiumSounds.contains(id);
        Context holderContext = binder.itemView.getContext();
        Uri soundUri = AlarmUtils.getSoundUri(holderContext, id, "sound");

        SoundItemBaseBinding item = binder.binding;
        item.nameText.setText(sound);

        if (AlarmUtils.isDownloadFinished(holderContext, id)) {
            item.nameText.setText(holderContext.getString(R.string.downloading));
        }

        item.icon.setImageResource(icon);

        String url = soundUri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        // A URI that does not start with http takes the local branch below; an http URI falls
        // through to the download or premium branch.
        boolean remote = url.startsWith("http");
        if (!remote) {
            // The badge shows only for a premium sound whose holder was created without premium.
            boolean premium1 = (premium && !binder.premium);
            item.premiumBadge.setVisibility(premium1 ? View.VISIBLE : View.GONE);
            item.downloadButton.setVisibility(View.GONE);

            // Look up the mix entry for this sound, if any
            final Iterator iterator = ((Iterable) binder.soundMix.sounds).iterator();
            // d stays null when the mix has no pair whose first value equals this id; otherwise it
            // holds the first match.
            Pair d = null;
            while (iterator.hasNext())
            {
                final Object item1 = iterator.next();
                Pair downloadProgress = (Pair) item1;
                if (Intrinsics.areEqual(downloadProgress.getFirst(), id)) {
                    d = downloadProgress;
                    break;
                }
            }
            if (d != null) {
                float progress = ((Number)d.getSecond()).floatValue();
                // The stored value is multiplied by 10 for the slider, so 0.5 shows as 5.
                binder.binding.volumeSlider.setValue(progress * 10);
                // A selected sound gets a 5-wide outline and shows its slider in place of its
                // name.
                binder.binding.container.setStrokeWidth(5);
                binder.binding.volumeSlider.setVisibility(View.VISIBLE);
                binder.binding.nameText.setVisibility(View.GONE);
            } else {
                binder.binding.container.setStrokeWidth(0);
                binder.binding.volumeSlider.setVisibility(View.GONE);
                binder.binding.nameText.setVisibility(View.VISIBLE);
            }

            // Here the listener gets the id before the URI. The remote branch passes them the
            // other way round, which picks the other SoundClickListener constructor by argument
            // types.
            item.getRoot().setOnClickListener(new SoundClickListener(binder, id, soundUri));
            // A reused row drops the listener of the sound it showed before.
            item.volumeSlider.clearOnChangeListeners();
            item.volumeSlider.addOnChangeListener(new SliderChangeListener(1, binder, id));
            return;
        }


        // A free sound, or any sound on a premium holder, offers a download. A locked sound shows
        // the badge and routes its click to ClickDispatcher with code 10.
        if (!premium || binder.premium) {

            item.premiumBadge.setVisibility(View.GONE);
            item.downloadButton.setVisibility(View.VISIBLE);

            item.getRoot().setOnClickListener(new SoundClickListener(binder, soundUri, id));

        } else {
            item.downloadButton.setVisibility(View.GONE);
            item.premiumBadge.setVisibility(View.VISIBLE);
            item.getRoot().setOnClickListener(new ClickDispatcher(binder, 10));
            item.icon.setImageResource(icon);
        }

        // Both remote paths end here, so a remote sound never shows as selected, whatever the mix
        // holds.
        binder.binding.container.setStrokeWidth(0);
        binder.binding.volumeSlider.setVisibility(View.GONE);
        binder.binding.nameText.setVisibility(View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SoundItemBaseBinding binding = (SoundItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.sound_item, parent, false);
        Intrinsics.checkNotNull(binding);
        SoundMix soundMix = this.soundMix;
        List sounds = this.sounds;
        MainActivity activity = this.activity;
        // The premium flag is copied from the activity when each holder is made; binding reads the
        // holder's copy.
        boolean premium = activity.premium;
        TextView header = this.header;
        CoordinatorLayout coordinator = this.coordinator;
        return new PremiumFragment(binding, soundMix, sounds, premium, activity, header, coordinator);
    }
}
