// Stand-in for the Android Support Library (not served), which SmartRefreshLayout 2.0.5 is built on: hands on to AndroidX.
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {
    /**
     * Typed List<Object>; the library returns List<Fragment>.
     */
    public abstract List<Object> getFragments();
}
