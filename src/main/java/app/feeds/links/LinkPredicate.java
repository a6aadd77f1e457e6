/*
 * Predicate over Atom links whose test is chosen once, at construction, by an int mode.
 */
package app.feeds.links;

import com.rometools.rome.feed.atom.Link;
import com.rometools.rome.feed.synd.impl.ConverterForAtom10;

import java.util.Objects;
import java.util.function.Predicate;

public final class LinkPredicate implements Predicate {

  // 0 delegates the link test to ConverterForAtom10, anything else only rejects null.
  public final int mode;

  public LinkPredicate(final int i) {
    mode = i;
  }

  @Override
  public final boolean test(Object o) {
    switch (mode) {
      case 0:
        // Null gets through the cast and reaches the converter, but any other object that is not a
        // Link throws ClassCastException here.
        return ConverterForAtom10.a((Link) o);
      default:
        return Objects.nonNull(o);
    }
  }
}
