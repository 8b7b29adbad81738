/*
 * Lets activity content draw under a transparent status bar and gives subclasses the bar's height,
 * so they can size a spacer view to match.
 */
package com.rentenia.show.framework.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.rentenia.show.R

open class BaseActivity : AppCompatActivity() {

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's own status_bar_height dimension. getIdentifier returns 0 when
        // the resource is missing, and the method then reports a height of 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    fun applyStatusBarHeight(activity: Activity, targetView: View) {
        // Reuses the view's existing LayoutParams, so the view must already have params from
        // inflation or a parent; a null value would throw here.
        targetView.layoutParams = targetView.layoutParams.also {
            it.height = getStatusBarHeight(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sdkInt = Build.VERSION.SDK_INT
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
        if (sdkInt >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = getColor(R.color.translucent)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.page_bg)
        }
        // super.onCreate runs after the window setup, so the flags are in place before subclasses
        // set their content.
        super.onCreate(savedInstanceState)
    }
}
