package tv.vlive.ui.channelhome.videolist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentPlaylistBinding
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.ui.fanship.FanshipColorTheme
import tv.vlive.ui.home.HomeFragment
import tv.vlive.ui.home.navigation.Screen
import com.naver.vapp.base.util.commitSafety

/**
 * Hosts a title child and a video list child for one playlist of a channel; both are driven by the
 * arguments built in newArguments.
 */
class ChannelPlayListFragment : HomeFragment() {
    companion object {
        const val KEY_PLAYLIST_SEQ  = "PLAYLIST_SEQ"
        const val KEY_PLAYLIST_NAME = "PLAYLIST_NAME"
        const val KEY_CHANNEL_NAME  = "CHANNEL_NAME"
        const val KEY_CHANNEL_PLUS  = "CHANNEL_PLUS"

        @JvmStatic
        fun newArguments(playlistSeq: Int, channelName: String, playlistName: String, channelPlus: Boolean): Bundle {
            return Bundle().apply {
                putInt(KEY_PLAYLIST_SEQ, playlistSeq)
                putString(KEY_PLAYLIST_NAME, playlistName)
                putString(KEY_CHANNEL_NAME, channelName)
                putBoolean(KEY_CHANNEL_PLUS, channelPlus)
            }
        }
    }

    private lateinit var binding: FragmentPlaylistBinding

    private var viewCache: HashMap<Int, View?>? = null
    private var playlistSeq = 0
    private lateinit var playlistName: String
    private lateinit var channelName: String
    private var channelPlus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the lateinit names stay unset, and reading them later throws;
        // checkArguments only backs out of the screen.
        arguments?.let {
            playlistSeq = it.getInt(KEY_PLAYLIST_SEQ)
            playlistName = it.getString(KEY_PLAYLIST_NAME, "")
            channelName = it.getString(KEY_CHANNEL_NAME, "")
            channelPlus = it.getBoolean(KEY_CHANNEL_PLUS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playlist, container, false)
        binding.colorTheme = FanshipColorTheme(channelPlus)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before trackScreen, so a missing argument Bundle shows the error toast and backs
        // out before the children are added.
        checkArguments()
        if (arguments == null) return
        // Children are added only on first creation; the child manager restores its own fragments,
        // so adding again would duplicate them.
        if (savedInstanceState == null) {
            trackScreen()
        }
    }

    private fun checkArguments() {
        if (arguments == null) {
            Toast.makeText(requireContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show()
            isScreenActive()
        }
    }

    private fun isScreenActive(): Boolean {
        return Screen.onBackPressed(requireActivity())
    }

    private fun trackScreen() {
        addTitleFragment()
        addVideoListFragment()

        val screen = AnalyticsLogger.getScreen()
        screen.sendChannelPlaylist(channelPlus, channelName, playlistName)
    }

    private fun addTitleFragment() {
        // The playlist name fills the slot the clip screen uses for the clip name.
        val titleFragment = ChannelVideoTitleFragment.newInstance(
            arguments?.getString(KEY_PLAYLIST_NAME) ?: "",
            arguments?.getString(KEY_CHANNEL_NAME) ?: "",
            arguments?.getBoolean(KEY_CHANNEL_PLUS) ?: false
        )
        // Any event from the title child navigates back out of this screen.
        titleFragment.setEventHandler { isScreenActive() }
        val transaction = childFragmentManager.beginTransaction()
            .add(binding.titleLayout.id, titleFragment)
        childFragmentManager.commitSafety(transaction)
    }

    private fun addVideoListFragment() {
        // Unlike the clip screen, the list is found by playlist sequence alone, so no name is
        // passed.
        val videoListFragment = ChannelVideoListFragment.newInstanceByPlaylist(
            arguments?.getInt(KEY_PLAYLIST_SEQ) ?: 0,
            arguments?.getBoolean(KEY_CHANNEL_PLUS) ?: false
        )
        val transaction = childFragmentManager.beginTransaction()
            .add(binding.videoLayout.id, videoListFragment)
        childFragmentManager.commitSafety(transaction)
    }

    // Looks up child views by id once and caches them until the view is destroyed.
    fun findChildView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        // A cached null is treated as a miss, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so views from a destroyed hierarchy are not returned after the view is
        // recreated.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
