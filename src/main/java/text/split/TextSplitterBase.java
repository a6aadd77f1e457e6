/*
 * Abstract type that declares nothing beyond what it inherits from k_2.
 */
package text.split;

import fa.k_2;

public abstract class TextSplitterBase extends k_2 {}
