/*
 * SupportSQLiteProgram adapter whose every method branches on mode. In mode 1, which the
 * constructor shown sets, each bind, clearBindings and close call is forwarded to the wrapped
 * android SQLiteProgram. In mode 0, target is used as a List and bound values are stored at their
 * 1-based index, close does nothing, and clearBindings empties the list.
 */
package app.ui.callbacks;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class SqliteProgramBinder implements SupportSQLiteProgram {
    /**
     * Fixed at construction; decides whether target is read as a SQLiteProgram or as a List, and a
     * mismatch would fail the cast.
     */
    public final int mode;
    public final Object target;

    /**
     * Throws if the program is null, before any field is set.
     */
    public SqliteProgramBinder(final SQLiteProgram sqLiteProgram) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(sqLiteProgram, "delegate");
        this.target = sqLiteProgram;
    }

    @Override
    public final void bindBlob(final int n, final byte[] value) {
        switch (this.mode) {
            case 0: {
                this.bindObject(n, value);
                return;
            }
            default: {
                ((SQLiteProgram) this.target).bindBlob(n, value);
                return;
            }
        }
    }

    // Stores the value at the 1-based index, growing the list with nulls as needed
    public final void bindObject(final int a, final Object o) {
        // Turns the 1-based SQL index into a list slot; an index of 0 or less gives a negative
        // slot, so set throws.
        final int n = a - 1;
        // Appends nulls from the current size up to slot n inclusive so that set can replace it:
        // size 1 and index 4 give slot 3, adding slots 1, 2 and 3 for a final size of 4.
        if (n >= ((List) this.target).size()) {
            final int size = ((List) this.target).size();
            if (size <= n) {
                int n2 = size;
                while (true) {
                    ((List) this.target).add(null);
                    if (n2 == n) {
                        break;
                    }
                    ++n2;
                }
            }
        }
        ((List) this.target).set(n, o);
    }

    @Override
    public final void bindNull(final int n) {
        switch (this.mode) {
            case 0: {
                this.bindObject(n, null);
                return;
            }
            default: {
                ((SQLiteProgram) this.target).bindNull(n);
                return;
            }
        }
    }

    @Override
    public final void bindLong(final int n, final long n2) {
        switch (this.mode) {
            case 0: {
                // The long is boxed to a Long before being stored in the list.
                this.bindObject(n, n2);
                return;
            }
            default: {
                ((SQLiteProgram) this.target).bindLong(n, n2);
                return;
            }
        }
    }

    @Override
    public final void close() {
        // Mode 0 holds no resources, so closing it leaves the list as it is.
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                ((SQLiteProgram) this.target).close();
                return;
            }
        }
    }

    @Override
    public final void bindString(final int n, final String s) {
        switch (this.mode) {
            case 0: {
                // Both modes reject a null string with an exception; a null value has to go
                // through bindNull.
                Intrinsics.checkNotNullParameter(s, "value");
                this.bindObject(n, s);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "value");
                ((SQLiteProgram) this.target).bindString(n, s);
                return;
            }
        }
    }

    @Override
    public final void clearBindings() {
        switch (this.mode) {
            // Empties the list, so a later bind fills gaps with nulls again from slot 0.
            case 0: {
                ((List) this.target).clear();
                return;
            }
            default: {
                ((SQLiteProgram) this.target).clearBindings();
                return;
            }
        }
    }

    @Override
    public final void bindDouble(final int n, final double n2) {
        switch (this.mode) {
            case 0: {
                // The double is boxed to a Double before being stored.
                this.bindObject(n, n2);
                return;
            }
            default: {
                ((SQLiteProgram) this.target).bindDouble(n, n2);
                return;
            }
        }
    }
}
