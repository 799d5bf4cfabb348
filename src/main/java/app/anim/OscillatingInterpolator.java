/*
 * Maps animation progress onto a damped cosine. It starts at 0 and settles toward 1. With
 * amplitude 0.2, frequency 20 and t = 1, the result is 1 - e^-5 * cos(20), about 1 - 0.0067 *
 * 0.408 ≈ 0.997.
 */
package app.anim;

import android.view.animation.Interpolator;

/**
 * Damped oscillation 1 - e^(-t / amplitude) * cos(frequency * t), the bounce of the score blink.
 */
public class OscillatingInterpolator implements Interpolator {
    public final double amplitude;
    public final double frequency;

    public OscillatingInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Math.pow(Math.E, x) is e^x, so a larger amplitude makes the bounce decay more slowly.
        return (float) (1 - Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time));
    }
}
