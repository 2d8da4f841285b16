/*
 * Finds every generated view-binding class by listing the class files beside ActivityLoginBinding,
 * then calls each one's three-argument inflate by reflection. Failures are collected, not thrown,
 * so one run reports every layout that cannot inflate. The count check at the end guards against a
 * listing that finds almost nothing, which would leave the failure list empty and let the test
 * pass.
 */
package com.quamedex.zhw.lite.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.quamedex.zhw.lite.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /** Every binding class with an inflate method inflates its layout and finds every view it binds. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Within a FragmentActivity, as in the app: a layout may host a fragment.
        val context = ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity::class.java).create().get(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // File(URI) needs a file URL, so this works only while the classes sit in a directory and
        // not inside a jar.
        val dir = File(ActivityLoginBinding::class.java.getResource("ActivityLoginBinding.class")!!.toURI()).parentFile
        // Each file name becomes a class name in the databinding package by dropping its .class
        // suffix.
        val classes = dir.list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName("com.quamedex.zhw.lite.databinding." + it.removeSuffix(".class")) }
        val failures = ArrayList<String>()
        var inflated = 0
        for (cls in classes) {
            // Classes with no inflate of the form (inflater, parent, attachToParent) are skipped
            // and not counted.
            val inflate = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 } ?: continue
            try {
                // A FrameLayout parent with attachToParent false gives the root its layout params
                // without adding it to the parent.
                val binding = inflate.invoke(null, inflater, FrameLayout(context), false) as androidx.viewbinding.ViewBinding
                if (binding.root == null) failures.add("${cls.simpleName}: no root")
                inflated++
            } catch (e: InvocationTargetException) {
                // Method.invoke wraps the layout's own error, and targetException is that error.
                failures.add("${cls.simpleName}: ${e.targetException}")
            }
        }
        // The failure list is also the message, so a failing run prints each class with its error.
        assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
        assert(inflated > 100) { "only $inflated bindings inflated" }
    }
}
