/*
 * Reads the app's own version name, long version code and manifest meta-data through
 * PackageManager, each call querying the current package afresh.
 */
package com.rentenia.show.framework.util

import android.content.Context
import android.content.pm.PackageManager

object AppInfoUtil {
    /**
     * versionName may be null in the package info; it is returned as an empty string.
     */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getApkVersionCode(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode

    /**
     * Reads a meta-data value of the application tag in the manifest; "" when it is not there.
     */
    fun getMetaData(context: Context, key: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(key) ?: ""
}
