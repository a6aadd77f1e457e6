/*
 * Holds a stored QR entry as an id, a name and a value, and rejects a null name or value at
 * construction. equals and hashCode cover all three fields. writeToParcel writes id, name and
 * value in that order for the reading side to take back the same way.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import util.HashHelper;

public final class Qr implements Parcelable {
    public final int qrId;
    public final String qrName;
    public final String qrValue;
    public static final Parcelable.Creator<Qr> CREATOR = new ParcelCreator(2);

    public Qr(int id, String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.qrId = id;
        this.qrName = name;
        this.qrValue = value;
    }

    @Override
    public final String toString() {
        return "Qr(id=" + this.qrId + ", name=" + this.qrName + ", value=" + this.qrValue + ")";
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(qrId) * 31, folds in qrName through HashHelper with
        // multiplier 31, then adds qrValue's hash. This covers the same three fields that equals
        // checks.
        return this.qrValue.hashCode() + HashHelper.addString(this.qrName, Integer.hashCode(this.qrId) * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Qr)) {
            return false;
        }
        Qr qr = (Qr) obj;
        // The int id is compared first, before the two string comparisons.
        if (this.qrId != qr.qrId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrName, qr.qrName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrValue, qr.qrValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.qrId);
        parcel.writeString(this.qrName);
        parcel.writeString(this.qrValue);
    }
}
