// Stand-in for GSYVideoPlayer's GSYVideoModel (not served): one playlist item, URL and title.
package com.shuyu.gsyvideoplayer.model;

public class GSYVideoModel {
    private String mUrl;
    private final String mTitle;

    public GSYVideoModel(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }
}
