/*
 * Value record for one particle: position, width and height, an int color, rotation, horizontal
 * scale, a shape and an int alpha. All nine fields are final and set once in the constructor.
 * equals checks them in declaration order and stops at the first mismatch. hashCode folds the same
 * nine fields in the same order.
 */
package app.particles;

import ca.c_2;

public final class Particle {

  public final float x;

  public final float y;

  public final float width;

  public final float height;

  public final int color;

  public final float rotation;

  public final float scaleX;

  public final c_2 shape;

  public final int alpha;

  public Particle(final float x, final float y, final float width, final float height, final int color, final float rotation, final float scaleX, final c_2 shape, final int alpha) {
    // shape is the only reference parameter, and it is handed to i9.a_2.n before any field is set;
    // the other eight are primitives.
    i9.a_2.n(shape, "shape");
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.color = color;
    this.rotation = rotation;
    this.scaleX = scaleX;
    this.shape = shape;
    this.alpha = alpha;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Particle)) {
      return false;
    }
    Particle particle = (Particle) obj;
    if (!i9.a_2.e(this.x, particle.x)) {
      return false;
    }
    if (!i9.a_2.e(this.y, particle.y)) {
      return false;
    }
    if (!i9.a_2.e(this.width, particle.width)) {
      return false;
    }
    if (!i9.a_2.e(this.height, particle.height)) {
      return false;
    }
    // color and alpha are ints, so they are compared directly with !=. The float fields and the
    // shape go through the i9.a_2.e helper instead.
    if (this.color != particle.color) {
      return false;
    }
    if (!i9.a_2.e(this.rotation, particle.rotation)) {
      return false;
    }
    if (!i9.a_2.e(this.scaleX, particle.scaleX)) {
      return false;
    }
    if (!i9.a_2.e(this.shape, particle.shape)) {
      return false;
    }
    return this.alpha == particle.alpha;
  }

  @Override
  public final int hashCode() {
    // Built from the inside out: start from Float.hashCode(x)*31, add y, multiply by 31, and go on
    // field by field. color enters through ha.d_2.d, which gets color, the running sum times 31,
    // and 31. alpha is added last with no multiply.
    return Integer.hashCode(this.alpha) + ((this.shape.hashCode() + ((Float.hashCode(this.scaleX) + ((Float.hashCode(this.rotation) + ha.d_2.d(this.color, (Float.hashCode(this.height) + ((Float.hashCode(this.width) + ((Float.hashCode(this.y) + Float.hashCode(this.x) * 31) * 31)) * 31)) * 31, 31)) * 31)) * 31)) * 31);
  }

  @Override
  public final String toString() {
    float x = this.x;
    float y = this.y;
    float width = this.width;
    float height = this.height;
    int color = this.color;
    float rotation = this.rotation;
    float scaleX = this.scaleX;
    c_2 shape = this.shape;
    int alpha = this.alpha;
    StringBuilder sb = new StringBuilder("Particle(x=");
    sb.append(x);
    sb.append(", y=");
    sb.append(y);
    sb.append(", width=");
    sb.append(width);
    sb.append(", height=");
    sb.append(height);
    sb.append(", color=");
    sb.append(color);
    sb.append(", rotation=");
    sb.append(rotation);
    sb.append(", scaleX=");
    sb.append(scaleX);
    sb.append(", shape=");
    sb.append(shape);
    sb.append(", alpha=");
    sb.append(alpha);
    sb.append(")");
    return sb.toString();
  }
}
