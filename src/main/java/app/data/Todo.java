/*
 * Holds a to-do item: a long id, a name, a description, reminder text, a done flag and a sort
 * position. Name, description and reminder must be non-null, and copy$default builds a changed
 * copy from a bit mask. equals and hashCode cover all six fields. writeToParcel writes them in
 * declaration order, with done written as an int.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import util.HashHelper;

public final class Todo implements Parcelable {
    public final long todoId;
    public final String todoName;
    public final String description;
    public final String reminder;
    /**
     * done is the only mutable field and it takes part in equals and hashCode, so flipping it
     * changes the item's hash even while it is held in a hash-based collection.
     */
    public boolean done;
    public final int sort;
    public static final Parcelable.Creator<Todo> CREATOR = new ParcelCreator(4);

    public Todo(long todoId, String name, String desc, String reminder, boolean done, int sort) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(reminder, "reminder");
        this.todoId = todoId;
        this.todoName = name;
        this.description = desc;
        this.reminder = reminder;
        this.done = done;
        this.sort = sort;
    }

    // Each set bit of mask keeps the matching field of the source todo.
    public static Todo copy$default(Todo todo, String name, String desc, String reminder, boolean done, int sort, int mask) {
        // There is no id parameter, so with bit 1 clear the copy gets id 0. For example, mask 0x2E
        // with done = true gives id 0, done true, and name, desc, reminder and sort taken from the
        // source.
        long id = (mask & 1) != 0 ? todo.todoId : 0L;
        if ((mask & 2) != 0) {
            name = todo.todoName;
        }
        if ((mask & 4) != 0) {
            desc = todo.description;
        }
        if ((mask & 8) != 0) {
            reminder = todo.reminder;
        }
        if ((mask & 16) != 0) {
            done = todo.done;
        }
        if ((mask & 32) != 0) {
            sort = todo.sort;
        }
        // The null checks run on the final choices, so a null name passed with bit 2 clear throws.
        todo.getClass();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(reminder, "reminder");
        return new Todo(id, name, desc, reminder, done, sort);
    }

    @Override
    public final String toString() {
        return "Todo(id=" + this.todoId + ", name=" + this.todoName + ", desc=" + this.description + ", reminder="
                + this.reminder + ", done=" + this.done + ", sort=" + this.sort + ")";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sort) + ((Boolean.hashCode(this.done) + HashHelper.addString(this.reminder, HashHelper.addString(this.description, HashHelper.addString(this.todoName, Long.hashCode(this.todoId) * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Todo)) {
            return false;
        }
        Todo todo = (Todo) obj;
        if (this.todoId != todo.todoId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.todoName, todo.todoName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, todo.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reminder, todo.reminder)) {
            return false;
        }
        if (this.done != todo.done) {
            return false;
        }
        if (this.sort != todo.sort) {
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
        parcel.writeLong(this.todoId);
        parcel.writeString(this.todoName);
        parcel.writeString(this.description);
        parcel.writeString(this.reminder);
        // done goes out as 1 for true and 0 for false, and the reading side has to turn that int
        // back into a boolean.
        parcel.writeInt(this.done ? 1 : 0);
        parcel.writeInt(this.sort);
    }
}
