package tv.vlive.ui.channelhome.videolist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentClipListBinding
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.ui.fanship.FanshipColorTheme
import tv.vlive.ui.home.HomeFragment
import tv.vlive.ui.home.navigation.Screen
import com.naver.vapp.base.util.commitSafety

/**
 * Hosts a title child and a video list child for one clip of a channel; both are driven by the
 * arguments built in newArguments.
 */
class ChannelClipListFragment : HomeFragment() {
    companion object {
        const val KEY_CHANNEL_SEQ  = "CHANNEL_SEQ"
        const val KEY_CHANNEL_NAME = "CHANNEL_NAME"
        const val KEY_CLIP_NAME    = "CLIP_NAME"
        const val KEY_CHANNEL_PLUS = "CHANNEL_PLUS"

        @JvmStatic
        fun newArguments(channelSeq: Int, channelName: String, clipName: String, channelPlus: Boolean): Bundle {
            return Bundle().apply {
                putInt(KEY_CHANNEL_SEQ, channelSeq)
                putString(KEY_CHANNEL_NAME, channelName)
                putString(KEY_CLIP_NAME, clipName)
                putBoolean(KEY_CHANNEL_PLUS, channelPlus)
            }
        }
    }

    private lateinit var binding: FragmentClipListBinding

    private var viewCache: HashMap<Int, View?>? = null
    private var channelSeq = 0
    private lateinit var channelName: String
    private lateinit var clipName: String
    private var channelPlus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the lateinit names stay unset, and reading them later throws;
        // checkArguments only backs out of the screen.
        arguments?.let {
            channelSeq = it.getInt(KEY_CHANNEL_SEQ)
            channelName = it.getString(KEY_CHANNEL_NAME, "")
            clipName = it.getString(KEY_CLIP_NAME, "")
            channelPlus = it.getBoolean(KEY_CHANNEL_PLUS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clip_list, container, false)
        binding.theme = FanshipColorTheme(channelPlus)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before trackScreen, so a missing argument Bundle shows the error toast and backs
        // out before the children are added.
        checkArguments()
        // Children are added only on first creation; after a restore the child manager brings back
        // its own fragments, and adding again would stack duplicates.
        if (savedInstanceState == null && arguments != null) {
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
        // Despite the name, this navigates back; the Boolean comes from Screen.onBackPressed.
        return Screen.onBackPressed(requireActivity())
    }

    private fun trackScreen() {
        addTitleFragment()
        addVideoListFragment()

        val screen = AnalyticsLogger.getScreen()
        screen.sendChannelClip(channelPlus, channelName, clipName)
    }

    private fun addTitleFragment() {
        // Reads the arguments again rather than the fields, so a missing Bundle gives empty names
        // instead of an unset lateinit.
        val titleFragment = ChannelVideoTitleFragment.newInstance(
            arguments?.getString(KEY_CLIP_NAME) ?: "",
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
        val videoListFragment = ChannelVideoListFragment.newInstanceByClip(
            arguments?.getInt(KEY_CHANNEL_SEQ) ?: 0,
            arguments?.getString(KEY_CLIP_NAME) ?: "",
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
            // Before onCreateView or after onDestroyView there is no root, so nothing is cached.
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
