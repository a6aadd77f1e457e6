// Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner), which is not served.
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** The preview stops after the first decoded code. */
    SINGLE,
    /** Codes keep being decoded while the preview runs. */
    CONTINUOUS,
    /** The preview runs without decoding. */
    PREVIEW
}
