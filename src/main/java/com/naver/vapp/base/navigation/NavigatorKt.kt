@file:JvmName("NavigatorKt")

package com.naver.vapp.base.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import com.naver.vapp.R
import com.naver.vapp.shared.V
import com.naver.vapp.shared.log.LogManager

/**
 * 네비게이션 구현을 위한 함수들
 */
fun NavDestination?.getFragmentClassName(): String? {
    // Null when the destination is not a standard fragment destination, including
    // FragmentKeepNavigator ones.
    return (this as? FragmentNavigator.Destination)?.className
}

/**
 * Same enter/exit pairing as createSlideRightOptions but for modal-style screens.
 */
fun createSlideUpOptions(): NavOptions =
    NavOptions.Builder()
        .setEnterAnim(R.anim.Y)
        .setExitAnim(R.anim.M)
        .setPopEnterAnim(R.anim.M)
        .setPopExitAnim(R.anim.a0).build()

fun createSlideRightOptions(): NavOptions =
    NavOptions.Builder()
        .setEnterAnim(R.anim.X)
        .setExitAnim(R.anim.c0)
        .setPopEnterAnim(R.anim.W)
        .setPopExitAnim(R.anim.d0)
        .build()


fun NavController.safeNavigate(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null) {
    // Navigation errors, such as an id not reachable from the current destination, are logged with
    // the current destination and its parent.
    runCatching {
        this.navigate(resId, args, navOptions)
    }.onFailure { e ->
        this.currentDestination?.let {
            LogManager.debug(Navigator.TAG,
                "safeNavigate() currentDestination = $it \n parent = ${it.parent}")
        }
        LogManager.error(Navigator.TAG, "safeNavigate() exception", e)
        // Only non-release builds rethrow, so release builds stay on the current screen instead of
        // crashing.
        if (V.Build.isRelease.not()) {
            throw e
        }
    }
}

/**
 * safeNavigate under the other names that callers use; navigation failures are handled the same
 * way.
 */
fun NavController.safeNavigate2(
    @IdRes actionId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null) = safeNavigate(actionId, args, navOptions)

/**
 * Takes a generated *Args class as is; its toBundle() gives the arguments.
 */
fun NavController.safeNavigate2(
    @IdRes actionId: Int,
    args: NavArgs,
    navOptions: NavOptions? = null) =
    safeNavigate(actionId, args.javaClass.getMethod("toBundle").invoke(args) as Bundle, navOptions)

@JvmName("safeNavigate2With")
fun safeNavigate2(
    nav: NavController,
    @IdRes destId: Int,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null) = nav.safeNavigate(destId, bundle, navOptions)

fun NavController.navigateSafely(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null) = safeNavigate(resId, args, navOptions)

@JvmName("navigateSafelyWith")
fun navigateSafely(
    navController: NavController,
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null) = navController.safeNavigate(resId, args, navOptions)

/**
 * The slide-in from the right that ordinary screens open with.
 */
fun defaultNavOptions(): NavOptions = createSlideRightOptions()
