/*
 * onCreate passes the toolbar's vIncludeStatusBarHeightDynamic view to adjustViewHeight and makes
 * the back button finish the activity; a missing title extra leaves the title empty. The banner ad
 * is requested through initMobileAds only while VideoApplication.debugEnabled is true.
 */
package com.rentenia.show.app.ui.activity

import android.os.Bundle
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.rentenia.show.VideoApplication
import com.rentenia.show.databinding.ActivityAboutBinding
import com.rentenia.show.framework.base.BaseADActivity
import com.rentenia.show.framework.util.singleClick

/**
 * The about page: the layout's own text under the toolbar, titled from the "title" extra.
 */
class AboutActivity : BaseADActivity() {

    private val binding by ActivityViewBinding(ActivityAboutBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = binding.toolbarLayout.layoutTitleBar
        adjustViewHeight(this, titleBar.vIncludeStatusBarHeightDynamic)
        titleBar.title.text = intent.getStringExtra("title")
        titleBar.imgBack.singleClick { finish() }

        if (VideoApplication.debugEnabled) {
            initMobileAds("adapterBanner")
        }
    }
}
