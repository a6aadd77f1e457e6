/*
 * i_2 subtype holding x and y as doubles. It has field-wise equality, a 31-based hash, and text
 * such as Relative(x=0.5, y=0.5). Party's mask constructor uses one at (0.5, 0.5) as its default
 * position.
 */
package app.particles;

import ra.i_2;

public final class RelativePosition extends i_2 {

  public final double x;

  public final double y;

  public RelativePosition(final double x, final double y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RelativePosition)) {
      return false;
    }
    RelativePosition relativePosition = (RelativePosition) obj;
    if (!i9.a_2.e(this.x, relativePosition.x)) {
      return false;
    }
    if (!i9.a_2.e(this.y, relativePosition.y)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // For x=0.5, y=0.5 the hash is Double.hashCode(0.5)*31 + Double.hashCode(0.5). Because x is
    // weighted, swapping unequal coordinates usually changes the hash.
    return Double.hashCode(y) + Double.hashCode(x) * 31;
  }

  @Override
  public final String toString() {
    double x = this.x;
    double y = this.y;
    StringBuilder sb = new StringBuilder("Relative(x=");
    sb.append(x);
    sb.append(", y=");
    sb.append(y);
    sb.append(")");
    return sb.toString();
  }
}
