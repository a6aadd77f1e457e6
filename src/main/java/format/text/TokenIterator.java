/*
 * Sequential token source that also reports whether it is empty, whether it is skipping, and an
 * optional text.
 */
package format.text;

import lexer.Token;

public interface TokenIterator {

    boolean hasNext();

    boolean isEmpty();

    public String getText();

    boolean isSkipping();

    Token next();
}
