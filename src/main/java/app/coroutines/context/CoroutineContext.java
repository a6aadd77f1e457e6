/*
 * Contract for a keyed set of context elements: look up by key, fold over the elements, combine
 * with another context, and remove by key.
 */
package app.coroutines.context;

import j9.p_2;

public interface CoroutineContext {
  CoroutineContextElement get(CoroutineContextKey key);

  Object fold(Object initial, p_2 operation);

  CoroutineContext plus(CoroutineContext context);

  CoroutineContext minusKey(CoroutineContextKey key);
}
