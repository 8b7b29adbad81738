// Stand-in for the Android Support Library (not served), which SmartRefreshLayout 2.0.5 is built on: hands on to AndroidX.
package android.support.v4.widget;

/** Only tested with instanceof: no view of the app is one. */
public abstract class NestedScrollView extends android.widget.FrameLayout {
    /**
     * Private; the library's constructors are public.
     */
    private NestedScrollView(android.content.Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
