// Stand-in for the Google Mobile Ads SDK (not served): the media (image or video) of a native ad.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() { return videoController; }
}
