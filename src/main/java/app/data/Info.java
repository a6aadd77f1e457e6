/*
 * Immutable record of an id, a timestamp and a text, with value equality and parcel support.
 * writeToParcel writes the fields in the same order that ParcelCreator with kind 0 reads them
 * back.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Info implements Parcelable {
    public static final Parcelable.Creator<Info> CREATOR = new ParcelCreator(0);
    public final int id;
    public final long timeStamp;
    public final String text;

    public Info(int id, long timeStamp, String text) {
        // Null text is rejected at once, so equals and hashCode can use text without a null check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.timeStamp = timeStamp;
        this.text = text;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Info)) {
            return false;
        }
        Info info = (Info) other;
        if (this.id != info.id) {
            return false;
        }
        // Two records are equal only when id, timeStamp and text all match.
        return this.timeStamp == info.timeStamp && Intrinsics.areEqual(this.text, info.text);
    }

    @Override
    public final int hashCode() {
        // Folds id, then timeStamp, then text with multiplier 31, in step with equals. For id 1,
        // timeStamp 2 and a text hashing to h, this gives (1 * 31 + 2) * 31 + h = 1023 + h.
        return this.text.hashCode() + ((Long.hashCode(this.timeStamp) + (Integer.hashCode(this.id) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int i = this.id;
        long j = this.timeStamp;
        String str = this.text;
        StringBuilder sb = new StringBuilder("Info(id=");
        sb.append(i);
        sb.append(", timeStamp=");
        sb.append(j);
        sb.append(", text=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The int, long, string order has to match the reads in ParcelCreator kind 0, or the
        // fields come back shifted.
        dest.writeInt(this.id);
        dest.writeLong(this.timeStamp);
        dest.writeString(this.text);
    }
}
