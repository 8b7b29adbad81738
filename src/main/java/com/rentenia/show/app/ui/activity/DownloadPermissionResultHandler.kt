/*
 * Handles the PermissionX result for a download request. When all permissions are granted it opens
 * the download sheet for the movie; otherwise it shows a long toast with the permission error
 * text.
 */
package com.rentenia.show.app.ui.activity

import android.widget.Toast
import com.rentenia.show.R
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.framework.util.showToastText
import com.permissionx.guolindev.callback.RequestCallback

internal class DownloadPermissionResultHandler(
    private val activity: DetailActivity,
    private val movie: Movie
) : RequestCallback {

    override fun onResult(allGranted: Boolean,
                               grantedList: MutableList<String>,
                               deniedList: MutableList<String>) {
        if (allGranted) {
            // The sheet title is the download label, a full-width colon and the movie name, for
            // example Download：Title.
            activity.callShowDownloadSheet(
                activity.getString(R.string.download_title) + "：" + movie.vodName, movie
            )
        } else {
            showToastText(activity.getString(R.string.permission_error), activity, Toast.LENGTH_LONG)
        }
    }

}
