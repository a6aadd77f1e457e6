/*
 * Maps input progress through a two-part curve normalised so that input 1 gives 1. Below 1/8 it
 * uses 8x − (1 − e^(−8x)); from 1/8 on it passes e^(1 − 8x) through FloatMath.scaleAndOffset.
 */
package widget.numberpicker;

import android.view.animation.Interpolator;

import math.FloatMath;

/**
 * Viscous fluid interpolator
 */
public final class ViscousFluidInterpolator implements Interpolator {

    public static float computeCurve(float x) {
        float x_ = x * 8.0f;
        if (x_ < 1.0f) {
            return x_ - (1.0f - (float) Math.exp(-x_));
        }
        return FloatMath.scaleAndOffset(1.0f, (float) Math.exp(1.0f - x_), 0.63212055f, 0.36787945f);
    }

    public static final float inverseNorm = 1.0f / computeCurve(1.0f);
    /**
     * inverseNorm × computeCurve(1) is 1 by construction, so offset holds only the float rounding
     * left over.
     */
    public static final float offset = 1.0f - inverseNorm * computeCurve(1.0f);

    @Override
    public final float getInterpolation(float input) {
        final float x = inverseNorm * computeCurve(input);
        // The offset is added to positive results only; input 0 gives computeCurve 0 and stays
        // exactly 0.
        if (x > 0) return x + offset;
        return x;
    }
}
