// Stand-in for the Android Support Library (not served), which SmartRefreshLayout 2.0.5 is built on: hands on to AndroidX.
package android.support.design.widget;

/** Only tested with instanceof: the app's layouts use no support CoordinatorLayout. */
public abstract class CoordinatorLayout extends android.view.ViewGroup {
    /**
     * Private; the library's constructors are public.
     */
    private CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
