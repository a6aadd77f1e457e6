/*
 * Holds the state of one particle: spawn parameters fixed by the constructor, plus values that can
 * change over its life, such as size, angle, frame, lifetime, alpha, alive and elapsed.
 */
package graphics.particles;

import models.Shape;
import models.Vector;

public final class Particle {

  public final Vector position;

  public final int id;
  public final float startSize;
  public final float spin;
  public final Shape shape;

  public long lifetime;

  public final boolean fadeOut;

  public float angle;
  public int frame;

  public final Vector velocity;

  public final float maxSpeed;
  public final Vector drag;

  public final float spreadX;

  public final float spreadY;

  public final float fadeSpeed;
  public final float rotationLimit;
  public final Vector acceleration;

  public int alpha;

  public boolean alive;

  public float elapsed;
  public float size;

  public Particle(
      final Vector position,
      final int id,
      final float startSize,
      final float spin,
      final Shape shape,
      final long lifetime,
      final boolean fadeOut,
      final Vector drag,
      final float spreadX,
      final float spreadY,
      final float fadeSpeed,
      final float rotationLimit) {

    // velocity starts at (0, 0), acceleration at (0, 0.02) and maxSpeed at 60 for every particle,
    // whatever the arguments.
    velocity = new Vector(0f, 0f);
    this.position = position;
    this.id = id;
    this.startSize = startSize;
    this.spin = spin;
    this.shape = shape;
    this.lifetime = lifetime;
    this.fadeOut = fadeOut;
    this.drag = drag;
    this.spreadX = spreadX;
    this.spreadY = spreadY;
    this.fadeSpeed = fadeSpeed;
    this.rotationLimit = rotationLimit;
    // size begins equal to startSize, alpha at 255 and alive as true; angle, frame and elapsed
    // start at zero.
    size = startSize;
    maxSpeed = 60f;
    acceleration = new Vector(0f, 0.02f);
    alpha = 255;
    alive = true;
  }
}
