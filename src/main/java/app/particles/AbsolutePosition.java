/*
 * i_2 subtype holding an x and y pair as floats. It has field-wise equality, a 31-based hash, and
 * text such as Absolute(x=10.0, y=20.0).
 */
package app.particles;

import ra.i_2;

public final class AbsolutePosition extends i_2 {

  public final float x;

  public final float y;

  public AbsolutePosition(final float x, final float y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AbsolutePosition)) {
      return false;
    }
    AbsolutePosition absolutePosition = (AbsolutePosition) obj;
    if (!i9.a_2.e(this.x, absolutePosition.x)) {
      return false;
    }
    if (!i9.a_2.e(this.y, absolutePosition.y)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // x is weighted before y is added, so for x=1, y=2 the hash is Float.hashCode(1f)*31 +
    // Float.hashCode(2f), and swapping the two values usually gives a different hash.
    return Float.hashCode(y) + Float.hashCode(x) * 31;
  }

  @Override
  public final String toString() {
    float x = this.x;
    float y = this.y;
    StringBuilder sb = new StringBuilder("Absolute(x=");
    sb.append(x);
    sb.append(", y=");
    sb.append(y);
    sb.append(")");
    return sb.toString();
  }
}
