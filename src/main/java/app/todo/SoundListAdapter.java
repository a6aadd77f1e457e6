/*
 * Lists sound names in one of two modes chosen at construction. Mode 0 shows each name with a
 * download control; any other mode shows a text row with a delete button. getItemViewType is not
 * overridden, so every method switches on the stored viewType instead of the one RecyclerView
 * passes. In both modes the items list holds name strings, and onAction is handed to each row's
 * click listener.
 */
package app.todo;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import listener.CallbackClickListener;
import app.ui.ActionClickListener3;
import app.ui.AlarmUtils;
import app.ui.NoOpClickListener;

import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import java.util.List;

import data.SoundInfo;


public final class SoundListAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Function1 onAction;
    public final int viewType;

    /**
     * Both branches store the same values; the type is kept only for the later switches.
     */
    public SoundListAdapter(List sounds, Function1 callback, int type) {
        super();
        viewType = type;
        switch (type) {
            default: {
                this.items = sounds;
                this.onAction = callback;
                break;
            }
            case 1: {
                items = sounds;
                this.onAction = callback;
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: {
                // Mode 0 also logs the whole list each time the count is queried.
                Log.e((String)"TAG", (String)("getItemCount: " + items));
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                SoundDownloadHolder holder = (SoundDownloadHolder)viewHolder;
                String name = (String) items.get(position);
                Intrinsics.checkNotNullParameter(name, "name");
                Function1 downloadCompleted = this.onAction;
                Intrinsics.checkNotNullParameter(downloadCompleted, "downloadCompleted");
                SoundItemDownloadBinding binding = holder.binding;
                TextView nameView = (TextView) binding.e;
                // Finds the first SoundInfo whose name equals this row's name. soundInfo ends up
                // null when none matches.
                Iterator iterator = ((Iterable) AlarmUtils.sounds).iterator();

                Object soundInfo;
                while (true) {
                    if (iterator.hasNext()) {
                        Object element = iterator.next();
                        SoundInfo info = (SoundInfo) element;
                        if (!Intrinsics.areEqual(info.name, name)) {
                            continue;
                        }

                        soundInfo = element;
                        break;
                    }

                    soundInfo = null;
                    break;
                }

                SoundInfo soundInfo1 = (SoundInfo) soundInfo;
                // A name with no matching SoundInfo falls back to the generic sound string.
                int nameRes = soundInfo1 != null ? ((Number) soundInfo1.nameRes).intValue() : R.string.sound;
                Context context = holder.context;
                nameView.setText(context.getString(nameRes));
                String url = AlarmUtils.getSoundUri(context, name, "sound").toString();
                Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                // For a remote or local-URI sound, the c image shows the download icon, which is
                // swapped for the d text once isDownloadFinished reports true. Any other URI shows
                // the done icon and ignores clicks.
                if (url.startsWith("http") || AlarmUtils.isLocalUri(url)) {
                    // A reused row may still show the done icon or the label of the sound it had.
                    ((TextView) binding.d).setVisibility(View.GONE);
                    ((ImageView) binding.c).setVisibility(View.VISIBLE);
                    ((ImageView) binding.c).setImageResource(R.drawable.ic_download);
                    if (AlarmUtils.isDownloadFinished(context, name)) {
                        ((TextView) binding.d).setVisibility(View.VISIBLE);
                        ((ImageView) binding.c).setVisibility(View.GONE);
                    }

                    // The listener is built on each bind, so the click carries this row's current
                    // URL, name and callback.
                    View.OnClickListener listener = new ActionClickListener3(holder, url, name, downloadCompleted, 8);
                    ((ImageView) binding.c).setOnClickListener(listener);
                } else {
                    ((TextView) binding.d).setVisibility(View.GONE);
                    ((ImageView) binding.c).setVisibility(View.VISIBLE);
                    ((ImageView) binding.c).setImageResource(R.drawable.ic_done);
                    ((ImageView) binding.c).setOnClickListener(new NoOpClickListener(1));
                }

                return;
            }
            default: {
                // Only itemView is used, so the base ViewHolder type is enough after the cast.
                RecyclerView.ViewHolder holder1 = (ListItemHolder)viewHolder;
                String name = (String) items.get(position);
                Intrinsics.checkNotNullParameter(name, "item");
                Intrinsics.checkNotNullParameter(this.onAction, "delete");
                // Views are looked up on each bind. The delete click hands onAction and this row's
                // name to CallbackClickListener with code 16.
                View v = holder1.itemView;
                ((TextView)v.findViewById(R.id.textView)).setText((CharSequence)name);
                ((ImageView)v.findViewById(R.id.delete)).setOnClickListener((View.OnClickListener)(new CallbackClickListener(16, this.onAction, name)));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item_download, parent, false);
                // id always names the view being looked up, so when a lookup returns null the
                // exception reports that view's resource name. Example: a layout without the
                // downloading view fails with that id after background and download were both
                // found.
                int id = R.id.background;
                CardView background = (CardView)ViewBindings.findChildViewById(view, R.id.background);
                if (background != null) {
                    id = R.id.download;
                    ImageView download = (ImageView)ViewBindings.findChildViewById(view, R.id.download);
                    if (download != null) {
                        id = R.id.downloading;
                        TextView downloading = (TextView)ViewBindings.findChildViewById(view, R.id.downloading);
                        if (downloading != null) {
                            id = R.id.name;
                            TextView name = (TextView)ViewBindings.findChildViewById(view, R.id.name);
                            if (name != null) {
                                // The inflated root must itself be a RelativeLayout, or this cast
                                // throws ClassCastException.
                                RelativeLayout layout = (RelativeLayout) view;
                                SoundItemDownloadBinding binding = new SoundItemDownloadBinding(layout, background, download, downloading, name);
                                return new SoundDownloadHolder(binding);
                            }
                        }
                    }
                }

                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Rows in any mode other than 0 use list_item inside a ListItemHolder.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
                Intrinsics.checkNotNull(view);
                return new ListItemHolder(view);
            }
        }
    }


}
