/*
 * Holds a sound mix: an id, a list of sound-name and level pairs, an image resource id with its
 * name, and a display name. equals and hashCode use the list's own equality, which depends on
 * order, so the same sounds in a different order make a different mix. writeToParcel writes the
 * list as a count followed by each pair serialized, and the reader has to follow that layout.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import util.HashHelper;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class SoundMix implements Parcelable {
    public final int mixId;
    /**
     * The constructor stores the caller's list as given, so later changes to that list show up
     * here and in equals and hashCode.
     */
    public final List<kotlin.Pair<String, Float>> sounds;
    public final int imageResId;
    public final String mixName;
    public final String imageResName;
    public static final Parcelable.Creator<SoundMix> CREATOR = new ParcelCreator(3);

    /**
     * mix is a raw List, so element types are not checked here. writeToParcel later casts each
     * element to Serializable, which kotlin.Pair elements satisfy.
     */
    public SoundMix(int id, List mix, int imageResId, String mixName, String imageResName) {
        Intrinsics.checkNotNullParameter(mix, "mix");
        Intrinsics.checkNotNullParameter(mixName, "mixName");
        Intrinsics.checkNotNullParameter(imageResName, "imageResName");
        this.mixId = id;
        this.sounds = mix;
        this.imageResId = imageResId;
        this.mixName = mixName;
        this.imageResName = imageResName;
    }

    @Override
    public final String toString() {
        return "SoundMix(id=" + this.mixId + ", mix=" + this.sounds + ", imageResId=" + this.imageResId + ", mixName="
                + this.mixName + ", imageResName=" + this.imageResName + ")";
    }

    @Override
    public final int hashCode() {
        // Seeds with Integer.hashCode(mixId) * 31, adds the list's hash and multiplies by 31. It
        // then folds in imageResId and mixName through HashHelper and adds imageResName's hash
        // last.
        return this.imageResName.hashCode() + HashHelper.addString(this.mixName, HashHelper.addInt(this.imageResId, (this.sounds.hashCode() + (Integer.hashCode(this.mixId) * 31)) * 31, 31), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundMix)) {
            return false;
        }
        SoundMix soundMix = (SoundMix) obj;
        if (this.mixId != soundMix.mixId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sounds, soundMix.sounds)) {
            return false;
        }
        if (this.imageResId != soundMix.imageResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mixName, soundMix.mixName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageResName, soundMix.imageResName)) {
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
        parcel.writeInt(this.mixId);
        List list = this.sounds;
        // The size goes first so the reader knows how many serialized pairs follow; an empty list
        // writes just 0.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each pair is written with Java serialization. An element that is not Serializable
            // throws ClassCastException at this cast.
            parcel.writeSerializable((Serializable) it.next());
        }
        parcel.writeInt(this.imageResId);
        parcel.writeString(this.mixName);
        parcel.writeString(this.imageResName);
    }
}
