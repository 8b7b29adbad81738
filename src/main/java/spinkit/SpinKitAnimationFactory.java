package spinkit;

import sprite.Sprite;

import style.ChasingDots;
import style.Circle;
import style.CubeGrid;
import style.DoubleBounce;
import style.FadingCircle;
import style.FoldingCube;
import style.MultiplePulse;
import style.MultiplePulseRing;
import style.Pulse;
import style.PulseRing;
import style.RotatingCircle;
import style.RotatingPlane;
import style.ThreeBounce;
import style.WanderingCubes;
import style.Wave;

/**
 * Each call builds a new Sprite, and no instance is cached or shared.
 */
public class SpinKitAnimationFactory {
    public static Sprite createAnimation(Style animationStyle) {
        Sprite animation = null;
        // A null style throws NullPointerException here, because switching on a null enum does.
        switch (animationStyle) {
            case ROTATING_PLANE:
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

        // Null when the style matches no case above, so a Style constant added without a case here
        // yields null.
        return animation;
    }
}
