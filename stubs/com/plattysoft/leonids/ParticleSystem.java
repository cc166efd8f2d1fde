// Stand-in for Leonids (com.plattysoft.leonids), which is not served: the particle system takes
// its settings and draws no particles.
package com.plattysoft.leonids;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public class ParticleSystem {

    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        return this;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        return this;
    }

    public ParticleSystem setFadeOut(long millisecondsBeforeEnd, Interpolator interpolator) {
        return this;
    }

    /**
     * Draws nothing, whereas Leonids' emit adds particles at this rate from the emitter until
     * stopEmitting.
     */
    public void emit(View emitter, int particlesPerSecond) {
    }

    public void stopEmitting() {
    }
}
