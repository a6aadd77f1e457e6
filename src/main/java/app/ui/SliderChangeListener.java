package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.adapter.SoundAdapter;
import com.sellefen.deLate.app.databinding.FragmentAlarmEditorBinding;
import com.sellefen.deLate.app.sound.SoundMix;

import java.time.LocalTime;
import java.util.List;

public final class SliderChangeListener implements j5.a_2 {
    public final int kind;
    public final java.lang.Object screen;
    public final java.lang.Object value;

    public SliderChangeListener(int i, java.lang.Object obj, java.lang.Object obj2) {
        this.kind = i;
        this.screen = obj;
        this.value = obj2;
    }

    @Override // j5.a_2
    public final void a(java.lang.Object obj, float value, boolean fromUser) {
        java.lang.Object obj3 = null;
        switch (this.kind) {
            case 0:
                AlarmEditorFragment alarmEditorFragment = (AlarmEditorFragment) this.screen;
                RangeSlider rangeSlider = (RangeSlider) this.value;
                int i = AlarmEditorFragment.$stable;
                i9.a_2.n(alarmEditorFragment, "");
                i9.a_2.n(rangeSlider, "$this_apply");
                i9.a_2.n((RangeSlider) obj, "");
                alarmEditorFragment.getAlarm().periodStart = (int) ((Number) ((RangeSlider) obj).getValues().get(0)).floatValue();
                alarmEditorFragment.getAlarm().periodEnd = (int) ((Number) ((RangeSlider) obj).getValues().get(1)).floatValue();
                FragmentAlarmEditorBinding binding = alarmEditorFragment.binding;
                if (binding != null) {
                    TextView textView = binding.periodSection.periodTip;
                    java.lang.Object[] objArr = new java.lang.Object[2];
                    Context requireContext = alarmEditorFragment.requireContext();
                    i9.a_2.m(requireContext, "requireContext(...)");
                    String localTime = LocalTime.of(Integer.parseInt((String) r9.i_2.B0(alarmEditorFragment.getAlarm().time, new char[]{}).get(0)), Integer.parseInt((String) r9.i_2.B0(alarmEditorFragment.getAlarm().time, new char[]{}).get(1))).plusMinutes((long) ((Number) rangeSlider.getValues().get(0)).floatValue()).toString();
                    i9.a_2.m(localTime, "toString(...)");
                    objArr[0] = CommonUtilKt.formatTime(requireContext, localTime);
                    Context requireContext2 = alarmEditorFragment.requireContext();
                    i9.a_2.m(requireContext2, "requireContext(...)");
                    String localTime2 = LocalTime.of(Integer.parseInt((String) r9.i_2.B0(alarmEditorFragment.getAlarm().time, new char[]{}).get(0)), Integer.parseInt((String) r9.i_2.B0(alarmEditorFragment.getAlarm().time, new char[]{}).get(1))).plusMinutes((long) ((Number) rangeSlider.getValues().get(1)).floatValue()).toString();
                    i9.a_2.m(localTime2, "toString(...)");
                    objArr[1] = CommonUtilKt.formatTime(requireContext2, localTime2);
                    textView.setText(alarmEditorFragment.getString(R.string.periodTip, objArr));
                    return;
                }
                i9.a_2.G1("binding");
                throw null;
            default:
                SoundMix soundMix = (SoundMix) this.screen;
                String str = (String) this.value;
                int i2 = SoundMix.$stable;
                i9.a_2.n(soundMix, "");
                i9.a_2.n(str, "");
                i9.a_2.n((Slider) obj, "<unused var>");
                SoundAdapter adapter = soundMix.adapter;
                for (java.lang.Object obj4 : adapter.items) {
                    if (i9.a_2.e(((x8.f_2) obj4).a, str)) {
                        obj3 = obj4;
                        break;
                    }
                }
                x8.f_2 entry = (x8.f_2) obj3;
                if (entry != null && ((Number) entry.b).floatValue() != value / 10 && fromUser) {
                    List<x8.f_2> list = adapter.items;
                    int indexOf = list.indexOf(entry);
                    list.remove(entry);
                    Object obj5 = entry.a;
                    list.add(indexOf, new x8.f_2(obj5, Float.valueOf(value / 10)));
                    MediaPlayer player = soundMix.getPlayer(str);
                    if (player != null) {
                        player.setVolume(value / 10, value / 10);
                    }
                    Log.e("TAG", "bind: " + list);
                    return;
                }
                return;
        }
    }
}
