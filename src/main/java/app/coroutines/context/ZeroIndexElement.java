/*
 * Element subtype whose INDEX_ZERO constant is computed once, by a static method that returns 0.
 */
package app.coroutines.context;

public interface ZeroIndexElement extends CoroutineContextElement {
  int INDEX_ZERO = begin$INDEX_ZERO();

  static int begin$INDEX_ZERO() {
    return 0;
  }
}
