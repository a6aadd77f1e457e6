/*
 * Mutable holder for one boolean flag, which starts false.
 */
package state.flags;

public final class FlagHolder {
    public boolean enabled;
}
