/*
 * Maps a SpinKit Style value to a new Sprite of the matching animation class, with one constructor
 * call per case. Each call therefore returns a fresh instance for the caller rather than a shared
 * one.
 */
package spinkit;

import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

import com.github.ybq.android.spinkit.style.ChasingDots;
import com.github.ybq.android.spinkit.style.Circle;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.github.ybq.android.spinkit.style.FoldingCube;
import com.github.ybq.android.spinkit.style.MultiplePulse;
import com.github.ybq.android.spinkit.style.MultiplePulseRing;
import com.github.ybq.android.spinkit.style.Pulse;
import com.github.ybq.android.spinkit.style.PulseRing;
import com.github.ybq.android.spinkit.style.RotatingCircle;
import com.github.ybq.android.spinkit.style.RotatingPlane;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.github.ybq.android.spinkit.style.WanderingCubes;
import com.github.ybq.android.spinkit.style.Wave;

public class SpinKitAnimationFactory {
    /**
     * A null style makes the switch throw NullPointerException. A Style value not named in any
     * case leaves the result null, so callers must handle a null Sprite.
     */
    public static Sprite createAnimation(Style animationStyle) {
        // This starts as null so that a style without a case falls through to the final return
        // unchanged.
        Sprite animation = null;
        switch (animationStyle) {
            case ROTATING_PLANE:
                // Each case ends with break, so exactly one sprite is built and later cases never
                // overwrite it.
                animation = new RotatingPlane();
                break;
            case DOUBLE_BOUNCE:
                animation = new DoubleBounce();
                break;
            case WAVE:
                animation = new Wave();
                break;
            case WANDERING_CUBES:
                animation = new WanderingCubes();
                break;
            case PULSE:
                animation = new Pulse();
                break;
            case CHASING_DOTS:
                animation = new ChasingDots();
                break;
            case THREE_BOUNCE:
                animation = new ThreeBounce();
                break;
            case CIRCLE:
                animation = new Circle();
                break;
            case CUBE_GRID:
                animation = new CubeGrid();
                break;
            case FADING_CIRCLE:
                animation = new FadingCircle();
                break;
            case FOLDING_CUBE:
                animation = new FoldingCube();
                break;
            case ROTATING_CIRCLE:
                animation = new RotatingCircle();
                break;
            case MULTIPLE_PULSE:
                animation = new MultiplePulse();
                break;
            case PULSE_RING:
                animation = new PulseRing();
                break;
            case MULTIPLE_PULSE_RING:
                animation = new MultiplePulseRing();
                break;
        }

        // The sprite is returned as constructed; nothing here configures its color or bounds.
        return animation;
    }
}
