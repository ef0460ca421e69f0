package com.naver.vapp.ui.channeltab.my.setting

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.navigation.createSlideRightOptions
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.push.PushHelperLeftover
import com.naver.vapp.base.widget.tableitem.TableArrowItem
import com.naver.vapp.base.widget.tableitem.TableEmptyItem
import com.naver.vapp.base.widget.tableitem.TableHeaderItem
import com.naver.vapp.base.widget.tableitem.TableToggleExpandableItem
import com.naver.vapp.base.widget.tableitem.TableToggleItem
import com.naver.vapp.base.widget.tableitem.TableWhiteEmptyItem
import com.naver.vapp.databinding.FragmentChannelMySettingBinding
import com.naver.vapp.model.channelhome.CelebPushType
import com.naver.vapp.model.channelhome.ChannelMyAlarmConfig
import com.naver.vapp.model.channelhome.UserPushType
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.push.PushDeviceUtil
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelShortCutUtil
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChannelMySettingFragment : Hilt_ChannelMySettingFragment(R.layout.fragment_channel_my_setting) {

    private val navArgs: ChannelMySettingFragmentArgs by navArgs()
    /**
     * Scoped to channel_my_setting_graph so the board push setting screen inside the same graph
     * shares this state and edits.
     */
    private val viewModel: ChannelMySettingViewModel by navGraphViewModels(R.id.channel_my_setting_graph) {
        defaultViewModelProviderFactory
    }
    private lateinit var binding: FragmentChannelMySettingBinding
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>
    private lateinit var uiExceptionExecutor: UIExceptionExecutor


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fetchAlarmConfig()
        viewModel.logSceneEnter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentChannelMySettingBinding>()
        binding.viewModel = viewModel

        setupViews()
        initObservers()

        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.frontLayout)
        // The view model is scoped to the navigation graph and survives this fragment's view, so
        // an existing config is reused and only a missing one triggers a load.
        if (viewModel.alarmConfig.value == null) {
            // 알람 설정 데이터가 없으면 재조회
            viewModel.loadAlarmConfig()
        }
        addBackPressedCallback { handleBack() }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the list on every resume so values edited on screens pushed from here, and the
        // system notification permission state, are shown again. The adapter is cleared first
        // because setUI only appends items.
        if (::adapter.isInitialized && viewModel.alarmConfig.value != null) {
            adapter.clear()
            setUI(viewModel.alarmConfig.value)
        }
    }

    private fun fetchAlarmConfig() {
        // Runs in onCreate, before the view exists, so the channel code and name are set before
        // any load in onViewCreated.
        viewModel.setChannelInfo(navArgs.channelCode, navArgs.channelName)
    }

    private fun setupViews() {
        binding.refreshLayout.setOnRefreshListener {
            reload()
            // The spinner is hidden at once rather than when loading ends; progress and errors are
            // shown through uiExceptionExecutor instead.
            binding.refreshLayout.isRefreshing = false
        }

        setupBackButton()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = GroupAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator?.apply {
            // Zero change duration stops toggled or radio rows from cross-fading when
            // notifyChanged rebinds them.
            changeDuration = 0
        }
    }

    private fun setupBackButton() {
        binding.backBtn.setOnClickListener {
            handleBack()
        }
    }

    private fun initObservers() {
        viewModel.updateCompleteEvent.observe(viewLifecycleOwner) { onUpdated(it) }
        // setUI appends without clearing, so each new config value must be preceded by a clear
        // (reload or onResume) to avoid duplicated rows.
        viewModel.alarmConfig.observe(viewLifecycleOwner) { setUI(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { onError(it) }
        // Any board grouping change reloads the whole config, because the selected board count
        // shown in the board row comes from it.
        viewModel.groupedBoards.observe(viewLifecycleOwner) {
            reload()
        }
    }

    private fun handleShortcutError(throwable: Throwable?) {
        throwable?.let {
            // No-network errors only get a toast; other shortcut failures are also logged.
            if (throwable is NoNetworkException) {
                ToastUtil.show(requireContext(), R.string.no_network_toast)
            } else {
                ToastUtil.show(requireContext(), R.string.shortcut_add_failed)
                LogManager.e("ChannelAboutFragment", "add shortcut error", throwable)
            }
        }
    }

    private fun handleBack() {
        // Leaving with no changes pops immediately; with changes, the save runs first and the pop
        // happens in onUpdated once updateCompleteEvent reports success.
        if (!viewModel.isUpdated()) {
            findNavController().popBackStack()
        } else {
            viewModel.updateAlarmConfig()
        }
    }

    private fun onUpdated(isUpdated: Boolean) {
        // A false result keeps the user on this screen; errors arrive separately through
        // errorEvent.
        if (isUpdated) {
            findNavController().popBackStack()
        }
    }

    private fun reload() {
        // Clearing before loading is required, since setUI appends to the adapter and a second
        // load would duplicate every row.
        adapter.clear()
        viewModel.loadAlarmConfig()
    }

    private fun setUI(alarmConfig: ChannelMyAlarmConfig?) {
        alarmConfig?.let {
            // A successful config replaces any error view left by an earlier failed load.
            uiExceptionExecutor.dismiss()
            val context = requireContext()

            adapter.add(TableEmptyItem(30.dpToPxInt(), 0f, 0f))

            adapter.add(
                TableHeaderItem(
                    context.getString(R.string.noti_center)
                )
            )

            initPushList(it)

            adapter.add(TableEmptyItem(30.dpToPxInt(), 0f, 0f))

            adapter.add(
                TableArrowItem(
                    title = getString(R.string.short_cut_widget_add),
                    listener = {
                        viewModel.logAddToHomeClick()
                        ChannelShortCutUtil.addShortcut(
                            requireContext(),
                            viewModel.channelCode,
                            viewModel.channelName,
                            navArgs.channelProfileImage,
                            {
                                handleShortcutError(it)
                            },
                            viewModel
                        )
                    }
                )
            )

            // Withdrawal is offered only when the view model allows leaving this channel.
            if (viewModel.canLeaveChannel()) {
                adapter.add(
                    TableEmptyItem(12.dpToPxInt(), 0f, 0f)
                )
                adapter.add(
                    TableArrowItem(
                        title = getString(R.string.ch_withdrawal),
                        titleColor = ContextCompat.getColor(requireContext(), R.color.table_item_accent),
                        listener = {
                            findNavController().safeNavigate2(
                                actionId = R.id.action_to_channel_withdrawal,
                                args = bundleOf(
                                    "channelName" to viewModel.channelName,
                                    "channelCode" to viewModel.channelCode
                                ),
                                navOptions = createSlideRightOptions()
                            )
                        }
                    )
                )
            }

            adapter.add(
                TableEmptyItem(40.dpToPxInt(), 0f, 0f)
            )
        }
    }

    private fun initPushList(alarmConfig: ChannelMyAlarmConfig) {
        // When notifications are blocked at system level only a guidance row is shown, and none of
        // the per-type toggles are built.
        if (!PushDeviceUtil.isNotificationEnabled(requireContext())) {
            /**
             * 시스템 레벨에서 푸시 거부시 안내 항목 표시
             */
            adapter.add(
                TableArrowItem(
                    title = getString(R.string.push_android_off),
                    desc = getString(R.string.push_android_off_desc),
                    titleColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.push_off_highlight
                    ),
                    listener = {
                        checkPushPermission()
                    }
                )
            )
        } else {
            /**
             * 시스템 레벨에서 푸시 수신 허용시 하단 토글 표시
             */
            addPushItems(alarmConfig)
        }
    }

    private fun checkPushPermission() {
        if (!PushHelperLeftover.checkNotificationEnabled(requireActivity())) {
        }
    }

    private fun addPushItems(b: ChannelMyAlarmConfig) {
        adapter.run {
            add(
                ExpandableGroup(
                    TableToggleExpandableItem(
                        title = getString(R.string.push_menu),
                        isChecked = b.pushEnabled,
                        onCheckedChange = {
                            viewModel.alarmConfig.value!!.pushEnabled = it
                        }
                    ), b.pushEnabled
                ).apply {
                    add(
                        TableEmptyItem(12.dpToPxInt(), 0f, 0f)
                    )
                    add(
                        TableArrowItem(
                            title = getString(R.string.push_settings_board),
                            desc = getString(R.string.push_settings_board_desc),
                            value = b.selectedBoardCount.toString(),
                            titleColor = ContextCompat.getColor(
                                requireContext(),
                                R.color.table_item_title
                            ),
                            selectedColor = ContextCompat.getColor(
                                requireContext(),
                                R.color.table_item_accent
                            ),
                            listener = {
                                findNavController().safeNavigate2(
                                    R.id.action_to_board_push_setting,
                                    args = null,
                                    navOptions = createSlideRightOptions()
                                )
                            }
                        )
                    )

                    add(
                        TableEmptyItem()
                    )

                    add(
                        TableToggleItem(
                            title = getString(R.string.push_settings_schedule),
                            description = getString(R.string.push_settings_schedule_desc),
                            isChecked = b.schedulePushEnabled,
                            onCheckedChange = {
                                viewModel.alarmConfig.value!!.schedulePushEnabled = it
                            }
                        )
                    )

                    add(
                        TableEmptyItem()
                    )

                    add(
                        TableToggleItem(
                            title = getString(R.string.push_settings_chat),
                            description = getString(R.string.push_settings_chat_desc),
                            isChecked = b.chatPushEnabled,
                            onCheckedChange = {
                                viewModel.alarmConfig.value!!.chatPushEnabled = it
                            }
                        )
                    )

                    add(
                        TableEmptyItem()
                    )

                    add(
                        TableToggleItem(
                            title = getString(R.string.specialmsg_specialmessage),
                            description = getString(R.string.specialmsg_specialmessage_desc),
                            isChecked = b.specialMessagePushEnabled,
                            onCheckedChange = {
                                viewModel.alarmConfig.value!!.specialMessagePushEnabled = it
                            }
                        )
                    )

                    add(
                        TableEmptyItem(12.dpToPxInt(), 0f, 0f)
                    )

                    add(
                        makeCelebPushTypeRadioGroup()
                    )

                    add(
                        TableWhiteEmptyItem(
                            size = 10.dpToPxInt()
                        )
                    )

                    add(
                        TableEmptyItem(12.dpToPxInt(), 0f, 0f)
                    )

                    add(
                        makeUserPushRadioGroup()
                    )

                    add(
                        TableWhiteEmptyItem(
                            size = 10.dpToPxInt()
                        )
                    )

                    add(
                        TableEmptyItem(12.dpToPxInt(), 0f, 0f)
                    )

                    add(
                        TableToggleItem(
                            title = getString(R.string.push_settings_fanactivity),
                            description = getString(R.string.push_settings_fanactivity_desc),
                            isChecked = b.fanshipInfoPushEnabled,
                            onCheckedChange = {
                                viewModel.alarmConfig.value!!.fanshipInfoPushEnabled = it
                            }
                        )
                    )
                }
            )
        }
    }

    // 맵의 키는 데이터 바인딩 변수 id (132: 제목, 40: 설명, 116: 선택 여부)
    private fun makeCelebPushTypeRadioGroup(): Group {
        return Section().apply {
            add(
                SimpleBindableItem<ViewDataBinding>(
                    R.layout.item_table_radio_title,
                    mapOf(
                        132 to getString(R.string.push_settings_celeb_reaction),
                        40 to getString(R.string.push_settings_celeb_reaction_desc)
                    ),
                    TAG_RADIO_TITLE
                )
            )
            // One radio row per CelebPushType constant, in declaration order; a row starts
            // selected when it equals the config's starReactionPushEnabled value, and none is
            // selected if the config is null.
            CelebPushType.values().forEach { value ->
                add(
                    SimpleBindableItem<ViewDataBinding>(
                        R.layout.item_table_radio,
                        mapOf(
                            132 to getString(viewModel.getCelebPushTypeStringRes(value)),
                            116 to (value == viewModel.alarmConfig.value?.starReactionPushEnabled)
                        ),
                        TAG_RADIO
                    ) { group ->
                        for (i in 0 until groupCount) {
                            // The cast assumes every child of this section is a
                            // SimpleBindableItem; adding any other group type here would throw on
                            // the first click.
                            getGroup(i).apply {
                                if ((this as SimpleBindableItem<*>).getTag() == TAG_RADIO) {
                                    // Radio items deselect each other by hand: every item tagged
                                    // TAG_RADIO in this section gets its selected flag set to
                                    // whether it is the clicked item, so exactly one stays
                                    // selected. The title item shares the section, so the tag
                                    // check keeps it untouched.
                                    this.map!![116] = this == group
                                    this.notifyChanged()
                                }
                            }
                        }
                        // Writes straight into the LiveData's current config object without
                        // posting a new value, so observers are not re-run and the list is not
                        // rebuilt. handleBack later decides through isUpdated whether this change
                        // needs saving.
                        viewModel.alarmConfig.value!!.starReactionPushEnabled = value
                    }
                )
            }
        }
    }

    private fun makeUserPushRadioGroup(): Group {
        return Section().apply {
            add(
                SimpleBindableItem<ViewDataBinding>(
                    R.layout.item_table_radio_title,
                    mapOf(
                        132 to getString(R.string.push_settings_user_reaction),
                        40 to getString(R.string.push_settings_user_reaction_desc)
                    ),
                    TAG_RADIO_TITLE
                )
            )
            // One radio row per UserPushType constant; a row starts selected when it matches
            // userReactionPushEnabled.
            UserPushType.values().forEach { value ->
                add(
                    SimpleBindableItem<ViewDataBinding>(
                        layoutId = R.layout.item_table_radio,
                        bindingVariablesMap = mapOf(
                            132 to getString(viewModel.getUserPushTypeStringRes(value)),
                            116 to (value == viewModel.alarmConfig.value?.userReactionPushEnabled)
                        ),
                        tag = TAG_RADIO
                    ) { group ->
                        for (i in 0 until groupCount) {
                            getGroup(i).apply {
                                if ((this as SimpleBindableItem<*>).getTag() == TAG_RADIO) {
                                    // Same single-selection rule as the celeb radio group, scoped
                                    // to this section only, so picking a user push type never
                                    // clears the celeb selection.
                                    this.map!![116] = this == group
                                    this.notifyChanged()
                                }
                            }
                        }
                        // Mutates the held config in place; the `!!` assumes alarmConfig is
                        // non-null, which holds because these items are only built from a non-null
                        // config in setUI.
                        viewModel.alarmConfig.value!!.userReactionPushEnabled = value
                    }
                )
            }
        }
    }

    private fun onError(throwable: Throwable?) {
        throwable?.let {
            // Dismissing first keeps a single error view on screen when errors repeat.
            uiExceptionExecutor.dismiss()
            uiExceptionExecutor.handleException(it)
        }
    }

    companion object {
        private const val TAG_RADIO_TITLE = "TAG_RADIO_TITLE"
        private const val TAG_RADIO = "TAG_RADIO"
    }
}
