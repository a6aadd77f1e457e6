/*
 * Function that maps an Atom Link to its resolved href; any input that is not a Link fails the
 * cast.
 */
package app.feeds.links;

import com.rometools.rome.feed.atom.Link;

import java.util.function.Function;

public final class LinkHrefFunction implements Function {
  @Override
  public final Object apply(Object o) {
    return ((Link) o).getHrefResolved();
  }
}
