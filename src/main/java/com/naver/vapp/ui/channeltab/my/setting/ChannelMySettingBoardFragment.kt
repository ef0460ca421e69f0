package com.naver.vapp.ui.channeltab.my.setting

import androidx.databinding.ViewDataBinding
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.widget.tableitem.TableEmptyBottomItem
import com.naver.vapp.base.widget.tableitem.TableEmptyHeaderItem
import com.naver.vapp.base.widget.tableitem.TableEmptyItem
import com.naver.vapp.base.widget.tableitem.TableHeaderItem
import com.naver.vapp.databinding.FragmentChannelMySettingBoardBinding
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.board.GroupedBoards
import com.naver.vapp.model.channelhome.BoardConfig
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChannelMySettingBoardFragment : Hilt_ChannelMySettingBoardFragment(R.layout.fragment_channel_my_setting_board) {
    /**
     * The view model is shared with the other screens in nav_channel_my_setting, so alarmConfig is
     * the same instance they use.
     */
    private val viewModel by navGraphViewModels<ChannelMySettingViewModel>(R.id.nav_channel_my_setting) { defaultViewModelProviderFactory }
    private lateinit var binding: FragmentChannelMySettingBoardBinding
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>
    private lateinit var originBoardConfigs: MutableList<BoardConfig>
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private fun getBoardIcon(boardType: BoardType): Drawable? =
        AppCompatResources.getDrawable(
            requireContext(),
            when (boardType) {
                BoardType.NOTICE -> R.drawable.ic_board_notice
                BoardType.STAR -> R.drawable.ic_board_star
                // Every board type other than notice and star uses the common icon.
                BoardType.NONE, BoardType.COMMON, BoardType.VLIVE_PLUS -> R.drawable.ic_board_common
            }
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // System back behaves like the back button and discards unsaved toggles.
        addBackPressCallback {
            saveAndClose()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding<FragmentChannelMySettingBoardBinding>()
        binding.viewModel = viewModel
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.frontLayout)

        copyOriginalBoardConfigs()
        bindListeners()
        observeViewModel()

        // The view model is scoped to the nav graph and keeps its data after this view is
        // destroyed. Boards are fetched only when nothing is cached yet.
        if (viewModel.groupedBoards.value == null) {
            loadBoards()
        }
    }

    private fun observeViewModel() {
        viewModel.groupedBoards.observe(viewLifecycleOwner) { setUI(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { onError(it) }

        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            refreshBoards()
        })

        // On false the screen stays open, so the user can retry or leave with the back button.
        viewModel.updateCompleteEvent.observe(viewLifecycleOwner) {
            if (it) {
                ToastUtil.showShortResourceToast(requireContext(), R.string.push_settings_board_saved)
                findNavController().popBackStack()
            } else {
                ToastUtil.showShortResourceToast(requireContext(), R.string.push_settings_board_save_failed)
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = GroupAdapter()
        binding.recyclerView.adapter = adapter
        // A zero change duration stops rows from cross-fading when notifyChanged redraws a toggled
        // switch.
        binding.recyclerView.itemAnimator?.changeDuration = 0
    }

    /**
     * Deep copies are kept because the row toggles write straight into the live BoardConfig
     * objects. Without the copies, the snapshot would change along with the edits and could not
     * restore them.
     */
    private fun copyOriginalBoardConfigs() {
        originBoardConfigs = ArrayList()
        viewModel.alarmConfig.value?.boardConfigs?.forEach {
            originBoardConfigs.add(it.deepCopy())
        }
    }

    private fun bindListeners() {
        if (viewModel.alarmConfig.value == null) {
            findNavController().popBackStack()
            return
        }

        binding.run {
            backBtn.setOnClickListener { saveAndClose() }
            // Confirm sends the live configs, which include every toggle made since the snapshot.
            // The screen closes only after updateCompleteEvent reports true.
            confirmBtn.setOnClickListener {
                val fragmentViewModel = this@ChannelMySettingBoardFragment.viewModel
                fragmentViewModel.updateContentPushEnabled(fragmentViewModel.alarmConfig.value!!.boardConfigs)
                fragmentViewModel.updateAlarmConfig()
            }
            setupRecyclerView()
            refreshLayout.setOnRefreshListener {
                refreshBoards()
                // The spinner is hidden at once. The reload itself finishes later through
                // groupedBoards.
                refreshLayout.isRefreshing = false
            }
        }
    }

    private fun loadBoards() {
        viewModel.loadGroupBoards()
    }

    /**
     * Leaving without confirming throws away the edits by putting the snapshot taken on view
     * creation back into the view model.
     */
    private fun saveAndClose() {
        viewModel.updateContentPushEnabled(originBoardConfigs)
        findNavController().popBackStack()
    }

    private fun onError(throwable: Throwable?) {
        if (throwable != null) {
            // Any error view already shown is dismissed before the new error is handled, so two
            // are not stacked.
            uiExceptionExecutor.dismiss()
            uiExceptionExecutor.handleException(throwable)
        }
    }

    /**
     * The adapter is cleared before loading because setUI adds to whatever rows are already there.
     */
    private fun refreshBoards() {
        adapter.clear()
        loadBoards()
    }

    /**
     * This only appends rows. Callers that reload must clear the adapter first, or the list
     * appears twice.
     */
    private fun setUI(groupedBoards: List<GroupedBoards>) {
        uiExceptionExecutor.dismiss()
        adapter.add(TableEmptyItem(30.dpToPxInt(), 0f, 0f))
        adapter.add(TableHeaderItem(getString(R.string.push_settings_board_check_sub), false))
        adapter.add(TableEmptyItem(10.dpToPxInt(), 0f, 0f))
        groupedBoards.forEachIndexed { index, boards ->
            if (!boards.boards.isNullOrEmpty()) {
                var count = 0
                var headerAdded = false
                boards.boards.forEach { board ->
                    if (board.boardType == BoardType.VLIVE_PLUS) {
                        return@forEach
                    }

                    // A board with no matching config gets no row. A group whose boards all lack
                    // configs gets no header either.
                    val boardConfig = viewModel.findBoardConfig(board.boardId)

                    if (boardConfig != null) {
                        if (!headerAdded) {
                            // The spacer depends on the group's position in the list, not on
                            // whether an earlier group drew anything. A group at index 1 still
                            // gets a spacer even when group 0 was skipped.
                            if (index > 0) {
                                adapter.add(TableEmptyHeaderItem())
                            }
                            adapter.add(TableHeaderItem(boards.groupTitle))
                            headerAdded = true
                        }

                        // A divider goes between rows only, so a group with three rows gets two
                        // dividers.
                        if (count > 0) {
                            adapter.add(TableEmptyItem(color = R.color.table_divider))
                        }
                        count++

                        // Data binding variable ids: 132 board title, 27 push switch state, 61 board icon
                        adapter.add(
                            SimpleBindableItem<ViewDataBinding>(
                                R.layout.item_table_check_with_icon,
                                mutableMapOf(
                                    132 to board.title,
                                    27 to boardConfig.contentPushEnabled,
                                    61 to getBoardIcon(board.boardType),
                                ),
                                onClick = {
                                    val item = it as SimpleBindableItem<*>
                                    val newValue = !(item.map!![27] as Boolean)
                                    item.map!![27] = newValue
                                    item.notifyChanged()
                                    boardConfig.contentPushEnabled = newValue
                                }
                            )
                        )
                    }
                }
            }
        }
        adapter.add(TableEmptyBottomItem())
    }
}
