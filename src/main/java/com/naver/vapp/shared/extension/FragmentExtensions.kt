package com.naver.vapp.shared.extension

import android.content.res.Configuration
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.naver.vapp.shared.util.DimensionUtils

fun Fragment.addBackPressCallback(handle: () -> Unit) {
    // Tied to the fragment's lifecycle, so the callback is dropped when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handle()
        }
    })
}

fun Fragment.dp(dp: Int) = DimensionUtils.dpToPx(context, dp.toFloat())

inline fun <reified T : Fragment> FragmentManager.find() =
        fragments.filterIsInstance<T>()

inline fun <reified T : Fragment> FragmentManager.findById(@IdRes id: Int) =
        findFragmentById(id) as? T

inline fun <reified T : Fragment> FragmentManager.findByTag(tag: String) =
        findFragmentByTag(tag) as? T

fun FragmentManager.hasId(@IdRes id: Int) = findFragmentById(id) != null

fun FragmentManager.hasTag(tag: String) = findFragmentByTag(tag) != null

fun FragmentManager.inTransaction(addToBackStack: Boolean = false, backStackName: String? = null, func: FragmentTransaction.() -> FragmentTransaction) {
    if (addToBackStack) {
        // commitAllowingStateLoss also commits after state is saved, but that change can be lost
        // if the activity is restored.
        beginTransaction().func().addToBackStack(backStackName).commitAllowingStateLoss()
    } else {
        beginTransaction().func().commitAllowingStateLoss()
    }
}

fun Fragment.isPortrait() = this.context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

inline fun <reified T : Fragment> FragmentManager.remove(): Boolean {
    val fragments = fragments.filterIsInstance<T>()
    val transaction = beginTransaction()
    fragments.forEach {
        transaction.remove(it)
    }
    transaction.commitAllowingStateLoss()
    // True if at least one fragment of type T was found; an empty transaction is still committed.
    return fragments.isNotEmpty()
}

/**
 * Returns the previous mode so the caller can restore it; with no activity nothing changes and
 * ADJUST_NOTHING is returned.
 */
fun Fragment.setSoftInputMode(mode: Int): Int {
    activity?.let {
        val prev = it.window.attributes.softInputMode
        it.window.setSoftInputMode(mode)
        return prev
    }
    return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
}

/**
 * True while the fragment's configuration is landscape.
 */
val Fragment.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
