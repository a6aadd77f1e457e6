package data;

/**
 * One sleep sound of the app's catalogue (AlarmUtils.sounds): the file name it is stored and
 * downloaded under, and the string and drawable that show it.
 */
public final class SoundInfo {
    public final String name;
    /**
     * Boxed resource ids that can be null; unboxing them without a check throws.
     */
    public final Integer nameRes;
    public final Integer iconRes;

    public SoundInfo(String name, Integer nameRes, Integer iconRes) {
        this.name = name;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }
}
