/*
 * Rotation settings whose values come only from final field initializers: enabled true, speed 1.0,
 * variance 0.5, 2D multiplier 8.0 and 3D multiplier 1.5. There is no constructor argument or
 * setter, so every instance holds the same values. equals, hashCode and toString still read them
 * field by field.
 */
package app.particles;

public final class Rotation {

  public final boolean enabled = true;

  public final float speed = 1.0f;

  public final float variance = 0.5f;

  public final float multiplier2D = 8.0f;

  public final float multiplier3D = 1.5f;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Rotation)) {
      return false;
    }
    Rotation rotation = (Rotation) obj;
    if (this.enabled != rotation.enabled) {
      return false;
    }
    if (!i9.a_2.e(this.speed, rotation.speed)) {
      return false;
    }
    if (!i9.a_2.e(this.variance, rotation.variance)) {
      return false;
    }
    if (!i9.a_2.e(this.multiplier2D, rotation.multiplier2D)) {
      return false;
    }
    if (!i9.a_2.e(this.multiplier3D, rotation.multiplier3D)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // enabled seeds the chain as 1 or 0 times 31. speed, variance, multiplier2D and multiplier3D
    // follow, each after the running sum is multiplied by 31.
    return Float.hashCode(this.multiplier3D) + ((Float.hashCode(this.multiplier2D) + ((Float.hashCode(this.variance) + ((Float.hashCode(this.speed) + (this.enabled ? 1 : 0) * 31) * 31)) * 31)) * 31);
  }

  @Override
  public final String toString() {
    float speed = this.speed;
    float variance = this.variance;
    float multiplier2D = this.multiplier2D;
    float multiplier3D = this.multiplier3D;
    StringBuilder sb = new StringBuilder("Rotation(enabled=");
    // Appends the constant true rather than reading enabled. This matches because that field is
    // final and initialized to true.
    sb.append(true);
    sb.append(", speed=");
    sb.append(speed);
    sb.append(", variance=");
    sb.append(variance);
    sb.append(", multiplier2D=");
    sb.append(multiplier2D);
    sb.append(", multiplier3D=");
    sb.append(multiplier3D);
    sb.append(")");
    return sb.toString();
  }
}
