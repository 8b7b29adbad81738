// Stand-in for hi-dhl Binding (not served): Activity.viewbind<T>(), the ActivityViewBinding delegate for T.
package com.hi.dhl.binding

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding

inline fun <reified T : ViewBinding> Activity.viewbind() = ActivityViewBinding(T::class.java, this)
