package tv.vlive.ui.home.fanship.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.model.v.common.ChannelModel
import com.naver.vapp.utils.NetworkUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tv.vlive.api.VApi
import tv.vlive.api.service.RxContent
import tv.vlive.application.ApiManager
import tv.vlive.ui.dialog.LoadingView
import tv.vlive.ui.error.NoNetworkException
import tv.vlive.ui.fanship.FanshipColor
import tv.vlive.ui.fanship.FanshipColorTheme
import tv.vlive.ui.home.HomeFragment
import tv.vlive.ui.home.just.JustSpace
import com.naver.vapp.base.uke.legacy.EmptySpace
import tv.vlive.ui.presenter.uke.EmptySpacePresenter

class FanshipAboutInnerFragment : HomeFragment() {

    companion object {

        @JvmStatic fun build(channelState : Int) = FanshipAboutInnerFragment().apply {
            arguments = Bundle(1).apply {
                putInt(FanshipAboutViewModel.CHANNEL_STATE_KEY, channelState)
            }
        }

        private const val SPACE_SIZE = 8

        private const val INVALID_SEQ_MESSAGE = "invalid fanship bundle seq"
    }

    private val viewModel by lazy { FanshipAboutViewModel.obtain() }

    private val api by lazy { ApiManager.get(activity, RxContent::class.java) }

    private var channelState : Int = 0

    private lateinit var adapter : ZenroRex

    private var loadRequested = false

    /**
     * A negative bundle seq fails the stream straight away instead of requesting the fanship
     * endpoint.
     */
    private fun fetchChannelModel() : Observable<ChannelModel> {
        val c : Observable<VApi.Response<ChannelModel>> = if(viewModel.fanship) {
            val seq = viewModel.fanshipBundleSeq
            if(seq < 0) {
                return Observable.error(Throwable(INVALID_SEQ_MESSAGE))
            }
            api.fanshipChannelAbout(viewModel.seq, seq)
        }
        else {
            api.channelAbout(viewModel.seq)
        }
        return c.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.result }
    }

    private fun observeTabChanges() {
        // The selected tab is loaded only by the fragment whose channel state matches that tab
        // position.
        disposeOnDestroy(viewModel.selectedTabPosition.subscribe {
            tryLoad(it)
        })
    }

    private fun readArguments() {
        channelState = arguments?.getInt(FanshipAboutViewModel.CHANNEL_STATE_KEY, FanshipAboutViewModel.STATE_DEFAULT) ?:
                FanshipAboutViewModel.STATE_DEFAULT
    }

    private fun setupAdapter() {
        adapter = ZenroRex.Builder()
                .addPresenter(JustSpace.presenter())
                .addBindingOfType(FanshipAboutDescription::class.java, R.layout.view_fanship_about_description)
                .addViewModelClassOfType(FanshipAboutTable::class.java, R.layout.view_fanship_about_table, FanshipAboutTable.ViewModel::class.java)
                .addViewModelClassOfType(FanshipAboutFollowRank::class.java, R.layout.view_fanship_about_follow_rank, FanshipAboutFollowRank.ViewModel::class.java)
                .addPresenter(EmptySpacePresenter())
                .build()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun addAdapterItems() {
        // These values are read before clearing so the list is rebuilt from the same view model
        // state.
        val spaceColor = FanshipColor.getBgColor3(activity, viewModel.fanship)
        val theme = FanshipColorTheme(viewModel.fanship)
        val description = viewModel.description
        val context = requireContext()
        val string = viewModel.run {
            context.getString(R.string.channel_about_explain, label)
        }
        // Clearing first lets a later load rebuild the list without duplicate rows.
        adapter.clear()

        if(description.isNotEmpty()) {
            adapter.add(FanshipAboutDescription(description, theme, true))
            adapter.add(JustSpace.create(SPACE_SIZE, spaceColor))
        }

        // The info table is always shown; the follow rank appears only when the board has popular
        // countries.
        viewModel.selectedChannel.let { board ->
            adapter.add(FanshipAboutTable(board, theme))
            board.popularCountryList.let { popularCountryList ->
                if (!popularCountryList.isNullOrEmpty()) {
                    adapter.add(JustSpace.create(SPACE_SIZE, spaceColor))
                    adapter.add(FanshipAboutFollowRank(board, theme))
                }
            }
        }
        adapter.add(JustSpace.create(SPACE_SIZE, spaceColor))
        adapter.add(FanshipAboutDescription(string, theme, false))
        adapter.add(EmptySpace(50.0f, FanshipColor.getBgColor2(this.context, viewModel.fanship)))
    }

    /**
     * Only the page for STATE_DEFAULT loads immediately; the other page waits for its tab to be
     * selected.
     */
    private fun loadIfFirst() = channelState.let {
        if(it == FanshipAboutViewModel.STATE_DEFAULT) {
            tryLoad(it)
        }
    }

    // Loads the channel of the given tab once, when it belongs to this page
    private fun tryLoad(position: Int) : Boolean {
        // Loading is skipped once this page has requested its channel, once every board has a
        // channel, or when the position belongs to the other page.
        if (loadRequested || viewModel.allBoardsLoaded || channelState != position) {
            return false
        }
        loadRequested = true
        // When the network reports available, the loading view is shown and the channel is
        // fetched.
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable().doOnNext {
            view?.findViewById<LoadingView>(R.id.loadingView)?.visibility = View.VISIBLE
        }.flatMap {
            fetchChannelModel()
        }.doOnNext {
            view?.findViewById<LoadingView>(R.id.loadingView)?.visibility = View.GONE
        }.subscribe({
            // Inserts at the tab position so the index matches selectedTabPosition; a position
            // past the current size throws.
            viewModel.channels.add(position, it)
            addAdapterItems()
        }, {
            if (it is NoNetworkException) {
                Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_SHORT).show()
            }
            view?.findViewById<LoadingView>(R.id.loadingView)?.visibility = View.GONE
            // Any failure hides the loader and pops the parent's back stack, so the whole about
            // screen closes.
            parentFragment?.fragmentManager?.popBackStack()
        }))
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.framgnet_about_inner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before loading, since tryLoad compares the tab position with
        // channelState.
        readArguments()
        // The adapter has to exist before any load result calls addAdapterItems.
        setupAdapter()
        observeTabChanges()
        loadIfFirst()
    }
}
