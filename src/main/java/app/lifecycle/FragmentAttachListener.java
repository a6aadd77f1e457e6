package app.lifecycle;

import android.app.Activity;

/**
 * Notified with the host activity once a fragment attaches.
 */
public interface FragmentAttachListener {
    /*
     * Callback to notify that the fragment is attached
     */
    void fragmentAttached(Activity activity);
}
