package com.naver.vapp.ui.tutorial

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentTutorialBinding
import com.naver.vapp.shared.V

/**
 * The home tutorial of a fresh install (init state NEED_TUTORIAL), opened over the home. The find-star
 * button marks it passed, moves the init state on and pops it, as the splash does.
 */
class TutorialFragment : BaseFragment(R.layout.fragment_tutorial) {

    private lateinit var binding: FragmentTutorialBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.findStarButton.setOnClickListener {
            V.Preference.HOME_TUTORIAL_PASSED.set(requireContext(), true)
            globalViewModel.updateInitState()
            findNavController().popBackStack()
        }
    }
}
