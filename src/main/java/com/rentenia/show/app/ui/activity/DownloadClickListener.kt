/*
 * Starts the download flow for a movie. After the 1500 ms click throttle it asks PermissionX for
 * the activity's permission list. PermissionRationaleHandler shows the explanation dialog when one
 * is needed, and DownloadPermissionResultHandler receives the outcome.
 */
package com.rentenia.show.app.ui.activity

import android.view.View
import com.rentenia.show.app.logic.model.Movie
import kotlin.jvm.internal.Ref
import com.permissionx.guolindev.PermissionX

internal class DownloadClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: DetailActivity,
    private val movie: Movie
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (elapsed < 1500) return

        /* Request permissions */
        PermissionX.init(activity)
            .permissions(activity.getPermissions())
            .onExplainRequestReason(PermissionRationaleHandler(activity))
            .request(DownloadPermissionResultHandler(activity, movie))
    }

}
