package com.naver.vapp.shared.extension

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.concurrent.atomic.AtomicInteger

fun <T : ViewDataBinding> ViewGroup.bindingInflate(@LayoutRes resId: Int, attachToParent: Boolean = false): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), resId, this, attachToParent)

@SuppressLint("ObsoleteSdkInt")
fun generateViewId(): Int {
    // A new counter is created on every call, so this branch always returns 1.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        val sNextGeneratedId = AtomicInteger(1)

        var result: Int
        do {
            result = sNextGeneratedId.get()
            var newId = result + 1
            // Values above 0x00FFFFFF wrap to 1, keeping ids positive and nonzero.
            if (newId > 0x00FFFFFF) newId = 1 // Roll over to 1, not 0.
        } while (!sNextGeneratedId.compareAndSet(result, newId))
        return result
    } else {
        return View.generateViewId()
    }
}

/**
 * Inflated with no parent, so layout params from the root element are not applied.
 */
fun Int.inflateView(context: Context): View =
        LayoutInflater.from(context).inflate(this, null)!!

fun ViewGroup.inflate(@LayoutRes resId: Int, attachToParent: Boolean = false): View =
        LayoutInflater.from(context).inflate(resId, this, attachToParent)
