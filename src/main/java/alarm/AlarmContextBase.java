/*
 * ContextWrapper created with no base context, holding the constant DEFAULT_VALUE, which the
 * static block sets to zero.
 */
package alarm;

import android.content.ContextWrapper;

public final class AlarmContextBase extends ContextWrapper {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AlarmContextBase() {
        super(null);
    }
}
