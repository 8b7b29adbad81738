// Stand-in for hi-dhl Binding (not served): a property delegate that, on first read, inflates the activity's view
// binding with its static inflate(LayoutInflater), makes its root the content view, and forgets it when destroyed.
package com.hi.dhl.binding.viewbind

import android.app.Activity
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBinding<T : ViewBinding>(private val classes: Class<T>, private val activity: Activity) :
    ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        binding?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val inflated = classes.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as T
        activity.setContentView(inflated.root)
        binding = inflated
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        return inflated
    }
}
