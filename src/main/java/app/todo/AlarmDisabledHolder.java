package app.todo;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlarmCompactBaseBinding;

import internal.Intrinsics;

import functions.Callback1;
import functions.DayAction;

public final class AlarmDisabledHolder extends RecyclerView.ViewHolder {
    public final AlarmCompactBaseBinding binding;
    public final Context context;
    public final Callback1 onClick;
    public final DayAction toggle;
    public final Callback1 delete;

    public AlarmDisabledHolder(AlarmCompactBaseBinding binding, Context context, Callback1 onClick, DayAction toggle, Callback1 delete) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(toggle, "toggle");
        Intrinsics.checkNotNullParameter(delete, "delete");
        this.binding = binding;
        this.context = context;
        this.onClick = onClick;
        this.toggle = toggle;
        this.delete = delete;
    }
}
