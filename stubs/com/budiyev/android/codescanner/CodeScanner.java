// Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner), which is not served.
// The camera is a device, so instead of camera preview frames a frame is handed in through
// decodeFrame(...); while the preview is started, each frame is decoded with ZXing core and a found
// code goes to the decode callback, as the camera's frames would.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class CodeScanner {
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));
    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;

    private final Context context;
    private final CodeScannerView scannerView;
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled = false;
    @Nullable
    private DecodeCallback decodeCallback;
    @Nullable
    private ErrorCallback errorCallback;
    private boolean previewActive = false;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.context = context;
        this.scannerView = view;
        this.d = view;
    }

    public int getCamera() {
        return camera;
    }

    /**
     * The camera, auto-focus and flash settings are only stored here and change nothing about
     * decoding, whereas the library applies them to the camera.
     */
    public void setCamera(int cameraId) {
        camera = cameraId;
    }

    @NonNull
    public List<BarcodeFormat> getFormats() {
        return formats;
    }

    public void setFormats(@NonNull List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    @NonNull
    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    public void setAutoFocusMode(@NonNull AutoFocusMode mode) {
        autoFocusMode = mode;
    }

    @NonNull
    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(@NonNull ScanMode mode) {
        scanMode = mode;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean enabled) {
        autoFocusEnabled = enabled;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
    }

    @Nullable
    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(@Nullable DecodeCallback callback) {
        decodeCallback = callback;
    }

    @Nullable
    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(@Nullable ErrorCallback callback) {
        errorCallback = callback;
    }

    /** Starts the preview: from now on each handed-in frame is decoded. */
    public void startPreview() {
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    /** Releases the camera; the preview stops until startPreview is called again. */
    public void releaseResources() {
        previewActive = false;
    }

    /** stopPreview under the shrunk name the alarm editor calls. */
    public void b() {
        stopPreview();
        y = false;
    }

    /** releaseResources under the shrunk name the alarm editor calls. */
    public void l() {
        releaseResources();
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /** A camera frame as a bitmap. */
    public boolean decodeFrame(@NonNull Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        return decodeFrame(pixels, width, height);
    }

    /**
     * A camera frame as ARGB pixels. Returns true when a code was found and handed to the decode
     * callback; a frame without a code, or a frame arriving while the preview is stopped, is dropped.
     */
    public boolean decodeFrame(@NonNull int[] pixels, int width, int height) {
        if (!previewActive || scanMode == ScanMode.PREVIEW) {
            return false;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result result;
        try {
            result = reader.decodeWithState(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return false;
        } catch (RuntimeException e) {
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
            return false;
        }
        if (scanMode == ScanMode.SINGLE) {
            previewActive = false;
        }
        // The callback runs synchronously on the thread that handed in the frame; the library
        // calls it on its decoder's background thread.
        if (decodeCallback != null) {
            decodeCallback.onDecoded(result);
        }
        return true;
    }

    // The app's editor (ScannerDialogListener) sets the scanner up through its short member names:
    // they are the same settings as the named accessors above.
    /** Lock held while the camera or the decode callback changes. */
    public final Object a = new Object();
    /** The camera id (CAMERA_BACK or CAMERA_FRONT). */
    public int w = CAMERA_BACK;
    /** Whether the scanner was initialised (its preview was started once). */
    public boolean s;
    /** Whether the preview runs. */
    public boolean y;
    /** The view the scanner draws into, whose size it is initialised at. */
    public android.view.View d;
    /** All barcode formats. */
    public static final List<BarcodeFormat> H = ALL_FORMATS;
    /** Scan mode as a number: 0 single, 1 continuous, 2 preview only. */
    public int F;
    /** The decode callback for later starts, and the one a running decoder uses. */
    public DecodeCallback o, q;
    /** The error callback. */
    public ErrorCallback p;

    /** Initialises the scanner at the given view size and starts the preview. */
    public void a(int width, int height) { j(); }
    public void i(List<BarcodeFormat> formats) { setFormats(formats); }
    public void g() { setAutoFocusMode(AutoFocusMode.SAFE); }
    public void e(boolean enabled) { setAutoFocusEnabled(enabled); }
    public void h(boolean enabled) { setFlashEnabled(enabled); }
    /** Starts the preview with the settings made through the short names. */
    public void j() {
        setCamera(w);
        setScanMode(F == 1 ? ScanMode.CONTINUOUS : F == 2 ? ScanMode.PREVIEW : ScanMode.SINGLE);
        if (o != null) setDecodeCallback(o);
        if (p != null) setErrorCallback(p);
        startPreview();
        s = true;
        y = true;
        q = o;
    }
}
