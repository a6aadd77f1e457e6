/*
 * Orders SortItem objects by count, smallest first, by subtracting their counts: counts 3 and 5
 * give -2.
 */
package app.sort;

import java.io.Serializable;
import java.util.Comparator;

public final class AscendingCountComparator implements Serializable, Comparator {


/* Methods */


   @Override
   public final int compare (Object arg1, Object arg2) {
      return ((SortItem) arg1).count - ((SortItem) arg2).count;
}
}
