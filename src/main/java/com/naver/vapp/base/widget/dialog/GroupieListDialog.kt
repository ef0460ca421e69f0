package com.naver.vapp.base.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.naver.vapp.R
import com.naver.vapp.databinding.DialogGroupieListBinding
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.ui.uke.support.VerticalSpaceDecoration
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Dialog that lists Groupie groups in a RecyclerView under a title, with optional cancel and
 * confirm buttons. Arguments live only in constructor fields, so a dialog recreated by the system
 * will not get them back.
 */
class GroupieListDialog private constructor(
    private val title: String,
    private val groupList: List<Group>,
    private val spaceDp: Float = 0f,
    private val onCancelListener: ((dialog: GroupieListDialog) -> Unit)? = null,
    private val onConfirmListener: ((dialog: GroupieListDialog) -> Unit)? = null,
    private val canCanceledOnTouchOutside: Boolean = true
) : DialogFragment() {

    companion object {

        @JvmStatic
        fun create(
            title: String,
            list: List<Group>,
            spaceDp: Float = 0f,
            onCancelListener: ((dialog: GroupieListDialog) -> Unit)? = null,
            onConfirmListener: ((dialog: GroupieListDialog) -> Unit)? = null,
            canCanceledOnTouchOutside: Boolean = true
        ): GroupieListDialog {
            return GroupieListDialog(
                title,
                list,
                spaceDp,
                onCancelListener,
                onConfirmListener,
                canCanceledOnTouchOutside
            )
        }
    }

    private lateinit var binding: DialogGroupieListBinding

    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    /**
     * Each item gets half of spaceDp above and below, so two neighbours are spaceDp apart. For
     * example, spaceDp 8 puts 4 dp on each side and 8 dp between items.
     */
    private fun setupRecyclerView() {
        adapter.addAll(groupList)
        binding.recyclerView.addItemDecoration(VerticalSpaceDecoration(requireContext(), spaceDp / 2, spaceDp / 2))
        // A zero change duration stops rebinding a changed item from cross-fading.
        binding.recyclerView.itemAnimator?.changeDuration = 0
        binding.recyclerView.adapter = adapter
    }

    override fun getTheme(): Int = R.style.W9

    /**
     * Window settings are applied before inflation. The null parent keeps the root's own layout
     * params.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.let { lp ->
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            it.setCanceledOnTouchOutside(canCanceledOnTouchOutside)
        }

        binding =
            DataBindingUtil.inflate(
                    inflater,
                    R.layout.R0,
                    null,
                    false
            )
        binding.title = title
        return binding.root
    }

    /**
     * The width is set here and not in onCreateView because it is applied after the window has
     * been shown, so it sets the final 280 dp width.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.run {
            attributes?.let { lp ->
                lp.width = dpToPxInt(280)
                dialog?.window?.attributes = lp
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Each button shows only when its listener was given. A click does not dismiss the dialog,
        // so the listener must do it.
        binding.cancelTv.isGone = onCancelListener == null
        binding.confirmTv.isVisible = onConfirmListener != null
        binding.cancelTv.setOnClickListener { onCancelListener?.invoke(this) }
        binding.confirmTv.setOnClickListener { onConfirmListener?.invoke(this) }
    }
}
