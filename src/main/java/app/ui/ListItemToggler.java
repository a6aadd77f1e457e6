/*
 * Function1 used by ChallengeFragment, with behaviour chosen by kind. Kind 0 toggles a repeat item
 * on or off, using the item's alpha as its state, and writes a new repeats list to the alarm. Any
 * other kind refreshes the fragment's QR list.
 */
package app.ui;

import app.binding.AlphaTextBindingBase;

import app.data.Qr;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemToggler implements Function1 {
    public final int kind;
    public final ChallengeFragment owner;

    public ListItemToggler(ChallengeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ChallengeFragment owner = this.owner;
        switch (i) {
            case 0: {
                AlphaTextBindingBase item = (AlphaTextBindingBase) obj;
                // Works on a copy, so the alarm's repeat list is replaced rather than changed
                // in place.
                ArrayList list = (ArrayList) CollectionsKt.toMutableList((Collection) owner.getAlarm().repeats);
                Float alpha = item.alpha;
                // A dimmed item (alpha 0.4) becomes selected, a selected one gets dimmed.
                if (alpha != null && alpha.floatValue() == 0.4F) {
                    item.setAlpha(1.0F);
                    Integer value = item.badge;
                    // Example: an item at alpha 0.4 with badge 3 becomes opaque and 3 is appended
                    // to the list. A second tap dims it again and removes the first 3.
                    list.add(value);
                } else {
                    item.setAlpha(0.4F);
                    Integer value = item.badge;
                    // value is an Integer, so this calls remove(Object) and deletes by value, not
                    // by index.
                    list.remove(value);
                }
                owner.getAlarm().repeats = CollectionsKt.toList(list);
                owner.getAlarm().repeats = list;
                // The picker hook runs after the new list is stored, so it sees the updated
                // repeats.
                owner.onPickerChanged();
                return unit;
            }
            default: {
                Qr qr = (Qr) obj;
                ChallengeFragment.refreshQrList(owner);
                return unit;
            }
        }
    }
}
