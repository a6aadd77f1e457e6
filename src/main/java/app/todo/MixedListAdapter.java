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
import androidx.recyclerview.widget.ItemTouchHelper;

import app.binding.DownloadItemBaseBinding;
import app.data.Qr;
import app.data.SoundMix;
import app.data.Todo;
import app.query.AlarmQueries;
import app.ui.AlarmUtils;
import app.ui.CheckedCallbackListener;
import app.ui.ListActionHandler;
import app.ui.NoOpClickListener;
import app.ui.TodoListAction;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.sellefen.deLate.app.R;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class MixedListAdapter extends RecyclerView.Adapter {
    public int mode;

    /**
     * context is a Context in modes 0 and 1 but the ItemTouchHelper, or null, in mode 2. onDelete
     * is a handler in mode 0, the list of selected QR entries in mode 1, and a Function1 in mode
     * 2.
     */
    public final Object context, onDelete;
    public final List items;
    public final Object onClicked;
    public final Function1 onCheck;

    public MixedListAdapter(Context context, List list, Function0 queryCallbacks, Function1 uiCallback, List selectedQrs) {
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

    public MixedListAdapter(List list, Function1 onCheck, TodoListAction onClicked, Function1 onDelete, ItemTouchHelper touchHelper) {
        this.mode = 2;
        this.items = list;
        this.onCheck = onCheck;
        this.onClicked = onClicked;
        this.onDelete = onDelete;
        // in this mode the field holds the touch helper that starts drags
        this.context = touchHelper;
    }

    /**
     * Flags swap in defaults. Bit 8 replaces onDelete with new AlarmQueries(12), and bit 16 drops
     * the touch helper so handles start no drag. With flags 24 both apply; with 0 the given
     * arguments pass through unchanged.
     */
    public MixedListAdapter(List list, Function1 onCheck, TodoListAction onClicked, TodoListAction onDelete, ItemTouchHelper touchHelper, int flags) {
        this(list, onCheck, onClicked, (flags & 8) != 0 ? new AlarmQueries(12) : onDelete, (flags & 16) != 0 ? null : touchHelper);
    }

    @Override
    public final int getItemCount() {
        // All modes return the size of items.
        switch (this.mode) {
            case 0: case 1: case 2: {
                return this.items.size();
            }
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                SoundMixViewHolder mixViewHolder = (SoundMixViewHolder) viewHolder;
                SoundMix soundMix = (SoundMix) this.items.get(position);
                DownloadItemBaseBinding downloadItemBaseBinding = mixViewHolder.binding;
                // Each bind fades the card in over 410 ms, including when a recycled card is
                // rebound.
                ObjectAnimator animator = ObjectAnimator.ofFloat(downloadItemBaseBinding.getRoot(), "alpha", new float[]{0.0f, 1.0f});
                animator.setDuration(410L);
                animator.start();
                View root = downloadItemBaseBinding.getRoot();
                // find the first sound of the mix whose URI points to the web
                Object remoteSound = null;
                for (Object entry : (Iterable) soundMix.sounds) {
                    Pair sound = (Pair) entry;
                    // Each sound's first element is resolved to a URI. A URI containing "http"
                    // counts as remote, and the loop stops at the first one.
                    String uri = AlarmUtils.resolveSoundUri(root.getContext(), (String) sound.getFirst(), "sound").toString();
                    if (uri.contains("http")) {
                        remoteSound = entry;
                        break;
                    }
                }
                ImageView downloadButton = downloadItemBaseBinding.downloadButton;
                float alpha;
                // A mix with any remote sound shows the download button and dims its image to 0.6.
                // Otherwise the button is removed from the layout with GONE and the image is fully
                // opaque, which also resets a recycled card.
                if (remoteSound != null) {
                    downloadButton.setVisibility(View.VISIBLE);
                    alpha = 0.6f;
                } else {
                    downloadButton.setVisibility(View.GONE);
                    alpha = 1.0f;
                }
                ImageView imageView = downloadItemBaseBinding.imageView;
                imageView.setAlpha(alpha);
                // All three listeners share the holder and the mix; the codes 0, 2 and 1 go with
                // the edit button, the delete view and the whole card.
                downloadItemBaseBinding.editButton.setOnClickListener(new SoundMixClickListener(mixViewHolder, soundMix, 0));
                root.findViewById(R.id.delete).setOnClickListener(new SoundMixClickListener(mixViewHolder, soundMix, 2));
                Resources resources = imageView.getContext().getResources();
                String packageName = imageView.getContext().getPackageName().toString();
                // The drawable is looked up by name at run time; getIdentifier returns 0 when no
                // drawable has that name.
                imageView.setImageResource(resources.getIdentifier(soundMix.imageResName, "drawable", packageName));
                downloadItemBaseBinding.titleView.setText(soundMix.mixName);
                root.setOnClickListener(new SoundMixClickListener(mixViewHolder, soundMix, 1));
                return;
            }
            case 1: {
                QrViewHolder qrViewHolder = (QrViewHolder) viewHolder;
                Qr qr = (Qr) this.items.get(position);
                // The checkbox shows whether the holder's selected list contains this entry. The
                // delete, checkbox and copy listeners carry the codes 0, 1 and 2.
                QrChooserQrItemBinding binding = qrViewHolder.binding;
                ((TextView) binding.name).setText(qr.qrName);
                ((ImageView) binding.delete).setOnClickListener(new QrItemClickListener(qrViewHolder, qr, 0));
                ((MaterialCheckBox) binding.checkbox).setOnClickListener(new NoOpClickListener(3));
                ((MaterialCheckBox) binding.checkbox).setChecked(qrViewHolder.selectedItems.contains(qr));
                ((MaterialCheckBox) binding.checkbox).setOnClickListener(new QrItemClickListener(qrViewHolder, qr, 1));
                ((ImageView) binding.copy).setOnClickListener(new QrItemClickListener(qrViewHolder, qr, 2));
                return;
            }
        }
        TodoViewHolder2 todoViewHolder = (TodoViewHolder2) viewHolder;
        Todo todo = (Todo) this.items.get(position);
        Function1 onClickedCallback = (Function1) this.onClicked;
        Function1 onDeleteCallback = (Function1) this.onDelete;
        Function1 onCheckCallback = this.onCheck;
        CompoundButton checkbox = todoViewHolder.checkbox;
        checkbox.setOnCheckedChangeListener(new CheckChangeListener(0));
        checkbox.setChecked(todo.done);
        ImageView delete = todoViewHolder.delete;
        if (todo.done) {
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new ActionClickListener(onDeleteCallback, todo, 0));
            todoViewHolder.handle.setVisibility(View.GONE);
        } else {
            // A recycled row may come from a done todo: open todos show the handle, not delete.
            delete.setVisibility(View.GONE);
            todoViewHolder.handle.setVisibility(View.VISIBLE);
        }
        // The real listener is attached only after the state is set, so binding never triggers
        // onCheck.
        checkbox.setOnCheckedChangeListener(new CheckedCallbackListener(1, onCheckCallback, todo));
        todoViewHolder.itemView.setOnClickListener(new ActionClickListener(onClickedCallback, todo, 1));
        delete.setOnClickListener(new ActionClickListener(onDeleteCallback, todo, 2));
        todoViewHolder.title.setText(todo.todoName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        switch (this.mode) {
            case 0: {
                // Mode 0 inflates the card through data binding, with context cast to Context.
                DownloadItemBaseBinding binding = (DownloadItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from((Context) this.context), R.layout.mix_layout_card, recyclerView, false);
                return new SoundMixViewHolder(binding, this.onCheck, (Function1) this.onClicked, (Function1) this.onDelete);
            }
            case 1: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.qr_chooser_qr_item, recyclerView, false);
                // missingId is moved to each id just before its lookup, so when a lookup returns
                // null the exception names that view. Views are checked in the order checkbox,
                // copy, delete, downloading, name, so a layout lacking only copy reports copy.
                int missingId = R.id.checkbox;
                MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
                if (checkBox != null) {
                    missingId = R.id.copy;
                    ImageView copyView = (ImageView) ViewBindings.findChildViewById(view, R.id.copy);
                    if (copyView != null) {
                        missingId = R.id.delete;
                        ImageView deleteView = (ImageView) ViewBindings.findChildViewById(view, R.id.delete);
                        if (deleteView != null) {
                            missingId = R.id.downloading;
                            TextView downloadingView = (TextView) ViewBindings.findChildViewById(view, R.id.downloading);
                            if (downloadingView != null) {
                                missingId = R.id.name;
                                TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                if (nameView != null) {
                                    QrChooserQrItemBinding binding = new QrChooserQrItemBinding((RelativeLayout) view, checkBox, copyView, deleteView, downloadingView, nameView);
                                    // The QR holder takes onClicked as a Function0, onCheck as
                                    // given, and onDelete as the selected list.
                                    return new QrViewHolder(binding, (Function0) this.onClicked, this.onCheck, (List) this.onDelete);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        // Mode 2 has no Context in its fields, because context holds the touch helper, so the
        // inflater comes from the parent RecyclerView.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.todo_item, recyclerView, false);
        return new TodoViewHolder2(this, view);
    }

}
