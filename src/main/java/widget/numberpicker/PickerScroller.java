/*
 * Computes scroll and fling motion for the number picker. startScroll records a fixed-duration
 * scroll from the origin. fling derives duration, distance and clamped end points from a velocity,
 * using a deceleration model whose spline tables the static block precomputes. The constructor
 * sets friction and a density-scaled coefficient. Both entry points set mode, finished and
 * startTime; when flywheel is on, fling reads these back to add the leftover velocity of a motion
 * that has not finished.
 */
package widget.numberpicker;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class PickerScroller {

    /**
     * ln 0.78 / ln 0.9, about 2.358; fling's duration and distance formulas use it in their
     * exponents.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    /**
     * Scales the velocity inside the logarithm of fling's duration and distance formulas.
     */
    private static final float inflex = 0.35f;

    public final Interpolator interpolator;
    public final float scrollFriction;
    public final float flingFriction;

    public final boolean flywheel;

    /**
     * Set to 0 by startScroll and to 1 by fling; fling's flywheel step picks its leftover velocity
     * by this value.
     */
    public int mode;

    public float deltaX;
    public float deltaY;
    public float durationReciprocal;
    public float velocity;

    public boolean finished;
    public long startTime;

    // physical deceleration coefficient per pixel density
    public final float physicalCoeff;

    public int startX, startY;

    public int currX, currY;

    public int finalX, finalY;
    public int duration;

    /**
     * Fling distance before clamping; velocity comes from hypot, so this is never negative.
     */
    public int splineFlingDistance;

    public float currVelocity;

    public int minX, maxX, minY, maxY;

    public final static float[] SPLINE_POSITION;
    public final static float[] SPLINE_TIME;

    static {
        // For each of the 100 times i / 100, one bisection finds the parameter at which one cubic
        // hits that time and records the other cubic there. The second loop swaps the two cubics,
        // so SPLINE_TIME holds the inverse mapping of SPLINE_POSITION. x_min and y_min carry over
        // between iterations, so each search starts from the previous lower bound.
        final int splineSize = 100;
        float x_min = 0.0f;
        float y_min = 0.0f;
        SPLINE_POSITION = new float[splineSize + 1];
        SPLINE_TIME = new float[splineSize + 1];
        for (int i = 0; i < splineSize; i++) {
            final float time = i / 100.0f;
            float x_max = 1.0f;
            while (true) {
                final float coordinate = (x_max - x_min) / 2.0f + x_min;
                final float inverse = 1.0f - coordinate;
                final float tCoord = coordinate * 3.0f * inverse;
                final float cube = coordinate * coordinate * coordinate;
                final float dx = (coordinate * 0.35000002f + inverse * 0.175f) * tCoord + cube;
                if (Math.abs(dx - time) < 1E-5) {
                    SPLINE_POSITION[i] = (inverse * 0.5f + coordinate) * tCoord + cube;
                    break;
                }
                if (dx > time) x_max = coordinate;
                else x_min = coordinate;
            }
            float y_max = 1.0f;
            while (true) {
                final float yCoord = (y_max - y_min) / 2.0f + y_min;
                final float inverse = 1.0f - yCoord;
                final float t = yCoord * 3.0f * inverse;
                final float cube = yCoord * yCoord * yCoord;
                final float dy = (inverse * 0.5f + yCoord) * t + cube;
                if (Math.abs(dy - time) < 1E-5) {
                    SPLINE_TIME[i] = (yCoord * 0.35000002f + inverse * 0.175f) * t + cube;
                    break;
                }
                if (dy > time) y_max = yCoord;
                else y_min = yCoord;
            }
        }
        // The final entries are pinned to exactly 1, not a bisection approximation.
        SPLINE_POSITION[splineSize] = 1.0f;
        SPLINE_TIME[splineSize] = 1.0f;
    }

    public PickerScroller(Context context, DecelerateInterpolator interpolator, boolean flywheel) {
        this.finished = true;
        // A null interpolator falls back to ViscousFluidInterpolator.
        this.interpolator = interpolator != null ? interpolator : new ViscousFluidInterpolator();
        // Example: density 2.0 gives ppi 320, so physicalCoeff is 320 × 386.0878 × 0.84 ≈ 103,780.
        final float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        this.physicalCoeff = ppi * 386.0878f * 0.84f;
        this.scrollFriction = ViewConfiguration.getScrollFriction();
        this.flingFriction = ppi * 386.0878f * ViewConfiguration.getScrollFriction();
        this.flywheel = flywheel;
    }

    public final void fling(int startX, int startY, int velocityX, int velocityY, int maxX, int maxY) {
        // Only with flywheel on and an unfinished motion. After a fling (mode 1) the leftover
        // speed is currVelocity; otherwise it is velocity minus flingFriction × elapsed ms / 2000.
        // It is added along the previous direction only when both axes of the new fling point the
        // same way.
        if (flywheel && !finished) {
            final float flywheelVelocity;
            if (this.mode == 1) {
                flywheelVelocity = this.currVelocity;
            } else {
                flywheelVelocity = this.velocity - (this.flingFriction * (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime)) / 2000.0f;
            }
            final float distanceX = (finalX - this.startX);
            final float distanceY = (this.finalY - this.startY);
            // If the previous motion covered no distance, magnitude is 0 and both directions are
            // NaN, so the signum comparisons fail and nothing is added.
            final float magnitude = (float) Math.hypot(distanceX, distanceY);
            final float directionX = distanceX / magnitude;
            final float directionY = distanceY / magnitude;
            if (Math.signum(velocityX) == Math.signum(directionX * flywheelVelocity)
                    && Math.signum(velocityY) == Math.signum(directionY * flywheelVelocity)) {
                velocityX += (directionX * flywheelVelocity);
                velocityY += (directionY * flywheelVelocity);
            }
        }
        mode = 1;
        finished = false;
        velocity = (float) (Math.hypot(velocityX, velocityY));
        // duration in ms is 1000 × exp(ln(0.35·|v| / (friction·coeff)) / (rate − 1)). For velocity
        // 0 the log is −infinity and exp gives 0, so the duration is 0.
        duration = (int)(1000.0 * Math.exp(Math.log((inflex * Math.abs(velocity)) / (scrollFriction * physicalCoeff))
                / (DECELERATION_RATE - 1.0)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // Direction cosines of the fling; zero velocity sets both to 1 to avoid dividing by zero,
        // and its distance is 0 anyway, so the end stays at the start.
        final float coordinateX = velocity == 0 ? 1.0f : velocityX / velocity;
        final float coordinateY = velocity != 0 ? velocityY / velocity : 1.0f;
        final double totalDistance = scrollFriction * physicalCoeff * Math.exp((DECELERATION_RATE /
                (DECELERATION_RATE - 1.0)) * Math.log((inflex * Math.abs(velocity)) / (scrollFriction * physicalCoeff)));
        splineFlingDistance = (int)(Math.signum(velocity) * totalDistance);
        this.minX = 0;
        this.maxX = maxX;
        this.minY = 0;
        this.maxY = maxY;
        // End points are clamped to [0, maxX] and [0, maxY]. Example: startX 50, coordinateX 1,
        // totalDistance 300.4 and maxX 200 give min(50 + 300, 200) = 200.
        finalX = Math.max(Math.min(startX + (int)Math.round(coordinateX * totalDistance),
                this.maxX), this.minX);
        finalY = Math.max(Math.min((int)Math.round(coordinateY * totalDistance) + startY,
                this.maxY), this.minY);
    }


    /**
     * Always starts from (0, 0) whatever the current position, so dx and dy become the end
     * coordinates. durationReciprocal holds 1 / duration, which is Infinity when duration is 0.
     */
    public final void startScroll(int dx, int dy, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = this.startY = 0;
        this.finalX = this.startX + dx;
        this.finalY = this.startY + dy;
        this.deltaX = dx;
        this.deltaY = dy;
        this.durationReciprocal = 1.0f / this.duration;
    }
}
