package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2

/**
 * Exception을 발생시킬 때 UI의 노출여부를 판단 하는 Exception
 * callstack에 아닌 uiExceptionExecutor등으로 직접 Show하는 방식을 사용한다.
 */
abstract class UIException(
    var darkTheme: Boolean = false
) : Exception() {

    /**
     * Puts the dark theme flag into the caller's bundle, or into a new one when args is null.
     */
    private fun withDarkThemeArg(args: Bundle?): Bundle {
        return args?.apply {
            putBoolean(KEY_DARK_THEME, darkTheme)
        } ?: run {
            val bundle = Bundle()
            bundle.putBoolean(KEY_DARK_THEME, darkTheme)
            bundle
        }
    }

    /**
     * 구현에 따라 오류를 표시한다.
     *
     * @param fm        fragment manager
     * @param errorResId       오류를 노출할 resource id
     */
    abstract fun showError(fm: FragmentManager, @IdRes errorResId: Int)

    /**
     * ErrorFragment로 오류를 표시한다.
     *
     * @param fm        fragment manager
     * @param errorResId          오류를 노출할 resource id
     * @param actionId 이 fragment가 보여진 후 다시 이동할 resource id
     */
    fun showErrorFragment(
        fm: FragmentManager,
        @IdRes errorResId: Int,
        @IdRes actionId: Int,
        args: Bundle? = null,
    ) {
        // A transaction after state is saved would throw, so the error is dropped then.
        if (fm.isStateSaved) return
        // Zero is not a valid container id, so nothing is shown.
        if (errorResId == 0) return
        val finalArgs = withDarkThemeArg(args)
        // The error graph gets the same bundle, so its screens can read the dark theme flag.
        val navHostFragment = NavHostFragment.create(R.navigation.ui_exception_graph, finalArgs)
        fm.beginTransaction()
            .replace(errorResId, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()

        // Navigation must wait until the host is started and its controller is ready.
        if (actionId != 0) {
            navHostFragment.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START) {
                        navHostFragment.navController.safeNavigate2(actionId, finalArgs, navOptions {
                            // Popping the graph start inclusively leaves only the target screen,
                            // so back does not return to an empty host.
                            popUpTo(R.id.ui_exception_graph) {
                                inclusive = true
                            }
                        })
                        // Removed after the first start so later restarts do not navigate again.
                        navHostFragment.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }
}
