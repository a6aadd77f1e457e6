/*
 * Splits text into lines lazily. hasNext scans ahead to find the end of the next line and caches
 * it in state. next returns that line and moves past its terminator. For "a\r\nb", "a" ends at 1
 * with length 2, so position becomes 3. Then "b" runs to the end with length -1. A trailing
 * terminator yields a final empty line, and empty input yields one empty line.
 */
package text.split;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator {
    // 0 = not yet computed, 1 = next line ready, 2 = done
    public int state;
    public int position;
    public int nextStart;
    /**
     * Negative means the last line had no terminator, so nothing follows it.
     */
    public int delimiterLength;
    public final CharSequence string;

    public LineIterator(CharSequence string) {
        this.string = string;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        // The previous line reached the end of the text, so iteration stops for good.
        if (delimiterLength < 0) {
            this.state = 2;
            return false;
        }

        CharSequence string = this.string;
        int delimiterEndIndex = string.length();
        int newDelimiterLength = -1;

        int length = string.length();
        for (int i = position; i < length; i++) {
            char ch = string.charAt(i);
            if (ch == '\n' || ch == '\r') {
                // "\r\n" is one terminator of length 2; a lone '\r' or '\n' has length 1.
                newDelimiterLength = ch == '\r' && i + 1 < string.length() && string.charAt(i + 1) == '\n' ? 2 : 1;
                delimiterEndIndex = i;
                break;
            }
        }

        this.state = 1;
        delimiterLength = newDelimiterLength;
        nextStart = delimiterEndIndex;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to 0 makes the next hasNext scan from the new position.
        state = 0;
        int end = nextStart;
        int start = position;
        position = delimiterLength + end;
        return string.subSequence(start, end).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
