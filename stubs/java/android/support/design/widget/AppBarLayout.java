// Stand-in for the Android Support Library (not served), which SmartRefreshLayout 2.0.5 is built on: hands on to AndroidX.
package android.support.design.widget;

/** Only tested with instanceof: the app's layouts use no support AppBarLayout. */
public abstract class AppBarLayout extends android.widget.LinearLayout {
    /**
     * Private, unlike the library's public constructors: no instance can exist.
     */
    private AppBarLayout(android.content.Context context) {
        super(context);
    }

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public abstract int getTotalScrollRange();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
