package com.naver.vapp.ui.globaltab

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R
import com.naver.vapp.base.navigation.FragmentKeepNavigator
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.util.NoticePopupUtil
import com.naver.vapp.base.widget.BottomMenuItem
import com.naver.vapp.databinding.FragmentGlobalTabBinding
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.shared.api.managers.NoticePopupManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.globaltab.discover.DiscoverFragment
import com.naver.vapp.ui.globaltab.feed.FeedFragment
import com.naver.vapp.ui.globaltab.more.MoreFragment
import com.naver.vapp.ui.globaltab.noti.NotiFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The home screen: a nested nav host with one destination per GlobalTab and the bottom menu that
 * switches between them. Guests get a login bar above the menu.
 */
@AndroidEntryPoint
class GlobalTabFragment : Hilt_GlobalTabFragment(R.layout.y2) {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    @ApplicationContext
    lateinit var appContext: Context

    @Inject
    lateinit var bottomMenuUpdateManager: BottomMenuUpdateManager

    private lateinit var binding: FragmentGlobalTabBinding

    private lateinit var tabController: NavController

    private var tabsReady = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        tabsReady = false

        // This screen is the main graph's start. While the app is not initialized the splash runs
        // above it (it pops itself when init is done); the tabs are set up once init has passed, so
        // that they load nothing before.
        globalViewModel.initState.observe(viewLifecycleOwner, Observer { state ->
            if (state == GlobalViewModel.InitState.NEED_INIT) {
                openOnce(R.id.splashFragment)
            } else {
                if (!tabsReady) {
                    tabsReady = true
                    setupTabHost()
                    setupBottomMenu(savedInstanceState == null)
                    initObservers()
                }
                if (state == GlobalViewModel.InitState.NEED_FORCED_UPDATE) {
                    loadNotices()
                } else if (state == GlobalViewModel.InitState.NEED_NOTICE_POPUP) {
                    // The pending notices are shown once; the next update moves on to READY.
                    NoticePopupUtil.showNextPopup(requireActivity(), requireActivity().supportFragmentManager)
                    globalViewModel.updateInitState()
                } else if (state == GlobalViewModel.InitState.NEED_TUTORIAL) {
                    openOnce(R.id.tutorialFragment)
                }
            }
        })
    }

    /**
     * Past init the state waits for the notices (update notices first): they are loaded once, as
     * the scheme path does before it runs a scheme, a forced update is shown (not cancelable), and
     * the state then moves on.
     */
    private fun loadNotices() {
        val activity = requireActivity()
        if (NoticePopupManager.isInitialize) {
            globalViewModel.updateInitState()
            return
        }
        NoticePopupManager.load(activity) { fetched ->
            if (fetched) {
                NoticePopupUtil.showForcedUpdatePopup(activity, activity.supportFragmentManager)
            }
            globalViewModel.updateInitState()
        }
    }

    private fun openOnce(destId: Int) {
        val controller = navigator.mainController ?: return
        if (controller.currentDestination?.id != destId) {
            controller.navigate(destId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Login state can change on any screen above this one, so it is read again on return.
        binding.loginHolder.visibility = if (LoginManager.isLoggedIn()) View.GONE else View.VISIBLE
    }

    private fun setupTabHost() {
        val host = childFragmentManager.findFragmentById(R.id.OC) as? NavHostFragment
            ?: NavHostFragment().also {
                childFragmentManager.beginTransaction()
                    .replace(R.id.OC, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        tabController = host.navController
        // A restored host keeps its back stack but not a graph built in code, so it is set again.
        val hasGraph = try {
            tabController.graph
            true
        } catch (e: IllegalStateException) {
            false
        }
        if (!hasGraph) {
            tabController.graph = createTabGraph(host, tabController)
        }
        navigator.registerGlobalTabController(tabController, appContext)
        tabController.addOnDestinationChangedListener { _, destination, _ ->
            navigator.postDestination(destination)
            // A tab shown by an action or by back, not by the menu, is marked in the menu too.
            tabIdOf(destination)?.takeIf { it != binding.bottomView.selectedItemId }
                ?.let { binding.bottomView.selectItemById(it) }
        }
    }

    /**
     * The main graph's screens, nested graphs and global actions (the tabs open search, the More
     * screens and others on this controller), without the home itself, plus one fragment
     * destination per tab, the feed first. The feed's destination is rp (its view model is scoped
     * to rp, and the playback treats rp as the feed), inside the feed tab's own graph; the graph's
     * id is one that HomeActivity gives the bottom menu's height.
     */
    private fun createTabGraph(host: NavHostFragment, controller: NavController): NavGraph {
        val provider = controller.navigatorProvider
        provider.addNavigator(FragmentKeepNavigator(host.requireContext(), host.childFragmentManager, host.id))
        val fragmentNavigator = provider.getNavigator(FragmentNavigator::class.java)
        val graphNavigator = provider.getNavigator(NavGraphNavigator::class.java)
        val graph = controller.navInflater.inflate(R.navigation.j)
        graph.id = R.id.HC
        listOf(R.id.Kn, R.id.rp).forEach { id -> graph.findNode(id)?.let { graph.remove(it) } }
        GlobalTab.values().forEach { tab ->
            // A global action with a tab's id would be taken instead of the tab.
            graph.removeAction(tab.destinationId())
            val destination = fragmentNavigator.createDestination().apply {
                id = if (tab == GlobalTab.FEED) R.id.rp else tab.destinationId()
                className = tab.fragmentClass().name
            }
            if (tab == GlobalTab.FEED) {
                graph.addDestination(NavGraph(graphNavigator).apply {
                    id = tab.destinationId()
                    addDestination(destination)
                    startDestination = destination.id
                })
            } else {
                graph.addDestination(destination)
            }
        }
        graph.startDestination = GlobalTab.FEED.destinationId()
        // Finding channels to follow (ua: the scheme's openGlobalTab, the no-follow screen) opens
        // the Discover tab here.
        graph.putAction(R.id.ua, NavAction(GlobalTab.DISCOVER.destinationId()))
        return graph
    }

    private fun setupBottomMenu(fresh: Boolean) {
        binding.bottomView.apply {
            GlobalTab.values().forEach { tab ->
                addItem(BottomMenuItem(tab.destinationId(), tab.titleRes(), tab.iconRes()))
            }
            selectedListener = { item ->
                GlobalTab.values().firstOrNull { it.destinationId() == item.id }?.let { tab ->
                    showTab(tab)
                    globalViewModel.setSelectedTab(tab)
                    if (tab == GlobalTab.FEED) {
                        bottomMenuUpdateManager.clearUpdateBadge()
                    }
                    true
                } ?: false
            }
            reSelectedListener = { item ->
                GlobalTab.values().firstOrNull { it.destinationId() == item.id }?.let { tab ->
                    globalViewModel.reselectTab(tab)
                    globalViewModel.requestScrollToTop()
                }
            }
            val current = tabIdOf(tabController.currentDestination) ?: GlobalTab.FEED.destinationId()
            selectedItemId = if (fresh) GlobalTab.FEED.destinationId() else current
        }
        binding.bottomLogin.setOnClickListener {
            navigator.mainController?.navigate(NavMainDirections.actionToLogin())
        }
    }

    /**
     * The feed stays at the bottom of the tab back stack: switching pops back to it and opens the
     * chosen tab on top, so back from any other tab returns to the feed.
     */
    private fun showTab(tab: GlobalTab) {
        val id = tab.destinationId()
        if (tabIdOf(tabController.currentDestination) == id) {
            return
        }
        val options = NavOptions.Builder()
            .setPopUpTo(tabController.graph.startDestination, false)
            .setLaunchSingleTop(true)
            .build()
        tabController.navigate(id, null, options)
    }

    /** The id of the tab (a node of the tab graph) that holds the destination. */
    private fun tabIdOf(destination: NavDestination?): Int? {
        var node = destination ?: return null
        while (node.parent != null && node.parent?.id != tabController.graph.id) {
            node = node.parent!!
        }
        return node.id
    }

    private fun initObservers() {
        globalViewModel.menuSelectEvent.observe(viewLifecycleOwner, Observer { selection ->
            selection ?: return@Observer
            binding.bottomView.selectItemById(selection.first)
            selection.second?.let { navId ->
                if (tabController.graph.findNode(navId) != null || tabController.graph.getAction(navId)?.let { tabController.graph.findNode(it.destinationId) } != null) {
                    tabController.navigate(navId)
                }
            }
        })

        globalViewModel.badgeCount.observe(viewLifecycleOwner, Observer { count ->
            binding.bottomView.findItemViewById(GlobalTab.NOTIFICATIONS.destinationId())?.setNewCount(count ?: 0)
        })

        bottomMenuUpdateManager.liveUpdateIconVisible.observe(viewLifecycleOwner, EventObserver { visible ->
            binding.bottomView.findItemViewById(GlobalTab.FEED.destinationId())?.setItemUpdateAnimating(visible)
        })
    }

    companion object {
        fun GlobalTab.destinationId(): Int = when (this) {
            GlobalTab.FEED -> R.id.WC
            GlobalTab.DISCOVER -> R.id.YC
            GlobalTab.NOTIFICATIONS -> R.id.PC
            GlobalTab.MORE -> R.id.MC
        }

        fun GlobalTab.fragmentClass(): Class<out Fragment> = when (this) {
            GlobalTab.FEED -> FeedFragment::class.java
            GlobalTab.DISCOVER -> DiscoverFragment::class.java
            GlobalTab.NOTIFICATIONS -> NotiFragment::class.java
            GlobalTab.MORE -> MoreFragment::class.java
        }

        fun GlobalTab.titleRes(): Int = when (this) {
            GlobalTab.FEED -> R.string.global_tab_feed
            GlobalTab.DISCOVER -> R.string.global_tab_discover
            GlobalTab.NOTIFICATIONS -> R.string.global_tab_notifications
            GlobalTab.MORE -> R.string.global_tab_more
        }

        fun GlobalTab.iconRes(): Int = when (this) {
            GlobalTab.FEED -> R.drawable.global_tab_feed
            GlobalTab.DISCOVER -> R.drawable.global_tab_discover
            GlobalTab.NOTIFICATIONS -> R.drawable.global_tab_notifications
            GlobalTab.MORE -> R.drawable.global_tab_more
        }
    }
}
