package com.naver.vapp.ui.channeltab

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.widget.BottomMenuItem
import com.naver.vapp.databinding.FragmentChannelTabBinding
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragmentArgs
import com.naver.vapp.ui.channeltab.channelhome.board.BoardFragment
import com.naver.vapp.ui.channeltab.channelhome.board.BoardFragmentArgs
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The channel screen: a nested nav host that shows the channel home for the channel of the
 * arguments, the board drawer beside it and the celeb menu button. The tab data (channel info,
 * available actions, my member info, boards) is loaded once the view is created.
 */
@AndroidEntryPoint
class ChannelTabFragment : Hilt_ChannelTabFragment(R.layout.fragment_channel_tab) {

    @Inject
    @ApplicationContext
    lateinit var appContext: Context

    @Inject
    lateinit var navigator: Navigator

    private val args: ChannelTabFragmentArgs by navArgs()

    private val viewModel: ChannelTabViewModel by viewModels()

    private val boardDrawerViewModel: BoardDrawerViewModel by viewModels()

    private lateinit var binding: FragmentChannelTabBinding

    private lateinit var channelController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = viewModel
        binding.boardDrawerViewModel = boardDrawerViewModel

        viewModel.initialize(args.channelCode, args.showJoinPopup)
        boardDrawerViewModel.updateChannel(args.channelCode, args.boardId?.toLongOrNull() ?: BoardDrawerViewModel.NO_BOARD_ID)

        setupChannelHost()
        setupDrawer()
        setupBottomMenu()
        initObservers()

        addBackPressedCallback {
            // An open drawer takes the back press; otherwise the channel screen is left.
            if (!boardDrawerViewModel.closeDrawerIfOpen()) {
                findNavController().popBackStack()
            }
        }

        viewModel.loadTabData()
        boardDrawerViewModel.loadBoardList()
    }

    private fun setupChannelHost() {
        val containerId = binding.navChannelContainer.id
        val host = childFragmentManager.findFragmentById(containerId) as? NavHostFragment
            ?: NavHostFragment().also {
                childFragmentManager.beginTransaction()
                    .replace(containerId, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        channelController = host.navController
        // A restored host keeps its back stack but not a graph built in code, so it is set again.
        val hasGraph = try {
            channelController.graph
            true
        } catch (e: IllegalStateException) {
            false
        }
        if (!hasGraph) {
            channelController.setGraph(
                createChannelGraph(channelController),
                ChannelHomeFragmentArgs(args.channelCode, args.boardId).toBundle()
            )
        }
        navigator.registerChannelController(args.channelName, channelController, appContext)
    }

    override fun onDestroyView() {
        if (::channelController.isInitialized) navigator.unregisterChannelController(channelController)
        super.onDestroyView()
    }

    /**
     * The channel home starts the nested host; the board and the channel video search open from
     * it through the actions of ChannelHomeFragmentDirections.
     */
    private fun createChannelGraph(controller: NavController): NavGraph {
        val provider = controller.navigatorProvider
        val fragmentNavigator = provider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        graph.id = R.id.channel_tab_graph
        graph.addDestination(fragmentNavigator.createDestination().apply {
            id = R.id.channel_tab_board
            className = BoardFragment::class.java.name
        })
        graph.addDestination(fragmentNavigator.createDestination().apply {
            id = R.id.channel_tab_search
            className = SearchChannelVideoFragment::class.java.name
        })
        graph.addDestination(fragmentNavigator.createDestination().apply {
            id = R.id.channel_tab_home
            className = ChannelHomeFragment::class.java.name
            putAction(R.id.r0, NavAction(R.id.channel_tab_board))
            putAction(R.id.u0, NavAction(R.id.channel_tab_search))
        })
        graph.startDestination = R.id.channel_tab_home
        return graph
    }

    private fun setupDrawer() {
        // The drawer view model tracks the open state through the listener callbacks.
        binding.drawer.addDrawerListener(boardDrawerViewModel)
        // The binding hands the board list's items to this adapter.
        binding.rvBoardList.adapter = GroupAdapter<GroupieViewHolder>()
        binding.drawerHome.setOnClickListener {
            boardDrawerViewModel.updateBoardSelection(null)
            viewModel.selectedBoard.value = null
            binding.drawer.closeDrawer(GravityCompat.START)
        }
        binding.btnCelebMenu.setOnClickListener {
            viewModel.logCreateContentsClick()
        }
    }

    /**
     * The home is the nested host's start; the board item opens the board drawer, the schedule and
     * chat items open the channel's schedule list and chat rooms over the channel screen.
     */
    private fun setupBottomMenu() {
        binding.bottomMenuView.apply {
            addItem(BottomMenuItem(R.id.channel_tab_home, R.string.channel_tab_menu_home))
            addItem(BottomMenuItem(R.id.channel_tab_board, R.string.channel_tab_menu_board))
            addItem(BottomMenuItem(R.id.dD, R.string.channel_tab_menu_schedule))
            addItem(BottomMenuItem(R.id.G0, R.string.channel_tab_menu_chat))
            selectedItemId = R.id.channel_tab_home
            selectedListener = { item ->
                when (item.id) {
                    R.id.channel_tab_board -> boardDrawerViewModel.onDrawerButtonClick()
                    R.id.dD -> NavigatorForScheme.openScheduleList(navigator, args.channelCode)
                    R.id.G0 -> findNavController().navigate(
                        ChannelTabFragmentDirections.toChatRoomList(
                            args.channelCode,
                            viewModel.channelInfo?.channelName ?: args.channelName,
                            viewModel.tabData.value?.myMemberInfo
                        )
                    )
                }
                false
            }
            reSelectedListener = { channelController.popBackStack(R.id.channel_tab_home, false) }
        }
    }

    private fun initObservers() {
        viewModel.tabData.observe(viewLifecycleOwner, Observer { data ->
            data ?: return@Observer
            binding.homeChannel.text = data.channelInfo?.channelName ?: args.channelName
            // The link's board opens once the channel is known (or when the drawer's boards come after it, below).
            boardDrawerViewModel.selectBoardById(args.boardId)
            viewModel.onJoinStatusChanged(viewModel.isJoined())
            // The access time is reported again only when something new arrived since the last
            // visit.
            if (viewModel.isAccessStale(data.myMemberInfo)) {
                viewModel.syncAccessTime()
            }
        })
        viewModel.celebMenuVisible.observe(viewLifecycleOwner, Observer { visible ->
            binding.btnCelebMenu.visibility = if (visible == true) View.VISIBLE else View.GONE
        })
        viewModel.joinPopupEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(
                ChannelTabFragmentDirections.toChannelJoin(args.channelCode, args.channelName)
            )
        })
        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            viewModel.loadTabData()
            boardDrawerViewModel.refreshBoardList()
        })
        boardDrawerViewModel.drawerOpenEvent.observe(viewLifecycleOwner, Observer {
            binding.drawer.openDrawer(GravityCompat.START)
        })
        boardDrawerViewModel.closeDrawerEvent.observe(viewLifecycleOwner, Observer {
            binding.drawer.closeDrawer(GravityCompat.START)
        })
        boardDrawerViewModel.reloadEvent.observe(viewLifecycleOwner, Observer {
            boardDrawerViewModel.loadBoardList()
        })
        boardDrawerViewModel.selectedBoard.observe(viewLifecycleOwner, Observer {
            if (viewModel.channelInfo != null) boardDrawerViewModel.selectBoardById(args.boardId)
        })
        boardDrawerViewModel.boardSelectEvent.observe(viewLifecycleOwner, Observer { board ->
            board ?: return@Observer
            viewModel.selectedBoard.value = board
            binding.drawer.closeDrawer(GravityCompat.START)
            // The chosen board opens in the nested host once the channel info is known.
            viewModel.channelInfo?.let { channel ->
                channelController.navigate(R.id.channel_tab_board, BoardFragmentArgs(board, channel).toBundle())
            }
        })
    }
}
