/*
 * Runnable that, when run, parses the stored char as a decimal digit and appends the resulting
 * Integer to the list it was given.
 */
package app.challenge;

import java.util.ArrayList;
import java.util.List;

public final class PatternCellTask implements Runnable {

    public final List digits;
    public final char digit;

    /**
     * The list is stored in digits and the char in digit.
     */
    public PatternCellTask(ArrayList passList, char digits) {
        this.digits = passList;
        this.digit = digits;
    }

    @Override
    public final void run() {

        int NONE = PatternChallengeFragment.NONE;
        List passList = this.digits;
        char digits =  this.digit;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passList, "$passList");

        // A non-digit char such as 'a' makes parseInt throw NumberFormatException, and nothing is
        // added.
        int value = Integer.parseInt(String.valueOf(digits));
        Integer boxed = value;
        passList.add(boxed);
    }

}
