package app.todo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.o1_2;

import app.binding.DownloadItemBaseBinding;
import app.data.Qr;
import app.data.SoundMix;
import app.data.Todo;
import app.query.AlarmQueries;
import app.query.QueryCallbacks;
import app.ui.AlarmUtils;
import app.ui.CheckedCallbackListener;
import app.ui.ListActionHandler;
import app.ui.NoOpClickListener;
import app.ui.TodoListAction;
import app.ui.UiCallback;
import binder.DataBinder;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.sellefen.deLate.app.R;
import common.DownloadProgress;
import common.ItemCallbacks;
import functions.Callback0;
import functions.Callback1;
import runtime.Intrinsics;
import text.split.StringUtils;

import java.util.List;

public final class MixedListAdapter extends l0_2 {
    public int mode;

    /**
     * In mode 2 context holds the drag touch helper rather than a Context, and in mode 1 onDelete
     * holds the list of selected QR codes; readers must cast by mode.
     */
    public final Object context, onDelete;
    public final List items;
    public final ItemCallbacks onClicked;
    public final Callback1 onCheck;

    public MixedListAdapter(Context context, List list, QueryCallbacks queryCallbacks, UiCallback uiCallback, List selectedQrs) {
        this.mode = 1;
        this.context = context;
        this.items = list;
        this.onClicked = queryCallbacks;
        this.onCheck = uiCallback;
        this.onDelete = selectedQrs;
    }

    public MixedListAdapter(Context context, ListActionHandler listActionHandler, ListActionHandler listActionHandler2, ListActionHandler listActionHandler3, List list) {
        this.mode = 0;
        this.context = context;
        this.onCheck = listActionHandler;
        this.onClicked = listActionHandler2;
        this.onDelete = listActionHandler3;
        this.items = list;
    }

    public MixedListAdapter(List list, Callback1 onCheck, TodoListAction onClicked, Callback1 onDelete, androidx.recyclerview.widget.x_2 touchHelper) {
        this.mode = 2;
        this.items = list;
        this.onCheck = onCheck;
        this.onClicked = onClicked;
        this.onDelete = onDelete;
        // in this mode the field holds the touch helper that starts drags
        this.context = touchHelper;
    }

    public MixedListAdapter(List list, Callback1 onCheck, TodoListAction onClicked, TodoListAction onDelete, androidx.recyclerview.widget.x_2 touchHelper, int flags) {
        // Bit 8 replaces the delete callback with a fresh AlarmQueries(12) and bit 16 drops the
        // touch helper; for example flags 24 does both.
        this(list, onCheck, onClicked, (flags & 8) != 0 ? new AlarmQueries(12) : onDelete, (flags & 16) != 0 ? null : touchHelper);
    }

    @Override
    public final int a() {
        // Every mode counts the same backing list, so the switch yields items.size() whatever the
        // mode.
        switch (this.mode) {
            case 0: case 1: case 2: {
                return this.items.size();
            }
        }
        return this.items.size();
    }

    @Override
    public final void f(o1_2 viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                MixViewHolder mixViewHolder = (MixViewHolder) viewHolder;
                SoundMix soundMix = (SoundMix) this.items.get(position);
                DownloadItemBaseBinding downloadItemBaseBinding = mixViewHolder.binding;
                // Each bind fades the card in over 410 ms, so a recycled card also replays the
                // fade when it scrolls back in.
                ObjectAnimator animator = ObjectAnimator.ofFloat(downloadItemBaseBinding.root, "alpha", new float[]{0.0f, 1.0f});
                animator.setDuration(410L);
                animator.start();
                View root = downloadItemBaseBinding.root;
                // find the first sound of the mix whose URI points to the web
                Object remoteSound = null;
                for (Object entry : (Iterable) soundMix.sounds) {
                    DownloadProgress sound = (DownloadProgress) entry;
                    String uri = AlarmUtils.resolveSoundUri(root.getContext(), (String) sound.name, "sound").toString();
                    if (StringUtils.contains(uri, "http")) {
                        remoteSound = entry;
                        break;
                    }
                }
                ImageView downloadButton = downloadItemBaseBinding.downloadButton;
                float alpha;
                // Undownloaded mixes show the download button and dim the image to 0.6; downloaded
                // ones hide the button and show the image fully opaque.
                if (remoteSound != null) {
                    downloadButton.setVisibility(View.VISIBLE);
                    alpha = 0.6f;
                } else {
                    downloadButton.setVisibility(View.GONE);
                    alpha = 1.0f;
                }
                ImageView imageView = downloadItemBaseBinding.mixImage;
                imageView.setAlpha(alpha);
                downloadItemBaseBinding.downloadFrame.setOnClickListener(new MixClickListener(mixViewHolder, soundMix, 0));
                Resources resources = imageView.getContext().getResources();
                String packageName = imageView.getContext().getPackageName().toString();
                // The drawable is looked up by name at run time; an unknown name gives id 0.
                imageView.setImageResource(resources.getIdentifier(soundMix.imageResName, "drawable", packageName));
                downloadItemBaseBinding.titleView.setText(soundMix.mixName);
                root.setOnClickListener(new MixClickListener(mixViewHolder, soundMix, 1));
                return;
            }
            case 1: {
                // The listener is replaced before setChecked, so restoring the selection state
                // from selectedQrs does not fire the selection listener of a previous binding.
                QrViewHolder qrViewHolder = (QrViewHolder) viewHolder;
                Qr qr = (Qr) this.items.get(position);
                androidx.appcompat.widget.x_2 binding = qrViewHolder.binding;
                ((TextView) binding.g).setText(qr.qrName);
                ((ImageView) binding.e).setOnClickListener(new QrClickListener(qrViewHolder, qr, 0));
                ((MaterialCheckBox) binding.c).setOnClickListener(new NoOpClickListener(3));
                ((MaterialCheckBox) binding.c).setChecked(qrViewHolder.selectedQrs.contains(qr));
                ((MaterialCheckBox) binding.c).setOnClickListener(new QrClickListener(qrViewHolder, qr, 1));
                ((ImageView) binding.d).setOnClickListener(new QrClickListener(qrViewHolder, qr, 2));
                return;
            }
        }
        TodoViewHolder2 todoViewHolder = (TodoViewHolder2) viewHolder;
        Todo todo = (Todo) this.items.get(position);
        Callback1 onClickedCallback = (Callback1) this.onClicked;
        Callback1 onDeleteCallback = (Callback1) this.onDelete;
        Callback1 onCheckCallback = this.onCheck;
        CompoundButton checkbox = todoViewHolder.checkbox;
        checkbox.setOnCheckedChangeListener(new CheckChangeListener(0));
        checkbox.setChecked(todo.done);
        ImageView delete = todoViewHolder.delete;
        if (todo.done) {
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new ActionClickListener(onDeleteCallback, todo, 0));
            todoViewHolder.handle.setVisibility(View.GONE);
        }
        checkbox.setOnCheckedChangeListener(new CheckedCallbackListener(1, onCheckCallback, todo));
        todoViewHolder.a.setOnClickListener(new ActionClickListener(onClickedCallback, todo, 1));
        // This replaces the delete listener set a few lines above, so the listener with tag 2 is
        // the one that stays.
        delete.setOnClickListener(new ActionClickListener(onDeleteCallback, todo, 2));
        todoViewHolder.title.setText(todo.todoName);
    }

    @Override
    public final o1_2 h(RecyclerView recyclerView) {
        switch (this.mode) {
            case 0: {
                DownloadItemBaseBinding binding = (DownloadItemBaseBinding) DataBinder.inflate(LayoutInflater.from((Context) this.context), R.layout.mix_layout_card, recyclerView, false);
                return new MixViewHolder(binding, this.onCheck, (Callback1) this.onClicked, (Callback1) this.onDelete);
            }
            case 1: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.qr_chooser_qr_item, recyclerView, false);
                int missingId = R.id.checkbox;
                MaterialCheckBox checkBox = (MaterialCheckBox) Intrinsics.findChildViewById(view, R.id.checkbox);
                // Views are checked in order checkbox, copy, delete, downloading, name; missingId
                // tracks the first absent one so the exception names it.
                if (checkBox != null) {
                    missingId = R.id.copy;
                    ImageView copyView = (ImageView) Intrinsics.findChildViewById(view, R.id.copy);
                    if (copyView != null) {
                        missingId = R.id.delete;
                        ImageView deleteView = (ImageView) Intrinsics.findChildViewById(view, R.id.delete);
                        if (deleteView != null) {
                            missingId = R.id.downloading;
                            TextView downloadingView = (TextView) Intrinsics.findChildViewById(view, R.id.downloading);
                            if (downloadingView != null) {
                                missingId = R.id.name;
                                TextView nameView = (TextView) Intrinsics.findChildViewById(view, R.id.name);
                                if (nameView != null) {
                                    androidx.appcompat.widget.x_2 binding = new androidx.appcompat.widget.x_2((RelativeLayout) view, checkBox, copyView, deleteView, downloadingView, nameView, 5);
                                    return new QrViewHolder(binding, (Callback0) this.onClicked, this.onCheck, (List) this.onDelete);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.todo_item, recyclerView, false);
        return new TodoViewHolder2(this, view);
    }

}
