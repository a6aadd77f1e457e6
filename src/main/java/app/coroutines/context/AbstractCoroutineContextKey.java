/*
 * Key type that holds a safe-cast function and a root key. It reads the base's own topmostKey
 * instead of keeping the base, so a chain of keys of any depth points straight at the root.
 */
package app.coroutines.context;

import j9.l_2;

import t9.u_2;

public abstract class AbstractCoroutineContextKey implements CoroutineContextKey {

  public final CoroutineContextKey topmostKey;

  public final l_2 safeCastFn;

  public AbstractCoroutineContextKey(final CoroutineContextKey baseKey, final u_2 safeCast) {
    i9.a_2.n(baseKey, "baseKey");
    safeCastFn = safeCast;
    // Nested keys collapse onto the outermost base key.
    this.topmostKey = (baseKey instanceof AbstractCoroutineContextKey) ? ((AbstractCoroutineContextKey) baseKey).topmostKey : baseKey;
  }
}
