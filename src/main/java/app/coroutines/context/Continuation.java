/*
 * Callback contract that takes a result through resumeWith and exposes the CoroutineContext it
 * runs in.
 */
package app.coroutines.context;

public interface Continuation {
  void resumeWith(Object result);

  CoroutineContext getContext();
}
