/*
 * Runs the Play in-app review in two asynchronous steps: requestReviewFlow fetches a ReviewInfo,
 * then launchReviewFlow shows the dialog on the given activity. The optional callback receives
 * onRequestFailed if the first step fails, or onFlowCompleted once the second step finishes.
 */
package com.rentenia.show.framework.util

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

object ReviewHelper {

    interface ReviewCallback {
        fun onFlowCompleted()
        fun onRequestFailed()
    }

    fun requestReview(context: Activity, callback: ReviewCallback?) {
        val manager = ReviewManagerFactory.create(context)
        manager.requestReviewFlow()
            .addOnCompleteListener { task ->
                launchReview(manager, context, callback, task)
            }
    }

    private fun launchReview(
        manager: ReviewManager,
        context: Activity,
        callback: ReviewCallback?,
        task: Task<ReviewInfo>
    ) {
        if (task.isSuccessful) {
            // task.result is read only after the success check, because reading it on a failed
            // task throws.
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(context, reviewInfo)
            flow.addOnCompleteListener { onReviewFlowFinished(callback, it) }
        } else {
            callback?.onRequestFailed()
        }
    }

    private fun onReviewFlowFinished(
        callback: ReviewCallback?,
        task: Task<Void?>
    ) {
        // 无论点击完成还是取消，都调用这个方法
        if (callback != null) {
            callback.onFlowCompleted()
        }
    }
}
