/*
 * Base for a context made of one element, identified by the key given at construction. fold runs
 * the operation once on the initial value and this element. get, plus and minusKey pass this
 * element and the argument to helper functions in i9.a_2 and z6.a_2.
 */
package app.coroutines.context;

import j9.p_2;

public abstract class AbstractCoroutineContextElement implements CoroutineContextElement {

  public final CoroutineContextKey key;

  public AbstractCoroutineContextElement(final CoroutineContextKey key) {
    this.key = key;
  }

  @Override
  public CoroutineContextElement get(final CoroutineContextKey key) {
    return i9.a_2.z0(this, key);
  }

  @Override
  public final Object fold(Object initial, p_2 operation) {
    return operation.invoke(initial, this);
  }

  @Override
  public final CoroutineContext plus(final CoroutineContext context) {
    i9.a_2.n(context, "context");
    return z6.a_2.N(this, context);
  }

  @Override
  public final CoroutineContextKey getKey() {
    return key;
  }

  @Override
  public CoroutineContext minusKey(final CoroutineContextKey key) {
    return i9.a_2.f1(this, key);
  }
}
