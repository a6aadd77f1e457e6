/*
 * Two editor callbacks, chosen by the id passed at construction. Id 0 takes a text view and an
 * integer index and fills that view with a ringtone name off the main thread. Any other id takes a
 * chosen ringtone's name and uri, writes both onto the fragment's alarm, and shows the name in the
 * sound card. Both branches return Unit, so the class fits a Kotlin two-argument function.
 */
package app.ui;

import android.widget.TextView;

import kotlinx.coroutines.BuildersKt;
import app.binding.AlarmEditorBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;

public final class AlarmFieldUpdater implements Function2 {
    public final int id;
    public final ChallengeFragment owner;

    public AlarmFieldUpdater(ChallengeFragment challengeFragment, int index) {
        this.id = index;
        this.owner = challengeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        ChallengeFragment fragment = this.owner;
        switch (id) {
            case 0: {
                TextView textView = (TextView) first;
                int intValue = (Integer) second;
                int defaultIndex = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(textView, "tv");
                // The lookup runs on the IO dispatcher inside the fragment's lifecycle scope, so
                // it is cancelled along with the fragment. ringtoneName is handed the text view
                // itself and sets its text.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> RingtoneNameCoroutineKt.ringtoneName(fragment, intValue, textView, continuation));
                return unit;
            }
            default: {
                String name = (String) first;
                String uri = (String) second;
                int defaultIndex = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(uri, "uri");
                fragment.getAlarm().ringtoneName = name;
                fragment.getAlarm().ringtoneUri = uri;
                AlarmEditorBaseBinding binding = fragment.binding;
                // binding is a late-initialised property, so reaching this point before it is set
                // throws an uninitialised-property error.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.soundCardBinding.ringtoneName.setText(name);
                return unit;
            }
        }
    }
}
