package com.naver.vapp.ui.channeltab.channelhome.chat.room

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentChatRoomListBinding
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.shared.V
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * 채널의 채팅방 목록을 노출하기 위해 사용합니다.
 * 특정 멤버에게 채팅방을 개방할 수 있으므로, 조회시 멤버의 정보가 필요합니다.
 */
@AndroidEntryPoint
class ChannelChatRoomListFragment :
    Hilt_ChannelChatRoomListFragment(R.layout.fragment_chat_room_list) {
    lateinit var binding: FragmentChatRoomListBinding
    private val args: ChannelChatRoomListFragmentArgs by navArgs()
    private val viewModel: ChannelChatRoomViewModel by viewModels()
    private val roomAdapter by lazy { GroupAdapter<GroupieViewHolder>() }

    private fun initObservers() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // A null or empty list closes this screen instead of showing an empty list, so every
        // emission must carry the full set of rooms.
        viewModel.chatListEvent.observe(viewLifecycleOwner, ::showChannelChatList)
    }

    private fun loadChatList() {
        viewModel.initialize(args.channelCode, args.member)
    }

    private fun initView() {
        binding.rvChatRoomList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChatRoomList.adapter = roomAdapter
        binding.btnClose.setOnClickListener {
            popBackStackOnce()
        }

        binding.tvChatRoomListSubTitle.text = args.channelName
        addBackPressedCallback {
            popBackStackOnce()
        }
    }

    private fun showChannelChatList(chatList: List<ChatInfo>?) {
        // Nothing to show means the screen has no purpose; it pops itself rather than rendering an
        // empty page.
        if (chatList.isNullOrEmpty()) {
            popBackStackOnce()
            return
        }

        // Each emission replaces the whole list; without clearing, a reload would append duplicate
        // rows.
        roomAdapter.clear()

        chatList.forEach { info ->
            roomAdapter.add(
                ItemChatRoom(info) {
                    // Only a member whose joined flag is true may open a room; a null member
                    // counts as not joined and gets the join prompt.
                    if (viewModel.member?.joined == true) {
                        getNavigator().openChannelChat(info, viewModel.channelCode)
                    } else {
                        VDialogBuilder(context).apply {
                            setMessageWrapperRes(R.string.chat_room_join_required)
                            setCancelOnTouchOutside(false)
                            setCancelable(false)
                            setNegativeButton(R.string.cancel) { dialog, _ ->
                                dialog.dismiss()
                            }
                            setPositiveButton(R.string.join) { dialog, _ ->
                                setBackStackData(requestJoinTag, true)
                                dialog.dismiss()
                            }
                            show()
                        }
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialization runs in onCreate so the view model receives the channel and member once
        // per fragment, not again on each view recreation.
        loadChatList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = dataBinding as FragmentChatRoomListBinding
        initView()
        initObservers()
        // Loading starts only after the observers are attached, so the first result is not missed
        // by this view.
        viewModel.loadChatList()
        // Opening the list clears the chat red-dot flag.
        V.Preference.channelChatRedDot.put(requireContext(), false)
    }

    companion object {
        const val requestJoinTag = "REQUETS_JOIN"
    }
}
