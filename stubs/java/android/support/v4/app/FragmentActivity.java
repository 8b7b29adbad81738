// Stand-in for the Android Support Library (not served), which SmartRefreshLayout 2.0.5 is built on: hands on to AndroidX.
package android.support.v4.app;

/** Only tested with instanceof: the app's activities are AndroidX ones. */
public abstract class FragmentActivity extends android.app.Activity {
    public abstract FragmentManager getSupportFragmentManager();
}
