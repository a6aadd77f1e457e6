// Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner), which is not served:
// the callback that receives each decoded code.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
