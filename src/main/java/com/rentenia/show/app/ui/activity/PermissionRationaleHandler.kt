/*
 * PermissionX rationale callback that shows the library's request-reason dialog for the denied
 * permissions, using the permission tip message and the OK and cancel labels from the activity's
 * string resources.
 */
package com.rentenia.show.app.ui.activity

import com.rentenia.show.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

internal class PermissionRationaleHandler(
    private val activity: DetailActivity
) : ExplainReasonCallback {

    override fun onExplainReason(
        scope: ExplainScope,
        deniedList: MutableList<String>) {
        scope.showRequestReasonDialog(
            deniedList, activity.getString(R.string.permission_tip),
            activity.getString(R.string.ok), activity.getString(R.string.cancel)
        )
    }

}
