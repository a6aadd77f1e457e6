/*
 * Holds typed references to the views of a compact alarm row. A subclass constructor finds the
 * views and passes them in, and each is stored once in a final field; toggle is also exposed as
 * enabledSwitch.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class AlarmCompactBaseBinding extends androidx.databinding.ViewDataBinding {
  public final TextView alarmName;

  public final RecyclerView channelIconsRecycler;

  public final View channelSeparator;

  public final ImageView deleteButton;

  public final ImageView powersLoudIcon;

  public final ImageView powersPeriodIcon;

  public final TextView repeatsLabel;

  public final TextView timeLabel;

  public final MaterialSwitch toggle;

  /** The row's on/off switch; the same view as toggle. */
  public final MaterialSwitch enabledSwitch;

  public AlarmCompactBaseBinding(View root,
      TextView alarmName, RecyclerView channelIconsRecycler, View channelSeparator,
      ImageView deleteButton, ImageView powersLoudIcon, ImageView powersPeriodIcon,
      TextView repeatsLabel, TextView timeLabel, MaterialSwitch toggle) {
    // A null binding component and zero local field slots mean the binding observes no data
    // variables, so nothing here starts a rebind by itself.
    super(null, root, 0);
    this.alarmName = alarmName;
    this.channelIconsRecycler = channelIconsRecycler;
    this.channelSeparator = channelSeparator;
    this.deleteButton = deleteButton;
    this.powersLoudIcon = powersLoudIcon;
    this.powersPeriodIcon = powersPeriodIcon;
    this.repeatsLabel = repeatsLabel;
    this.timeLabel = timeLabel;
    this.toggle = toggle;
    this.enabledSwitch = toggle;
  }
}
