/*
 * Value record of fourteen final fields that set up particle emission: angle and spread, speed,
 * maxSpeed and damping, lists of sizes, colors and shapes, time to live, a fade-out flag, a start
 * position, a delay, rotation settings and an emitter. The first constructor stores the arguments
 * as given. The second fills in defaults picked by a bit mask. equals compares all fourteen
 * fields, and hashCode combines them in the same order.
 */
package app.particles;

import ca.a_2;
import ca.b_2;
import ca.c_2;
import ca.d_2;
import ra.i_2;

import java.util.List;

public final class Party {

  public final int angle;

  public final int spread;

  public final float speed;

  public final float maxSpeed;

  public final float damping;

  public final List size;

  public final List colors;

  public final List shapes;

  public final long timeToLive;

  public final boolean fadeOutEnabled;

  public final i_2 position;

  public final int delay;

  public final Rotation rotation;

  public final ba.c_2 emitter;

  public Party(final int angle, final int spread, final float speed, final float maxSpeed, final float damping, final List size, final List colors, final List shapes, final long timeToLive, final boolean fadeOutEnabled, final i_2 position, final int delay, final Rotation rotation, final ba.c_2 emitter) {
    i9.a_2.n(size, "size");
    i9.a_2.n(colors, "colors");
    i9.a_2.n(shapes, "shapes");
    i9.a_2.n(position, "position");
    i9.a_2.n(rotation, "rotation");
    this.angle = angle;
    this.spread = spread;
    this.speed = speed;
    this.maxSpeed = maxSpeed;
    this.damping = damping;
    this.size = size;
    this.colors = colors;
    this.shapes = shapes;
    this.timeToLive = timeToLive;
    this.fadeOutEnabled = fadeOutEnabled;
    this.position = position;
    this.delay = delay;
    this.rotation = rotation;
    this.emitter = emitter;
  }

  // Each set bit of mask replaces the matching argument with its default value.
  public Party(final int angle, final int spread, final float speed, final float maxSpeed, final List size, final List colors, final long timeToLive, final RelativePosition relativePosition, final Rotation rotation, final ba.c_2 emitter, final int mask) {
    // Bits read: 1 angle 0, 2 spread 360, 4 speed 30, 8 maxSpeed 0, 32 size list, 64 four-color
    // list, 256 timeToLive 2000, 1024 RelativePosition(0.5, 0.5), 4096 new Rotation(). damping,
    // shapes and delay have no parameter and are always 0.9, the b_2.a/a_2.a list, and 0.
    // fadeOutEnabled is true exactly when bit 512 is set. emitter always passes through. Example:
    // mask 258 (2|256) gives spread 360 and timeToLive 2000, keeps the other arguments, and leaves
    // fade-out false.
    this((mask & 1) != 0 ? 0 : angle, (mask & 2) != 0 ? 360 : spread, (mask & 4) != 0 ? 30.0f : speed, (mask & 8) != 0 ? 0.0f : maxSpeed, 0.9f, (mask & 32) != 0 ? i9.a_2.b1(new d_2[] {d_2.d, d_2.e, d_2.f}) : size, (mask & 64) != 0 ? i9.a_2.b1(new Integer[] {Integer.valueOf(16572810), Integer.valueOf(16740973), Integer.valueOf(16003181), Integer.valueOf(11832815)}) : colors, i9.a_2.b1(new c_2[] {b_2.a, a_2.a}), (mask & 256) != 0 ? 2000L : timeToLive, (mask & 512) != 0, (mask & 1024) != 0 ? new RelativePosition(0.5d, 0.5d) : relativePosition, 0, (mask & 4096) != 0 ? new Rotation() : rotation, emitter);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Party)) {
      return false;
    }
    Party party = (Party) obj;
    // int, long and boolean fields are compared with !=, and floats and objects go through
    // i9.a_2.e. The order matches the field declarations.
    if (this.angle != party.angle) {
      return false;
    }
    if (this.spread != party.spread) {
      return false;
    }
    if (!i9.a_2.e(this.speed, party.speed)) {
      return false;
    }
    if (!i9.a_2.e(this.maxSpeed, party.maxSpeed)) {
      return false;
    }
    if (!i9.a_2.e(this.damping, party.damping)) {
      return false;
    }
    if (!i9.a_2.e(this.size, party.size)) {
      return false;
    }
    if (!i9.a_2.e(this.colors, party.colors)) {
      return false;
    }
    if (!i9.a_2.e(this.shapes, party.shapes)) {
      return false;
    }
    if (this.timeToLive != party.timeToLive) {
      return false;
    }
    if (this.fadeOutEnabled != party.fadeOutEnabled) {
      return false;
    }
    if (!i9.a_2.e(this.position, party.position)) {
      return false;
    }
    if (this.delay != party.delay) {
      return false;
    }
    if (!i9.a_2.e(this.rotation, party.rotation)) {
      return false;
    }
    if (!i9.a_2.e(this.emitter, party.emitter)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The chain is seeded with Integer.hashCode(angle)*31. spread and delay enter through
    // ha.d_2.d, fadeOutEnabled counts as 1 or 0, and emitter.hashCode() is added last with no
    // multiply.
    return this.emitter.hashCode() + ((this.rotation.hashCode() + ha.d_2.d(this.delay, (this.position.hashCode() + (((this.fadeOutEnabled ? 1 : 0) + ((Long.hashCode(this.timeToLive) + ((this.shapes.hashCode() + ((this.colors.hashCode() + ((this.size.hashCode() + ((Float.hashCode(this.damping) + ((Float.hashCode(this.maxSpeed) + ((Float.hashCode(this.speed) + ha.d_2.d(this.spread, Integer.hashCode(this.angle) * 31, 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31, 31)) * 31);
  }

  @Override
  public final String toString() {
    return "Party(angle=" + this.angle + ", spread=" + this.spread + ", speed=" + this.speed + ", maxSpeed=" + this.maxSpeed + ", damping=" + this.damping + ", size=" + this.size + ", colors=" + this.colors + ", shapes=" + this.shapes + ", timeToLive=" + this.timeToLive + ", fadeOutEnabled=" + this.fadeOutEnabled + ", position=" + this.position + ", delay=" + this.delay + ", rotation=" + this.rotation + ", emitter=" + this.emitter + ")";
  }
}
