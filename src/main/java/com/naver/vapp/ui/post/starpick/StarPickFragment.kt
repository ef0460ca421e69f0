package com.naver.vapp.ui.post.starpick

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentStarPickBinding
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.common.LineDecoration
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StarPickFragment : Hilt_StarPickFragment(R.layout.u4) {
    @Inject
    lateinit var navigator: Navigator

    private val viewModel: StarEmotionViewModel by viewModels()
    private lateinit var binding: FragmentStarPickBinding

    private val adapter = PagedListGroupAdapter<Group, GroupieViewHolder>()
    private val args: StarPickFragmentArgs by navArgs()

    private fun setupUi() = binding.run {
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(list.context)
        // Item animations are off, so pages inserted by submitList appear without animation.
        list.itemAnimator = null

        // Divider between rows; 15 is passed through to LineDecoration as given.
        list.addItemDecoration(LineDecoration(requireActivity(), 15, backgroundColor = R.color.Z9))

        imgBack.setOnClickListener {
            popBackStackOnce()
        }
        // Must run before items is observed, since items is set only here.
        this@StarPickFragment.viewModel.initialize(args.boardName, args.postId)
        this@StarPickFragment.viewModel.items.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })

        // Navigates only when the emitted member id is not null.
        this@StarPickFragment.viewModel.memberClickEvent.observe(viewLifecycleOwner, { memberId ->
            navigateToMember(memberId)
        })

        // Load failures are only logged; no message is shown to the user.
        this@StarPickFragment.viewModel.itemLoadEvent.observe(viewLifecycleOwner, {
            LogManager.e("StarEmotionFragment", "load star emotion error", it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be set before setupUi, which reads it throughout.
        binding = getBinding()
        binding.viewModel = viewModel
        setupUi()
    }

    private fun navigateToMember(memberId: String) {
        navigator.openMemberInChannel(args.channelCode, memberId)
    }

    private fun logSceneEnter() {
        BALog().setSceneId("starpick_detail").setAction(BAAction.SCENE_ENTER).setClassifier("starpick_detail").saveAndSend()
    }
}
