// Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner), which is not served:
// the callback that receives a scanner failure.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable thrown);
}
