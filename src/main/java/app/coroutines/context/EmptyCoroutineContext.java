/*
 * Context with no elements, shared through the INSTANCE singleton. get finds nothing and fold
 * hands back the accumulator without calling the operation. plus returns the other context as it
 * is, and minusKey returns itself.
 */
package app.coroutines.context;

import j9.p_2;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

  public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

  @Override
  public final CoroutineContextElement get(final CoroutineContextKey key) {
    i9.a_2.n(key, "key");
    return null;
  }

  @Override
  public final Object fold(Object initial, p_2 operation) {
    return initial;
  }

  @Override
  public final CoroutineContext plus(final CoroutineContext context) {
    i9.a_2.n(context, "context");
    return context;
  }

  @Override
  public final int hashCode() {
    // The class carries no state, so the hash is a constant.
    return 0;
  }

  @Override
  public final CoroutineContext minusKey(final CoroutineContextKey key) {
    i9.a_2.n(key, "key");
    return this;
  }

  @Override
  public final String toString() {
    return "EmptyCoroutineContext";
  }
}
