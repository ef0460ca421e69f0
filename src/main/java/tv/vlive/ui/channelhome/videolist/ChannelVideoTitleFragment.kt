package tv.vlive.ui.channelhome.videolist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentChannelVideoTitleBinding
import com.navercorp.vlive.uisupport.base.RxFragment
import tv.vlive.ui.fanship.FanshipColorTheme

class ChannelVideoTitleFragment : RxFragment() {

    /**
     * The factory reads the fragment arguments lazily, on first access to viewModel, so arguments
     * must be set before that.
     */
    private val viewModel: ChannelVideoTitleViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                val titleName = arguments?.getString(TITLE_NAME_KEY) ?: ""
                val channelName = arguments?.getString(CHANNEL_NAME_KEY) ?: ""
                // A missing flag reads as false, giving the non channel-plus theme; missing names
                // become empty strings.
                val isChannelPlus = arguments?.getBoolean(CHANNEL_PLUS_KEY) ?: false
                val theme = FanshipColorTheme(isChannelPlus)

                return ChannelVideoTitleViewModel(titleName, channelName, theme) as T
            }
        }
    }

    private lateinit var binding: FragmentChannelVideoTitleBinding

    /**
     * Observing here uses the fragment as lifecycle owner, so the observer lives until the
     * fragment is destroyed, not just its view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_channel_video_title,
            container,
            false
        )
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * The handler is held outside the view model and is not restored after recreation, so the host
     * must set it again.
     */
    private var eventHandler : (() -> Unit)? = null

    fun setEventHandler(event: () -> Unit) {
        eventHandler = event
    }

    private fun observeEvents() {
        // Each event only triggers the handler if one is set; events fired while none is set are
        // dropped.
        viewModel.eventData.observe(this, Observer {
            eventHandler?.invoke()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TITLE_NAME_KEY = "TITLE_NAME"
        const val CHANNEL_NAME_KEY = "CHANNEL_NAME"
        const val CHANNEL_PLUS_KEY = "CHANNEL_PLUS"

        /**
         * Arguments go through a Bundle so they survive fragment recreation and the factory can
         * rebuild the view model.
         */
        fun newInstance(
            title: String,
            channelName: String,
            isChannelPlus: Boolean
        ): ChannelVideoTitleFragment {
            val fragment = ChannelVideoTitleFragment()
            val args = Bundle()
            args.putString(TITLE_NAME_KEY, title)
            args.putString(CHANNEL_NAME_KEY, channelName)
            args.putBoolean(CHANNEL_PLUS_KEY, isChannelPlus)
            fragment.arguments = args

            return fragment
        }
    }

}
