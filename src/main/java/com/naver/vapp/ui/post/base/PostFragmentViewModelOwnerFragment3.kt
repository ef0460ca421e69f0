package com.naver.vapp.ui.post.base

import androidx.fragment.app.Fragment

/**
 * Returns the wrapped fragment itself, so that fragment acts as the view model owner.
 */
class PostFragmentViewModelOwnerFragment3(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
