package com.naver.vapp.ui.channeltab.channelhome.chat

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment it was built with; no lookup or lifecycle check.
 */
class FragmentOwnerProvider1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
