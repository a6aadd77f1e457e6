/*
 * Holds typed references to the views of a full alarm row: the compact row's views plus a skip
 * card, skipping and recheck icons, and a quick-alarm area with its own time label and delete
 * icon. A subclass finds the views and passes them to the constructor, which stores each in a
 * final field, so they stay fixed for the binding's life. Two of the fields are aliases of other
 * fields, not separate views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class AlarmFullBaseBinding extends androidx.databinding.ViewDataBinding {
  public final TextView alarmName;

  public final RecyclerView channelIconsRecycler;

  public final View channelSeparator;

  public final ImageView deleteButton;

  public final ImageView deleteQuickAlarmButton;

  public final ImageView powersLoudIcon;

  public final ImageView powersPeriodIcon;

  public final ImageView powersRecheckIcon;

  public final LinearLayout quickAlarmContainer;

  public final TextView repeatsLabel;

  public final MaterialCardView skipCard;

  public final ImageView skippingIcon;

  public final TextView timeLabel;

  public final TextView quickAlarmTime;

  public final MaterialSwitch toggle;

  /** The row's on/off switch; the same view as toggle. */
  public final MaterialSwitch enabledSwitch;

  /** The row's delete action (the quick-alarm delete icon clicks it); the same view as deleteButton. */
  public final ImageView actionButton;

  public AlarmFullBaseBinding(View root,
      TextView alarmName, RecyclerView channelIconsRecycler, View channelSeparator,
      ImageView deleteButton, ImageView deleteQuickAlarmButton, ImageView powersLoudIcon,
      ImageView powersPeriodIcon, ImageView powersRecheckIcon, LinearLayout quickAlarmContainer,
      TextView repeatsLabel, MaterialCardView skipCard, ImageView skippingIcon, TextView timeLabel,
      TextView quickAlarmTime, MaterialSwitch toggle) {
    // With zero local field slots and no binding component, the binding tracks no observable data
    // of its own.
    super(null, root, 0);
    this.alarmName = alarmName;
    this.channelIconsRecycler = channelIconsRecycler;
    this.channelSeparator = channelSeparator;
    this.deleteButton = deleteButton;
    this.deleteQuickAlarmButton = deleteQuickAlarmButton;
    this.powersLoudIcon = powersLoudIcon;
    this.powersPeriodIcon = powersPeriodIcon;
    this.powersRecheckIcon = powersRecheckIcon;
    this.quickAlarmContainer = quickAlarmContainer;
    this.repeatsLabel = repeatsLabel;
    this.skipCard = skipCard;
    this.skippingIcon = skippingIcon;
    this.timeLabel = timeLabel;
    this.quickAlarmTime = quickAlarmTime;
    this.toggle = toggle;
    this.enabledSwitch = toggle;
    // actionButton points at the same view as deleteButton, so code that clicks or hides one acts
    // on the other too. Passing a different view for deleteButton changes both.
    this.actionButton = deleteButton;
  }
}
