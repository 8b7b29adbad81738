/*
 * When invoked, resumes the current player of the activity's detail player.
 */
package com.rentenia.show.app.ui.activity

class ResumePlayerAction(private val activity: DetailActivity) : () -> Unit {
    override fun invoke() {
        activity.getDetailPlayerOf().currentPlayer.onVideoResume()
    }
}
