package com.naver.vapp.ui.channeltab.celebstore

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself, so it can serve as the owner when view models are looked up.
 */
internal class CelebStoreFragmentViewModelLambda(private val f: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = f
}
