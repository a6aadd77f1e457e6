/*
 * Writes a switch's checked state to a stored boolean setting through AlarmUtils.addProperty. The
 * settingId picks the key: 0 loadImages, 1 fahrenheit, 2 openPanel, 3 highlightWeekends, 4
 * replace, and any other value quoteAfterAlarm.
 */
package app.ui;

import android.content.Context;
import android.widget.CompoundButton;

public final class SettingToggleListener2 implements CompoundButton.OnCheckedChangeListener {
   public final int settingId;
   public final SettingsFragment owner;

   public SettingToggleListener2(SettingsFragment owner, int settingId) {
      this.settingId = settingId;
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      String key;
      Context context;
      // requireContext throws if the fragment is no longer attached when the switch changes, and
      // then nothing is written.
      switch(this.settingId) {
      case 0:
         key = "loadImages";
         context = this.owner.requireContext();
         // isChecked is boxed to Boolean for addProperty, so the setting is stored as a boolean.
         AlarmUtils.addProperty(context, key, isChecked);
         break;
      case 1:
         key = "fahrenheit";
         context = this.owner.requireContext();
         AlarmUtils.addProperty(context, key, isChecked);
         break;
      case 2:
         key = "openPanel";
         context = this.owner.requireContext();
         AlarmUtils.addProperty(context, key, isChecked);
         break;
      case 3:
         key = "highlightWeekends";
         context = this.owner.requireContext();
         AlarmUtils.addProperty(context, key, isChecked);
         break;
      case 4:
         key = "replace";
         context = this.owner.requireContext();
         AlarmUtils.addProperty(context, key, isChecked);
         break;
      // Any id outside 0 to 4, negative ones included, writes the quoteAfterAlarm key.
      default:
         key = "quoteAfterAlarm";
         context = this.owner.requireContext();
         AlarmUtils.addProperty(context, key, isChecked);
      }
   }
}
