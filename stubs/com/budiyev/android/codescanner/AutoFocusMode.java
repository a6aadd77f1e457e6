// Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner), which is not served.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE,
    CONTINUOUS
}
