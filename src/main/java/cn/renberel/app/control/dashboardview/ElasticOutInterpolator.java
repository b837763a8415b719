/*
 * Elastic ease-out: 2^(-10t)·sin((t − period/4)·2π/period) + 1 gives 0 at t=0, swings past 1 with
 * the given period, then settles near 1.
 */
package cn.renberel.app.control.dashboardview;

import android.view.animation.Interpolator;

public class ElasticOutInterpolator implements Interpolator {
    private final float period;

    public ElasticOutInterpolator() {
        this.period = 0.4f;
    }

    public ElasticOutInterpolator(float period) {
        this.period = period;
    }


    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2,-10 * input)
                * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
    }
}
