/*
 * Lazy sequence of pieces of the input, with the start, limit and delimiter finder stored for its
 * iterator. The iterator does the actual scanning. Each iterator() call returns a new one, so the
 * sequence can be walked again.
 */
package text.split;

import functions.Function2;
import util.sequence.Sequence;

import java.util.Iterator;

public final class DelimitedSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final Function2 nextFunction;

    public DelimitedSequence(CharSequence input, int startIndex, int limit, DelimiterFinder nextFunction) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.nextFunction = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        return new DelimitedSequenceIterator(this);
    }
}
