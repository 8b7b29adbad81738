// Stand-in for hi-dhl Binding (not served): a property delegate that, on first read, binds the fragment's view with
// the binding's static bind(View) and forgets it when the fragment's view is destroyed.
package com.hi.dhl.binding.viewbind

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBinding<T : ViewBinding>(private val classes: Class<T>, private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val bound = classes.getMethod("bind", View::class.java).invoke(null, fragment.requireView()) as T
        binding = bound
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        return bound
    }
}
