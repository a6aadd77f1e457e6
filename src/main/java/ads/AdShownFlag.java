package ads;

/**
 * Passed with an app open ad to its full-screen callback, which only checks that it is there when
 * the ad ends; it carries nothing.
 */
public final class AdShownFlag {
}
