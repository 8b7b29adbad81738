package com.rentenia.show.app.ui.activity

import com.rentenia.show.R
import com.permissionx.guolindev.request.g_2
import x2.a_2

internal class PermissionRationaleHandler(
    private val activity: DetailActivity
) : a_2 {

    /**
     * Receives the still-denied permissions and passes them with permission_tip and OK/Cancel
     * labels.
     */
    override fun a(
        scope: g_2,
        deniedList: MutableList<String>) {
        scope.c(
            deniedList, activity.getString(R.string.permission_tip),
            activity.getString(R.string.ok), activity.getString(R.string.cancel)
        )
    }

}
