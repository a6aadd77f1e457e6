package app.todo;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TimerCardBinding;

import internal.Intrinsics;

import functions.Callback1;

public final class TimerHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final TimerCardBinding binding;
    public final Context context;
    public final Callback1 onAction;

    public TimerHolder(TimerCardBinding binding, Context context, Callback1 onAction) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAction, "onAction");

        this.binding = binding;
        this.context = context;
        this.onAction = onAction;
    }
}
