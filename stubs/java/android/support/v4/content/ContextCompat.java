// Stand-in for the Android Support Library (not served), which SmartRefreshLayout 2.0.5 is built on: hands on to AndroidX.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
