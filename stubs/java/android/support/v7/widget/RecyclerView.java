// Stand-in for the Android Support Library (not served), which SmartRefreshLayout 2.0.5 is built on: hands on to AndroidX.
package android.support.v7.widget;

/** Only tested with instanceof: the app's lists are AndroidX RecyclerViews. */
public abstract class RecyclerView extends android.view.ViewGroup {
    /**
     * Private; the library's constructors are public.
     */
    private RecyclerView(android.content.Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
