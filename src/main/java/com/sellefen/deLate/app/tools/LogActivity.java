/*
 * Activity that inflates activity_log, wires three buttons and starts LogListCoroutine in its
 * lifecycle scope, so the coroutine is cancelled when the activity is destroyed.
 */
package com.sellefen.deLate.app.tools;

import android.os.Bundle;

import com.google.android.material.button.MaterialButton;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.databases.InfoDB;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.clicks2.ClickDispatcher;

import app.data.InfoDao;

import kotlinx.coroutines.BuildersKt;

import app.screens.LogButtonListener;

import app.screens.LogListCoroutine;

import androidx.lifecycle.LifecycleOwnerKt;

public final class LogActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One dao instance is shared by both button listeners and the coroutine.
        InfoDao database =
                InfoDB.getInstance(this).getDao();

        setContentView(R.layout.activity_log);

        MaterialButton close = findViewById(R.id.close);
        MaterialButton copy = findViewById(R.id.copy);
        MaterialButton delete = findViewById(R.id.delete);

        close.setOnClickListener(new ClickDispatcher(this,14));
        copy.setOnClickListener(new LogButtonListener(this,database,0));
        // Copy and delete share the LogButtonListener class; only the trailing int argument, 0 or
        // 1, tells them apart.
        delete.setOnClickListener(new LogButtonListener(this,database,1));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogListCoroutine(database, this, null));
    }


    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
