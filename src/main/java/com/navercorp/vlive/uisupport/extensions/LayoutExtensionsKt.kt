@file:JvmName("LayoutExtensionsKt")

package com.navercorp.vlive.uisupport.extensions

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.concurrent.atomic.AtomicInteger

/**
 * attachToRoot is false; the parent only supplies layout params.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, this, false)

fun <T: ViewDataBinding> ViewGroup.bindingInflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, attachToRoot)

/**
 * Below API 17 a shared counter stands in for View.generateViewId().
 */
@SuppressLint("ObsoleteSdkInt")
fun generateViewId(): Int {
    // The compareAndSet loop retries if another thread moved the counter first.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        while (true) {
            val result = sNextGeneratedId.get()
            var newValue = result + 1
            // Values stay at or below 0x00FFFFFF, which keeps them apart from aapt resource ids.
            // When the counter holds 0x00FFFFFF that value is returned and the next one is 1.
            if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result
            }
        }
    } else
        return View.generateViewId()
}

// Fallback id counter for platforms without View.generateViewId().
private val sNextGeneratedId = AtomicInteger(1)
