/*
 * Toggles the shown movie in the collect history. After the 1500 ms click throttle it looks up a
 * CollectHistory by vodId through the activity's DAO, deletes it if one is found, and otherwise
 * builds a new record from the movie and the current site and inserts it. The icon and a toast
 * change to match the new state, and the looked-up record is left in the caller's collectRef.
 */
package com.rentenia.show.app.ui.activity

import android.view.View
import android.widget.ImageView
import com.rentenia.show.R
import com.rentenia.show.app.logic.model.CollectHistory
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.framework.util.showToastAt
import kotlin.jvm.internal.Ref

internal class CollectClickListener(
    private val lastClick: Ref.LongRef,
    private val collectRef: Ref.ObjectRef<CollectHistory?>,
    private val activity: DetailActivity,
    private val movie: Movie,
    private val imageView: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (elapsed < 1500) return

        // vodId is asserted non-null, so a movie without a vodId throws here.
        collectRef.element = activity.getCollectDaoOf().getByVodId(movie.vodId!!)

        if (collectRef.element != null) {
            activity.getCollectDaoOf().delete(collectRef.element!!)

            imageView.setImageResource(R.mipmap.icon_collect_black)
            showToastAt(activity.getString(R.string.cancel_ok), activity)
        } else {
            val site = activity.getSite()

            // vodDesc joins area, type name, year and remarks with slashes: for example, area A,
            // type Drama, year 2020 and remarks HD give A/Drama/2020/HD. A null field appears as
            // the text null.
            val collect = CollectHistory(
                vodName = movie.vodName,
                vodId = movie.vodId,
                vodPic = movie.vodPic,
                vodBlurb = movie.vodBlurb,
                vodDesc = movie.vodArea + "/" + movie.typeName + "/" + movie.vodYear + "/" + movie.vodRemarks,
                siteCode = site.siteCode,
                siteName = site.siteName
            )

            activity.getCollectDaoOf().insertAndReturnId(collect)

            imageView.setImageResource(R.mipmap.icon_collect_active)
            showToastAt(activity.getString(R.string.collect_ok), activity)
        }
    }

}
