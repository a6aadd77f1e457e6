/*
 * Adapts a token list to TokenIterator by passing hasNext and next through to the list's iterator.
 * Emptiness is fixed when the object is built; it never reports skipping and its text is null.
 */
package format.text;

import lexer.Token;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Token列表迭代器
 */
public final class ListTokenIterator implements TokenIterator {
    public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator(1);

    public final boolean empty;
    public final Iterator iterator;

    public ListTokenIterator(final AbstractList<Token> tokens) {
        // An empty list is served by the shared EMPTY_ITERATOR rather than its own iterator.
        final boolean isEmpty = tokens.isEmpty();
        this.empty = isEmpty;
        if (isEmpty) {
            this.iterator = EMPTY_ITERATOR;
        }
        else {
            this.iterator = tokens.iterator();
        }
    }

    @Override
    public final boolean isEmpty() {
        return empty;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

     @Override
    public final Token next() {
        return (Token) iterator.next();
    }

    @Override
    public final boolean isSkipping() {
        return false;
    }

    @Override
    public final String getText() {
        return null;
    }
}
