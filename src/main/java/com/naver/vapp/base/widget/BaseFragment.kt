package com.naver.vapp.base.widget

import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.ui.home.HomeActivity

/**
 * Throws if the fragment is not attached, or if its activity is not a HomeActivity.
 */
val BaseFragment.navigator: Navigator
    get() = (requireActivity() as HomeActivity).navigator
