/*
 * Carries no message or state, so callers learn only that the failure happened.
 */
package app.codec;

public final class ReedSolomonException extends Exception {}
