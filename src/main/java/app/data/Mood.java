/*
 * Holds one mood entry: a row id, a date, an integer mood value, and text for alarm and sleep
 * times, diary, weather, mood name, emoji and attached media. The constructor rejects null for
 * every text field, and copy$default builds a changed copy from a bit mask. equals, hashCode and
 * toString cover all ten fields. writeToParcel writes the fields in declaration order, so any
 * reader has to take them back in that same order.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import util.HashHelper;

public final class Mood implements Parcelable {
    public final int moodId;
    public final String date;
    /**
     * mood and diary are the only non-final fields, so they can change after construction. Both
     * feed equals and hashCode, so changing them while the object is a hash set element or map key
     * leaves it under a stale hash.
     */
    public int mood;
    public final String alarmAt;
    public final String sleepAt;
    public String diary;
    public final String weather;
    public final String moodName;
    public final String moodEmoji;
    public final String attachedMedia;
    public static final Parcelable.Creator<Mood> CREATOR = new ParcelCreator(1);

    public Mood(int id, String date, int mood, String alarmAt, String sleepAt, String diary, String weather, String moodName, String moodEmoji, String attachedMedia) {
        // All checks run before any field is set, so a null text argument throws and no partly
        // built Mood escapes.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(alarmAt, "alarmAt");
        Intrinsics.checkNotNullParameter(sleepAt, "sleepAt");
        Intrinsics.checkNotNullParameter(diary, "diary");
        Intrinsics.checkNotNullParameter(weather, "weather");
        Intrinsics.checkNotNullParameter(moodName, "moodName");
        Intrinsics.checkNotNullParameter(moodEmoji, "moodEmoji");
        Intrinsics.checkNotNullParameter(attachedMedia, "attachedMedia");
        this.moodId = id;
        this.date = date;
        this.mood = mood;
        this.alarmAt = alarmAt;
        this.sleepAt = sleepAt;
        this.diary = diary;
        this.weather = weather;
        this.moodName = moodName;
        this.moodEmoji = moodEmoji;
        this.attachedMedia = attachedMedia;
    }

    // Each set bit of mask keeps the matching field of the source mood.
    public static Mood copy$default(Mood mood, int id, int moodValue, String alarmAt, String diary, String weather, int mask) {
        // Bit 1 keeps moodId, and otherwise id is used. For example, mask 0x3FB sets every bit but
        // 4, so the copy keeps all fields except mood, which becomes moodValue.
        int newId = (mask & 1) != 0 ? mood.moodId : id;
        String date;
        // date, sleepAt, moodName, moodEmoji and attachedMedia have no parameter and become null
        // when their bit is clear. The null checks below then throw, so callers have to set bits
        // 2, 0x10, 0x80, 0x100 and 0x200.
        if ((mask & 2) != 0) {
            date = mood.date;
        } else {
            date = null;
        }
        int newMood = (mask & 4) != 0 ? mood.mood : moodValue;
        String newAlarmAt;
        if ((mask & 8) != 0) {
            newAlarmAt = mood.alarmAt;
        } else {
            newAlarmAt = alarmAt;
        }
        String sleepAt;
        if ((mask & 0x10) != 0) {
            sleepAt = mood.sleepAt;
        } else {
            sleepAt = null;
        }
        String newDiary;
        if ((mask & 0x20) != 0) {
            newDiary = mood.diary;
        } else {
            newDiary = diary;
        }
        String newWeather;
        if ((mask & 0x40) != 0) {
            newWeather = mood.weather;
        } else {
            newWeather = weather;
        }
        String moodName;
        if ((mask & 0x80) != 0) {
            moodName = mood.moodName;
        } else {
            moodName = null;
        }
        String moodEmoji;
        if ((mask & 0x100) != 0) {
            moodEmoji = mood.moodEmoji;
        } else {
            moodEmoji = null;
        }
        String attachedMedia;
        if ((mask & 0x200) != 0) {
            attachedMedia = mood.attachedMedia;
        } else {
            attachedMedia = null;
        }
        mood.getClass();
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(newAlarmAt, "alarmAt");
        Intrinsics.checkNotNullParameter(sleepAt, "sleepAt");
        Intrinsics.checkNotNullParameter(newDiary, "diary");
        Intrinsics.checkNotNullParameter(newWeather, "weather");
        Intrinsics.checkNotNullParameter(moodName, "moodName");
        Intrinsics.checkNotNullParameter(moodEmoji, "moodEmoji");
        Intrinsics.checkNotNullParameter(attachedMedia, "attachedMedia");
        // The constructor repeats the same null checks on the chosen values.
        return new Mood(newId, date, newMood, newAlarmAt, sleepAt, newDiary, newWeather, moodName, moodEmoji, attachedMedia);
    }

    @Override
    public final String toString() {
        return "Mood(id=" + this.moodId + ", date=" + this.date + ", mood=" + this.mood + ", alarmAt=" + this.alarmAt
                + ", sleepAt=" + this.sleepAt + ", diary=" + this.diary + ", weather=" + this.weather + ", moodName="
                + this.moodName + ", moodEmoji=" + this.moodEmoji + ", attachedMedia=" + this.attachedMedia + ")";
    }

    @Override
    public final int hashCode() {
        // Chains HashHelper over the fields in declaration order with multiplier 31. It starts
        // from Integer.hashCode(moodId) * 31 and ends by adding attachedMedia's hash, covering the
        // same ten fields that equals compares.
        return this.attachedMedia.hashCode() + HashHelper.addString(this.moodEmoji, HashHelper.addString(this.moodName, HashHelper.addString(this.weather, HashHelper.addString(this.diary, HashHelper.addString(this.sleepAt, HashHelper.addString(this.alarmAt, HashHelper.addInt(this.mood, HashHelper.addString(this.date, Integer.hashCode(this.moodId) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares every field in declaration order and returns false at the first difference.
        // Intrinsics.areEqual treats two nulls as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mood)) {
            return false;
        }
        Mood mood = (Mood) obj;
        if (this.moodId != mood.moodId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, mood.date)) {
            return false;
        }
        if (this.mood != mood.mood) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alarmAt, mood.alarmAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sleepAt, mood.sleepAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diary, mood.diary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weather, mood.weather)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moodName, mood.moodName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moodEmoji, mood.moodEmoji)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachedMedia, mood.attachedMedia)) {
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes an int, a string, an int, then seven strings, and the reading side must follow
        // that exact sequence.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.moodId);
        parcel.writeString(this.date);
        parcel.writeInt(this.mood);
        parcel.writeString(this.alarmAt);
        parcel.writeString(this.sleepAt);
        parcel.writeString(this.diary);
        parcel.writeString(this.weather);
        parcel.writeString(this.moodName);
        parcel.writeString(this.moodEmoji);
        parcel.writeString(this.attachedMedia);
    }
}
