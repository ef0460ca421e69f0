package com.naver.vapp.ui.channeltab.schedule.detail

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself to serve as the view model store owner.
 */
class ViewModelsFragmentLambda5(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
