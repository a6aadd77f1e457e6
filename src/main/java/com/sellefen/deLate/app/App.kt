/*
 * Sets up the app process and decides when to show an app-open ad. At start it records crashes,
 * gives WebView a per-process data directory, loads the theme preference, turns on analytics and
 * starts the ads SDK. It then listens to its own activity lifecycle. Pausing the tracked activity
 * stores a timestamp, and resuming after more than five seconds away may show the ad held by
 * AppOpenAdManager. If no ad is loaded yet, it loads one instead.
 */
package com.sellefen.deLate.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.webkit.WebView
import app.ui.AppOpenAdManager
import app.ui.AppOpenFullScreenCallback
import app.ui.MobileAdsInitializer
import app.ui.getPreference
import app.ui.setPreference
import alarm.PreferenceReader
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.AdShownFlag
import com.sellefen.deLate.app.lock.PatternLockHolder

class App : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate before the lifecycle callbacks are registered, so onActivityCreated can
     * always read it.
     */
    lateinit var settingOptions: PreferenceReader
    var currentActivity: Activity? = null
    /**
     * Starts at 0, so on the first resume the elapsed time is the whole epoch time and passes the
     * five-second check.
     */
    var pausedAtMillis: Long = 0
    lateinit var appOpenAdManager: AppOpenAdManager

    override fun onCreate() {
        super.onCreate()
        // A crash is stored under "crash" (written at once, as the process ends next) for the next
        // start to offer (MainActivity); the handler that was there before then ends the app.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            app.ui.AlarmUtils.prefs(this).edit().putString("crash", throwable.stackTraceToString()).commit()
            previousHandler?.uncaughtException(thread, throwable)
        }
        // On Android 9+ a process other than the main one gets its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = (getSystemService(ACTIVITY_SERVICE) as ActivityManager)
                .runningAppProcesses.firstOrNull { it.pid == Process.myPid() }?.processName

            if (packageName != processName && processName != null) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        val settingOptions = PreferenceReader(this)
        PreferenceReader.theme = settingOptions.context.getPreference("theme", 1) as Int
        this.settingOptions = settingOptions
        // Registered only after settingOptions is set, because onActivityCreated reads it.
        registerActivityLifecycleCallbacks(this)

        val config =
            YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.setLocationTracking(false)
        YandexMetrica.enableActivityAutoTracking(this)//Automatically track app openings

        // Runs the ads SDK start on an IO coroutine so onCreate returns without waiting for it.
        CoroutineScope(Dispatchers.IO).launch { MobileAdsInitializer(this@App, null).invoke(this, null) }
        appOpenAdManager = AppOpenAdManager(this)
        val context = applicationContext
        // Preloads an ad only under the same gate used on resume: no pattern lock and at least
        // five opens.
        if(!PatternLockHolder(context, 22).isEnabled() && (getPreference("openTimes", 0) as Int) >= 5) appOpenAdManager.loadAppOpenAd(context)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        settingOptions.applyTo(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // currentActivity is still updated for these activities, so pausing them records the time
        // as usual.
        if(activity is Welcome || activity is RingActivity) return
        if((getPreference("openTimes", 0) as Int) < 5) return // Don't show open ads for new users
        // For example, paused at 10000 and resumed at 13000 gives 3000, so no ad is shown; resumed
        // at 16000 gives 6000, so an ad may be shown. Moving between the app's own activities is
        // usually quick, so it stays under the limit.
        if (System.currentTimeMillis() - pausedAtMillis > 5000) {
            val activityToShow = currentActivity!!
            val onShowComplete = AdShownFlag()
            val adContext = appOpenAdManager.app
            // A "false" flag skips this one opening and is reset for the next
            if (adContext.getPreference("showAppOpen", true) == false) {
                adContext.setPreference("showAppOpen", true)
            } else if (!PatternLockHolder(adContext.applicationContext, 22).isEnabled()) {
                if (appOpenAdManager.wasShown) {
                    Log.d("appopen", "The app open ad is already showing.")
                } else if (activityToShow !is RingActivity) {
                    val ad = appOpenAdManager.appOpenAd
                    if (ad == null) {
                        Log.d("appopen", "The app open ad is not ready yet.")
                        // This resume shows nothing; the load prepares an ad for a later one.
                        appOpenAdManager.loadAppOpenAd(activityToShow)
                    } else {
                        ad.fullScreenContentCallback =
                            AppOpenFullScreenCallback(appOpenAdManager, onShowComplete, activityToShow)
                        // Set before show so that a resume while the ad is on screen only logs and
                        // does not show it twice.
                        appOpenAdManager.wasShown = true
                        appOpenAdManager.appOpenAd?.show(activityToShow)
                    }
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Only the tracked activity clears it, so an earlier activity that pauses late does not
        // wipe a newer one or move the timestamp.
        if (currentActivity == activity) {
            currentActivity = null
            pausedAtMillis = System.currentTimeMillis()
        }
    }


    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

}
