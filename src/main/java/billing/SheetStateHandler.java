/*
 * Coalesces stable-state updates for a bottom or side sheet. updateStableState records the newest
 * state and posts updateRunnable on the sheet's view for the next animation frame, at most once
 * while scheduled is set. The state field picks the variant: 1 pairs a BottomSheetBehavior with an
 * IndexedRunnable, 2 pairs a SideSheetBehavior with an IndexedTask, and 3 pairs the application
 * context with an empty list.
 */
package billing;

import android.app.Application;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.WeakHashMap;

import dispatch.IndexedRunnable;
import dispatch.IndexedTask;
import views.ViewPosting;
import views.ViewSupport;

public final class SheetStateHandler {
  public final Object sheet;
  public final Object updateRunnable;

  public int stableState;
  public boolean scheduled;
  public int state;

  public SheetStateHandler(Application context) {
    this.state = 3;
    this.updateRunnable = new ArrayList();
    this.stableState = 0;
    this.sheet = context.getApplicationContext();
    }

  public SheetStateHandler(BottomSheetBehavior bottomSheetBehavior, int i) {
    this(bottomSheetBehavior);
  }

  public SheetStateHandler(BottomSheetBehavior bottomSheetBehavior) {
    this.state = 1;
    this.sheet = bottomSheetBehavior;
    this.updateRunnable = new IndexedRunnable(this, 12);
  }

  public SheetStateHandler(SideSheetBehavior sideSheetBehavior) {
    this.state = 2;
    this.sheet = sideSheetBehavior;
    this.updateRunnable = new IndexedTask(this, 10);
  }

  /** Stores the state and posts the update runnable on the sheet's view unless already posted. */
  public final void updateStableState(int i) {
    // A missing or cleared view reference makes the call a no-op that leaves stableState
    // unchanged. While scheduled is true, calls only overwrite stableState, so a burst of calls
    // posts once and keeps just the last value.
    switch (this.state) {
      case 1:
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
        if (bottomSheetBehavior.U == null
                || bottomSheetBehavior.U.get() == null) {
          return;
        }
        this.stableState = i;
        if (this.scheduled) {
          return;
        }
        WeakHashMap viewMap = ViewSupport.viewMap;
        ViewPosting.postOnAnimation(
                (View) ((BottomSheetBehavior) this.sheet).U.get(),
                (Runnable) this.updateRunnable);
        this.scheduled = true;
        break;
      // The side-sheet variant follows the same rule.
      default:
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
        if (sideSheetBehavior.o != null
                && sideSheetBehavior.o.get() != null) {
          this.stableState = i;
          if (this.scheduled) {
            return;
          }
          WeakHashMap sideViewMap = ViewSupport.viewMap;
          ViewPosting.postOnAnimation(
                  (View) ((SideSheetBehavior) this.sheet).o.get(),
                  (Runnable) this.updateRunnable);
          this.scheduled = true;
        }
        break;
    }
  }
}
