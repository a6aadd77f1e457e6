/*
 * Room delete-or-update adapter for the mixes table, where kind chooses between a delete by id and
 * a full-row update. createQuery supplies the SQL and bindMix fills its placeholders from a
 * SoundMix, in the positions that SQL expects.
 */
package app.data;

import java.util.List;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import app.query.AlarmQueries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MixWriteAdapter extends EntityDeleteOrUpdateAdapter {
    // 0 deletes a mix by id, any other value updates it.
    public final int kind;

    public MixWriteAdapter(int i) {
        this.kind = i;
    }

    /**
     * Both modes bind the id to placeholder 1. Update mode also binds the four remaining SET
     * values and binds the id again to placeholder 6 for the WHERE clause.
     */
    public final void bindMix(SQLiteStatement statement, SoundMix soundMix) {
        String mixName;
        String imageResName;
        switch (this.kind) {
            case 0:
                statement.bindLong(1, soundMix.mixId);
                break;
            default:
                statement.bindLong(1, soundMix.mixId);
                List sounds = soundMix.sounds;
                Intrinsics.checkNotNullParameter(sounds, "value");
                // An empty sound list is stored as an empty string. Otherwise each element goes
                // through the AlarmQueries transform and the results are joined with '|' and no
                // length limit, so three sounds give three pieces separated by two bars.
                if (sounds.isEmpty()) {
                    mixName = "";
                } else {
                    mixName = CollectionsKt.joinToString((Iterable) sounds, "|", "", "", -1, "...", new AlarmQueries(26));
                }
                if (mixName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, mixName);
                }
                statement.bindLong(3, soundMix.imageResId);
                // The mixName variable is reused here, so placeholder 4 gets the mix's name, not
                // the joined sounds.
                mixName = soundMix.mixName;
                if (mixName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, mixName);
                }
                imageResName = soundMix.imageResName;
                if (imageResName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, imageResName);
                }
                statement.bindLong(6, soundMix.mixId);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `mixes` WHERE `id` = ?";
            default:
                // bindMix follows this placeholder order, so a new column has to be added in both
                // places. UPDATE OR ABORT stops and undoes the statement on a constraint conflict.
                return "UPDATE OR ABORT `mixes` SET `id` = ?,`mix` = ?,`imageResId` = ?,`mixName` = ?,`imageResName` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                // Both branches hand off to bindMix, which switches on kind itself.
                bindMix(statement, (SoundMix) obj);
                break;
            default:
                bindMix(statement, (SoundMix) obj);
                break;
        }
    }
}
