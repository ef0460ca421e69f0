package com.naver.vapp.ui.channeltab.writing

/**
 * Makes the fragment itself the owner, scoping the ViewModel to this fragment.
 */
internal class WritingPostFragmentFragmentProducer(val fragment: androidx.fragment.app.Fragment) : Function0<androidx.fragment.app.Fragment> {
    override fun invoke(): androidx.fragment.app.Fragment {
        return fragment
    }
}
