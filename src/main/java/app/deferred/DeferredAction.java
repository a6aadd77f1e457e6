/*
 * Bundles many small deferred jobs into one Runnable. The constructor stores an integer tag and a
 * target object, and run() switches on the tag, casts the target to the type that case expects and
 * performs that job. Each tag must be paired with a target of the matching type, or run() throws
 * ClassCastException. Tags 9 and 22, negative tags and tags above 24 have no case of their own, so
 * they reach the default branch, which treats the target as a Receiver.
 */
package app.deferred;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.widget.PopupWindow;

import androidx.appcompat.widget.PairAction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import actions.IndexedAction;

import animation.CompositionFactory;
import animation.ResultTask;

import app.challenge.LightChallengeFragment;
import app.challenge.QrChallengeFragment;
import app.query.RefreshBlock;
import app.query.TrackingLiveData;
import app.ringtone.RingtoneChooserFragment;
import app.ui.AlarmUtils;
import app.ui.SoundMixer;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.kizitonwose.calendar.view.internal.CalendarLayoutManager;
import com.sellefen.deLate.app.DebugActivity;
import com.sellefen.deLate.app.RecheckActivity;
import com.sellefen.deLate.app.infrastructure.Receiver;

import compat.ActivityRecreator;
import compat.LifecycleCheckCallbacks;

import customview.DragHelper;

import ioutils.StreamUtils;

import kotlin.jvm.internal.Intrinsics;

import lists.ListPanel;

import pages.PageView;

import persistence.EventStorage;

import scheduling.StoreWorker;

import billing.SheetStateHandler;

import tasks.SelectionIndex;

import textfield.ClearTextIconDelegate;
import textfield.DropdownIconDelegate;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class DeferredAction implements Runnable {
    /**
     * Chooses the branch run() takes and is fixed at construction, so an instance always performs
     * the same job each time it runs.
     */
    public final int actionId;
    /**
     * The object the chosen branch casts and acts on; its required type is set by actionId and is
     * not checked here.
     */
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0:
                ((OptionsMenuActivity) target).invalidateOptionsMenu();
                return;
            case 1:
                PendingComponent.runPending((PendingComponent) target);
                return;
            case 2:
                ((PendingReporter) target).report();
                return;
            case 3:
                Activity activity = (Activity) target;
                // A finishing activity is left alone, so no recreate starts for an activity that
                // is already closing.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    // From API 28 a plain recreate() is used; lower levels first try the
                    // reflective relaunch path through ActivityRecreator.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        recreated = true;
                    } else {
                        Class threadClass = ActivityRecreator.activityThreadClass;
                        // On API 26 and 27 the reflective path calls the reflected relaunch method
                        // instead of recreate().
                        final boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod;
                        // The reflective path needs the relaunch method when needsRelaunch holds,
                        // and at least one of the two performStopActivity methods. Otherwise
                        // recreated stays false and the plain recreate() at the end runs. Example:
                        // API 27 with relaunchMethod null fails the first clause and goes straight
                        // to recreate().
                        if (!(needsRelaunch && relaunchMethod == null)
                                && !(ActivityRecreator.performStopActivity2ParamsMethod == null
                                && ActivityRecreator.performStopActivity3ParamsMethod == null)) {
                            try {
                                // The activity's token and its main-thread object are both read by
                                // reflection; if either is null, nothing more happens here and the
                                // fallback recreate() runs.
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered, and a PairAction carrying
                                        // them and the token is posted to the main handler, before
                                        // the relaunch is requested.
                                        LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        final Handler handler = ActivityRecreator.mainHandler;
                                        handler.post(new PairAction(callbacks, token, 1));
                                        try {
                                            if (needsRelaunch) {
                                                // Only the token carries information; every other
                                                // argument is null, 0 or false.
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted from finally, so this second PairAction is
                                            // queued whether the relaunch returns or throws.
                                            handler.post(new PairAction(application, callbacks, 2));
                                        }
                                        // Reached only when the relaunch returned normally; an
                                        // exception skips it and leaves the plain recreate() below
                                        // to run.
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            case 4:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                ProcessLifecycleOwner instance = ProcessLifecycleOwner.newInstance;
                int resumedCounter = owner.resumedCounter;
                LifecycleRegistry registry = owner.registry;
                // ON_PAUSE is dispatched only when no activity is resumed, and ON_STOP only when
                // none is started and pauseSent is set. Example: resumedCounter 0 and
                // startedCounter 1 send ON_PAUSE alone.
                if (resumedCounter == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                return;
            case 5:
                TrackingLiveData liveData = (TrackingLiveData) target;
                boolean active;
                if (liveData.activeCount > 0) {
                    active = true;
                } else {
                    active = false;
                }
                // compareAndSet is evaluated first, so invalid becomes true even with no active
                // observer. A refresh is launched only for that first flip, and only while
                // activeCount is above 0. A second run while invalid is already true does nothing.
                if (liveData.invalid.compareAndSet(false, true) && active) {
                    SelectionIndex.launch(liveData.database.getCoroutineScope(), liveData.launchContext, new RefreshBlock(liveData, null), 2);
                }
                return;
            case 6:
                InputStream inputStream = (InputStream) target;
                HashMap map = CompositionFactory.taskCache;
                StreamUtils.closeQuietly(inputStream);
                return;
            case 7:
                ResultTask resultTask = (ResultTask) target;
                ExecutorService executorService = ResultTask.EXECUTOR;
                resultTask.notifyListeners();
                return;
            case 8:
                StoreWorker storeWorker = (StoreWorker) target;
                ((EventStorage) storeWorker.store).runGuarded(new IndexedAction(storeWorker, 6));
                return;
            case 10:
                SheetStateHandler sheetStateHandler = (SheetStateHandler) target;
                // scheduled is cleared before any other work, on every path through this case.
                sheetStateHandler.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetStateHandler.sheet;
                DragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                // While the drag helper is still settling, the handler re-applies stableState
                // through updateStableState. Once settling has ended, or with no drag helper, a
                // sheet still in state 2 is set to stableState directly; any other state is left
                // unchanged.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheetStateHandler.updateStableState(sheetStateHandler.stableState);
                    return;
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(sheetStateHandler.stableState);
                    return;
                } else {
                    return;
                }
            case 11:
                ((ClearTextIconDelegate) target).animateIcon(true);
                return;
            case 12:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) target;
                // The end icon's checked state and dropdownPopupDirty both take the popup's
                // showing state at this moment, so the two always agree after this case.
                boolean popupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.setEndIconChecked(popupShowing);
                dropdownDelegate.dropdownPopupDirty = popupShowing;
                return;
            case 13:
                CalendarView.onPostedUpdate((CalendarView) target);
                return;
            case 14:
                WeekCalendarView.onPostedUpdate((WeekCalendarView) target);
                return;
            case 15:
                CalendarLayoutManager layoutManager = (CalendarLayoutManager) target;
                layoutManager.applyPendingScroll();
                return;
            case 16:
                PageView pageView = (PageView) target;
                pageView.update();
                return;
            case 17:
                ListPanel listPanel = (ListPanel) target;
                listPanel.update();
                return;
            case 18:
                RingtoneChooserFragment ringtoneChooserFragment = (RingtoneChooserFragment) target;
                ringtoneChooserFragment.mediaPlayer.release();
                return;
            case 19:
                DebugActivity.update((DebugActivity) target);
                return;
            case 20:
                final SoundMixer soundMixer = (SoundMixer) target;
                // started is cleared before stop(), and looping only after onMixed has been
                // invoked with null.
                soundMixer.started = false;
                soundMixer.stop();
                soundMixer.onMixed.invoke(null);
                soundMixer.looping = false;
                return;
            case 21:
                RecheckActivity recheckActivity = (RecheckActivity) target;
                AlarmUtils.handle(recheckActivity);
                return;
            case 23:
                LightChallengeFragment lightChallengeFragment = (LightChallengeFragment) target;
                Intrinsics.throwUninitializedPropertyAccessException("lightSensorListener");
                throw null;
            case 24:
                QrChallengeFragment qrChallengeFragment = (QrChallengeFragment) target;
                PopupWindow scannerWindow = qrChallengeFragment.scannerWindow;
                // scannerWindow has to be set before this runs; when it is null, the
                // uninitialized-property exception is thrown and onScannerClosed is not reached.
                if (scannerWindow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scannerWindow");
                    throw null;
                }
                // The window is dismissed before the fragment is told that the scanner closed.
                scannerWindow.dismiss();
                qrChallengeFragment.onScannerClosed();
                return;
            default:
                Receiver receiver = (Receiver) target;
                int defaultValue = Receiver.DEFAULT_VALUE;
                // Schedules through AlarmUtils with the receiver's context and the fixed value
                // 1400L.
                AlarmUtils.schedule(receiver.getContext(), 1400L);
                return;
        }
    }
}
