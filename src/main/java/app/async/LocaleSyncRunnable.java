/*
 * On API 33 and later, pushes the language tags returned by t9.a0_2.U into the platform locale
 * manager at most once. The enabled state of the AppLocalesMetadataHolderService component serves
 * as the done marker: if the component is already enabled, the work is skipped, and it is enabled
 * once the work completes. Before writing, an m0.l_2 value is taken from the first AppCompat
 * delegate that has a context, or from AppCompatDelegate.c. The tags are written only when that
 * value's b() check passes. AppCompatDelegate.f is set at the end of every run, on any API level.
 */
package app.async;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;

import java.lang.ref.WeakReference;

public final class LocaleSyncRunnable implements Runnable {
    /**
     * Supplies the package manager and the locale service. Only an ENABLED component state counts
     * as finished, so the marker component is looked up against this context.
     */
    public final Context context;

    public LocaleSyncRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= 33) {
            Context context = this.context;
            final ComponentName appLocalesMetaHolder = new ComponentName(context,
                                                                         "androidx.appcompat.app.AppLocalesMetadataHolderService");

            // A result of 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. Default and
            // disabled states both count as not yet synced.
            int enabledState = context.getPackageManager().getComponentEnabledSetting(appLocalesMetaHolder);

            if (enabledState != 1) {
                m0.l_2 strongLocales;
                findLocales:
                {
                    if (m0.b_2.c()) {
                        s.g_2 activities = AppCompatDelegate.g_3;

                        // Forces a NullPointerException here if the weak-reference set is null,
                        // before an iterator is built over it.
                        activities.getClass();

                        s.j_2 iterator = new s.b_2(activities);

                        // Only the first delegate that has a context is consulted.
                        while (true) {
                            Object systemService;
                            if (iterator.hasNext()) {
                                // Delegates whose weak reference has been cleared come back as
                                // null and are skipped.
                                AppCompatDelegate appCompatDelegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                                if (appCompatDelegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((AppCompatDelegateImpl) appCompatDelegate).k;
                                if (delegateContext == null) {
                                    continue;
                                }
                                systemService = delegateContext.getSystemService("locale");
                            } else {
                                systemService = null;
                            }

                            if (systemService != null) {
                                LocaleList platformLocales = AppCompatDelegate.Api33Impl.a(systemService);

                                strongLocales = new m0.l_2(new m0.n_2(platformLocales));
                                break findLocales;
                            }
                            // Reached when the iterator is exhausted or the first delegate with a
                            // context returns no locale service. Both cases fall back to m0.l_2.b.
                            break;
                        }
                        strongLocales = m0.l_2.b;
                    } else {
                        // When the m0.b_2.c() check fails, the locales kept on AppCompatDelegate.c
                        // are used instead of querying delegates, with m0.l_2.b standing in for
                        // null.
                        strongLocales = AppCompatDelegate.c;

                        if (strongLocales == null) {
                            strongLocales = m0.l_2.b;
                        }
                    }
                }

                if (strongLocales.b()) {
                    String tagsToSet = t9.a0_2.U(context);
                    Object localeManager = context.getSystemService("locale");

                    // Without a locale service nothing is written, but the component is still
                    // enabled below, so this run is not retried.
                    if (localeManager != null) {
                        AppCompatDelegate.Api33Impl.b(localeManager, LocaleTags.toLocaleList(tagsToSet));
                    }
                }

                // New state 1 is COMPONENT_ENABLED_STATE_ENABLED and flag 1 is DONT_KILL_APP.
                // Because this comes after the write, an exception earlier leaves the component
                // unmarked and the next run tries again.
                context.getPackageManager().setComponentEnabledSetting(appLocalesMetaHolder, 1, 1);
            }
        }

        // Set whether or not any locale work happened, including below API 33.
        AppCompatDelegate.f = true;
    }

}
