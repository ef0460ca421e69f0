@file:JvmName("ExtensionsKt")

package com.naver.vapp.base.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.WindowInsetsObservable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Recomputes this mediator's value by calling onChanged whenever any of the given sources changes;
 * onChanged may return null, which is stored as the value.
 */
inline fun <T> MediatorLiveData<T>.addSources(vararg liveDataArgument: MutableLiveData<*>, noinline onChanged: () -> T?) {
    liveDataArgument.forEach { liveData ->
        this.addSource(liveData) {
            this.value = onChanged()
        }
    }
}

/**
 * Scopes the ViewModel to the navigation graph's back stack entry, so every destination in that
 * graph gets the same instance; getBackStackEntry throws if the graph is not on the back stack.
 */
inline fun <reified VM : ViewModel> NavController.getNavGraphViewModel(@IdRes graphId: Int): VM {
    val backStackEntry = getBackStackEntry(graphId)
    val viewModelStoreOwner = getViewModelStoreOwner(graphId)
    val viewModelProvider = ViewModelProvider(viewModelStoreOwner, backStackEntry.defaultViewModelProviderFactory)
    return viewModelProvider.get(VM::class.java)
}

/**
 * Ignores the requested class and always returns f(); the unchecked cast only holds when the
 * factory is asked for the type f builds.
 */
inline fun <VM : ViewModel> viewModelFactory(crossinline f: () -> VM) =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T = f() as T
        }

/**
 * Removes the entry whose value equals item; with several matches only the last key seen is
 * removed.
 */
fun Map<*, *>.removeByValue(item: Any) {
    var removeKey: Any? = null
    entries.forEach { entry ->
        if (entry.value == item) removeKey = entry.key
    }
    // Throws if the map is not actually mutable; with no match it removes the null key, if one is
    // present.
    @Suppress("UNCHECKED_CAST")
    (this as MutableMap<Any?, Any?>).remove(removeKey)
}

/**
 * After onSaveInstanceState a plain commit throws, so the transaction is committed allowing state
 * loss instead.
 */
fun FragmentManager.commitSafety(transaction: FragmentTransaction) {
    if (isStateSaved) {
        transaction.commitAllowingStateLoss()
    } else {
        transaction.commit()
    }
}

/**
 * The stream is not closed here; decodeStream returns null if the file cannot be decoded, despite
 * the non-null return type.
 */
@Throws(FileNotFoundException::class)
fun String.getBitmapFromFilePath(): Bitmap {
    val file = File(this)
    val inputStream = FileInputStream(file)
    return BitmapFactory.decodeStream(inputStream)
}

/**
 * Unwraps ContextWrapper layers until an Activity is found; returns null when the chain ends
 * without one, such as for an application context.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

@RequiresApi(20)
fun View.windowInsetObservable(): WindowInsetsObservable {
    return WindowInsetsObservable(this)
}

/**
 * 디스플레이 컷아웃을 가지고 있는 단말에서 에지 투 에지 화면의 컷아웃 위치를 판단한다.
 * View#setSystemUiVisibility을 이용해서 우리가 원하는 형태로 Android UI를 지정했을때 발생한다.
 */
fun Activity.getCutoutMode(windowInsets: WindowInsets, view: View): CutoutMode {
    val uiFlag = view.windowSystemUiVisibility
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return CutoutMode.NONE
    } else {
        // Status bar visible: only a layout-fullscreen window with an immersive flag counts as
        // immersive, and anything else has no cutout.
        if (uiFlag and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            if (uiFlag and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0) {
                if (uiFlag and View.SYSTEM_UI_FLAG_IMMERSIVE != 0 || uiFlag and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY != 0) {
                    return CutoutMode.IMMERSIVE
                }
            }
            return CutoutMode.NONE
        } else if (uiFlag and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0) {
            var cutout = CutoutMode.NONE
            val defaltDisplay = windowManager.defaultDisplay
            when (defaltDisplay.rotation) {
                Surface.ROTATION_0 -> {
                    cutout = if (windowInsets.systemWindowInsetTop > 0) CutoutMode.TOP else cutout
                }
                Surface.ROTATION_90 -> {
                    cutout = if (windowInsets.systemWindowInsetLeft > 0) CutoutMode.LEFT else cutout
                }
                Surface.ROTATION_180 -> {
                    cutout = if (windowInsets.systemWindowInsetBottom > 0) CutoutMode.BOTTOM else cutout
                }
                Surface.ROTATION_270 -> {
                    cutout = if (windowInsets.systemWindowInsetRight > 0) CutoutMode.RIGHT else cutout
                }
            }
            // A rotation with a zero inset on its side, or an unknown rotation, keeps NONE.
            return cutout
        }
    }
    return CutoutMode.NONE
}

fun View.dumpFlagStateToLog(tag: String? = null) {
    val uiFlag = systemUiVisibility
    val tagString = tag ?: "systemUiVisibility"
    LogManager.info(tagString, "uiFlags: $uiFlag")
    if (uiFlag and View.SYSTEM_UI_FLAG_LOW_PROFILE != 0) {
        LogManager.info(tagString, "SYSTEM_UI_FLAG_LOW_PROFILE is set")
    }
    if (uiFlag and View.SYSTEM_UI_FLAG_FULLSCREEN != 0) {
        LogManager.info(tagString, "SYSTEM_UI_FLAG_FULLSCREEN is set")
    }
    if (uiFlag and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0) {
        LogManager.info(tagString, "SYSTEM_UI_FLAG_HIDE_NAVIGATION is set")
    }
    if (uiFlag and View.SYSTEM_UI_FLAG_IMMERSIVE != 0) {
        LogManager.info(tagString, "SYSTEM_UI_FLAG_IMMERSIVE is set")
    }
    if (uiFlag and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY != 0) {
        LogManager.info(tagString, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY is set")
    }
    if (uiFlag and View.SYSTEM_UI_FLAG_LAYOUT_STABLE != 0) {
        LogManager.info(tagString, "SYSTEM_UI_FLAG_LAYOUT_STABLE is set")
    }
    if (uiFlag and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0) {
        LogManager.info(tagString, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN is set")
    }
    if (uiFlag and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION != 0) {
        LogManager.info(tagString, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION is set")
    }
}
