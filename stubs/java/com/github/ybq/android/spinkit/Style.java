// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the loading-animation styles.
package com.github.ybq.android.spinkit;

public enum Style {
    ROTATING_PLANE, DOUBLE_BOUNCE, WAVE, WANDERING_CUBES, PULSE, CHASING_DOTS, THREE_BOUNCE, CIRCLE,
    CUBE_GRID, FADING_CIRCLE, FOLDING_CUBE, ROTATING_CIRCLE, MULTIPLE_PULSE, PULSE_RING, MULTIPLE_PULSE_RING
}
