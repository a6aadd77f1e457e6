package app.data;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrica.CounterConfiguration;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are evaluated left to right, so the parcel is read as int, long,
                // string, the order Info.writeToParcel writes.
                return new Info(parcel.readInt(), parcel.readLong(), parcel.readString());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Mood(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Qr(parcel.readInt(), parcel.readString(), parcel.readString());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A SoundMix parcel holds the id, then a count, then that many serializable sound
                // entries, then an int and two strings. A count of 2 reads exactly two entries
                // before the trailing fields.
                int i = parcel.readInt();
                int i2 = parcel.readInt();
                ArrayList arrayList = new ArrayList(i2);
                for (int i3 = 0; i3 != i2; i3++) {
                    arrayList.add(parcel.readSerializable());
                }
                return new SoundMix(i, arrayList, parcel.readInt(), parcel.readString(), parcel.readString());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The done flag travels as an int, so any non-zero value comes back as true.
                return new Todo(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt());
            default:
                // Reads a Bundle with CounterConfiguration's class loader so its contents can be
                // unpacked, then takes the ContentValues stored under the data key.
                ContentValues values = (ContentValues) parcel.readBundle(CounterConfiguration.class.getClassLoader()).getParcelable("com.yandex.metrica.CounterConfiguration.data");
                return new CounterConfiguration(values);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Uses the same kind mapping as createFromParcel, so the array holds the type that method
        // builds.
        switch (this.kind) {
            case 0:
                return new Info[i];
            case 1:
                return new Mood[i];
            case 2:
                return new Qr[i];
            case 3:
                return new SoundMix[i];
            case 4:
                return new Todo[i];
            default:
                return new CounterConfiguration[i];
        }
    }
}
