/*
 * Eases out along a quintic curve, f(t) = (t − 1)^5 + 1, so f(0) = 0, f(0.5) ≈ 0.969 and f(1) = 1.
 */
package com.obvalin.universitycommunity.common;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator
{
    @Override
    public final float getInterpolation(float t)
    {
        return ((t = t - 1f) * t * t * t * t + 1f);
    }
}
