package com.naver.vapp.ui.channeltab.writing.ordering

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentPostWritingEditOrderBinding
import com.xwray.groupie.Group

class WritingPostEditOrderFragment : BaseFragment(R.layout.V3) {

    private lateinit var binding: FragmentPostWritingEditOrderBinding

    private val adapter by lazy {
        PostOrderingAdapter {
            // The adapter is created lazily and can exist before touchHelper is assigned in
            // setupViews; this check avoids touching an uninitialized lateinit.
            if (this::touchHelper.isInitialized) {
                touchHelper.startDrag(it)
            }
        }
    }

    private lateinit var touchHelper: ItemTouchHelper

    lateinit var onCancel: () -> Unit

    lateinit var onComplete: (List<Group>) -> Unit

    private var groups: List<Group>? = null

    fun setGroups(groups: List<Group>) {
        this.groups = groups
    }

    private fun setupViews() {
        binding.cancelButton.setOnClickListener {
            onCancel()
        }

        binding.completeButton.setOnClickListener {
            // Passes the adapter's list in its current dragged order; the list given to setGroups
            // is left unchanged.
            onComplete(adapter.items)
        }

        binding.rvOrderingList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrderingList.adapter = adapter
        // Groups must be set before the view is created; if they are null the list stays empty.
        groups?.let(adapter::submitList)
        // Only vertical drags are allowed; 0 turns off swiping, so onSwiped never runs.
        val itemCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Positions are read fresh on each move, because swaps done earlier in the same
                // drag shift them.
                adapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }
        touchHelper = ItemTouchHelper(itemCallback)
        touchHelper.attachToRecyclerView(binding.rvOrderingList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingKeyboardAdjustResize = true
        binding = getBinding()
        setupViews()
    }
}
