package com.naver.vapp.ui.playback.component.stick

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentPlaybackStickListBinding
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.getScreenHeight
import com.naver.vapp.shared.util.AnimationUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StickListDialogFragment : Hilt_StickListDialogFragment() {
    private val viewModel by viewModels<StickListViewModel>()
    private val stickAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    private var isPanelVisible = false
    private var panelAnimator: ObjectAnimator? = null

    lateinit var binding: FragmentPlaybackStickListBinding

    private fun observePictureInPicture() {
        viewModel.liveHideNow.observe(viewLifecycleOwner) {
            resetPanelVisibility()
        }
    }

    /**
     * Clearing the flag makes the next onStop skip the hide animation.
     */
    private fun resetPanelVisibility() {
        isPanelVisible = false
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), stickAdapter.spanCount)
            adapter = stickAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    // A view being removed or not yet bound reports a negative adapter position
                    // and gets no offsets.
                    if (position < 0) {
                        return
                    }

                    // The first row gets 20dp of top space and the others 15dp, so the grid has a
                    // larger margin at its top edge.
                    outRect.top = if (position == 0) 20.dpToPxInt() else 15.dpToPxInt()

                    if (position == stickAdapter.itemCount - 1) {
                        outRect.bottom = 20.dpToPxInt()
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        DataBindingUtil.inflate<FragmentPlaybackStickListBinding>(inflater, R.layout.fragment_playback_stick_list, container, false).also {
            binding = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the playback context the list is gone, so its state stays in step however the
        // dialog was closed.
        viewModel.hideStickList()
    }

    override fun onStart() {
        super.onStart()
        // Before the first layout the panel height can still be 0, so a third of the screen height
        // is used as the start offset and the panel still slides in from below.
        var panelHeight: Float = binding.panel.height.toFloat()
        if (panelHeight <= 0f) {
            panelHeight = (getScreenHeight() / 3).toFloat()
        }

        // 패널 show 애니메이션
        panelAnimator?.let {
            AnimationUtils.cancelAnimator(it)
        }
        panelAnimator = ObjectAnimator.ofFloat(
            binding.panel,
            "translationY",
            panelHeight, 0f
        ).setDuration(250).apply {
            start()
        }
        AnimationUtils.setAlphaAnimated(binding.background, 1f, 250)
        // Marks the panel as shown so that onStop plays the hide animation only after a show has
        // started.
        isPanelVisible = true
    }

    override fun onStop() {
        super.onStop()
        // Read at stop time, after layout, so the slide-out distance matches the panel's real
        // height.
        val panelHeight = binding.panel.height

        AnimationUtils.cancelAnimator(panelAnimator)
        // When picture-in-picture reset the flag, no slide-out is played and the panel is hidden
        // at once.
        if (isPanelVisible) {
            // 패널 hide 애니메이션
            panelAnimator = ObjectAnimator.ofFloat(
                binding.panel,
                "translationY", 0f,
                panelHeight.toFloat()
            ).setDuration(250).apply {
                start()
            }
            AnimationUtils.setAlphaAnimated(binding.background, 0f, 250)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@StickListDialogFragment.viewModel
        }
        setupRecyclerView()
        observePictureInPicture()
    }
}
