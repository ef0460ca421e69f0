@file:JvmName("NavigatorEx")

package com.naver.vapp.base.widget

import androidx.fragment.app.Fragment
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.ui.home.HomeActivity

/**
 * The navigator of the HomeActivity that hosts the fragment; throws if the fragment is not
 * attached or its activity is not a HomeActivity.
 */
fun Fragment.getNavigator(): Navigator = (requireActivity() as HomeActivity).navigator

@JvmName("getNavigatorOf")
fun getNavigator(fragment: Fragment): Navigator = fragment.getNavigator()

fun navigator(fragment: Fragment): Navigator = fragment.getNavigator()
