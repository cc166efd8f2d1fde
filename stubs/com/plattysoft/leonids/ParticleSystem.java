// Stand-in for Leonids (com.plattysoft.leonids), which is not served: the particle system keeps
// its settings and what it emits from; it draws no particles.
package com.plattysoft.leonids;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public class ParticleSystem {

    private final ViewGroup mParentView;
    private final int mMaxParticles;
    private final Drawable mDrawable;
    private final long mTimeToLive;

    private float mMinScale = 1f;
    private float mMaxScale = 1f;
    private float mMinSpeed;
    private float mMaxSpeed;
    private int mMinAngle;
    private int mMaxAngle;
    private float mMinRotationSpeed;
    private float mMaxRotationSpeed;
    private long mFadeOutMillis;
    private Interpolator mFadeOutInterpolator;
    private View mEmitter;
    private int mParticlesPerSecond;

    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        mParentView = parentView;
        mMaxParticles = maxParticles;
        mDrawable = drawable;
        mTimeToLive = timeToLive;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        mMinScale = minScale;
        mMaxScale = maxScale;
        return this;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        mMinSpeed = speedMin;
        mMaxSpeed = speedMax;
        mMinAngle = minAngle;
        mMaxAngle = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        mMinRotationSpeed = minRotationSpeed;
        mMaxRotationSpeed = maxRotationSpeed;
        return this;
    }

    public ParticleSystem setFadeOut(long millisecondsBeforeEnd, Interpolator interpolator) {
        mFadeOutMillis = millisecondsBeforeEnd;
        mFadeOutInterpolator = interpolator;
        return this;
    }

    public void emit(View emitter, int particlesPerSecond) {
        mEmitter = emitter;
        mParticlesPerSecond = particlesPerSecond;
    }
}
