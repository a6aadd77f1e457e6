package lookup;

/** The entry token app.ui.EnumMapping reads (through alarm.PreferenceKind.LOOKUP) per table entry. */
public final class KindLookup {
}
