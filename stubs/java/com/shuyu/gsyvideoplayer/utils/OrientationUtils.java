// Stand-in for GSYVideoPlayer's OrientationUtils (not served): turns the activity between portrait and landscape on a
// click, and after the device sensor while enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Sets the activity's requested orientation on a click, or from the sensor while enabled: 60–120
 * or 240–300 degrees give landscape, 0–30 or 330 and up give portrait, others change nothing.
 */
public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mSensor;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
        mSensor = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees >= 60 && degrees <= 120 || degrees >= 240 && degrees <= 300) {
                    setLandscape(true);
                } else if (degrees >= 0 && degrees <= 30 || degrees >= 330) {
                    setLandscape(false);
                }
            }
        };
        mSensor.enable();
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) mSensor.enable();
        else mSensor.disable();
    }

    public void resolveByClick() {
        setLandscape(!isLandscape());
    }

    public void backToProtVideo() {
        if (isLandscape()) setLandscape(false);
    }

    public void releaseListener() {
        mSensor.disable();
    }

    private boolean isLandscape() {
        return mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    private void setLandscape(boolean landscape) {
        mActivity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
