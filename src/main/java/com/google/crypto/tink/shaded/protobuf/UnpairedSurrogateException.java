/*
 * Exception for an unpaired surrogate, whose message is built from the given index and length by
 * StringBuilderUtils.concatWithInts.
 */
package com.google.crypto.tink.shaded.protobuf;

import a0.StringBuilderUtils;

public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(int index, int length) {
    super(StringBuilderUtils.concatWithInts("Unpaired surrogate at index ", index, " of ", length));
  }
}
