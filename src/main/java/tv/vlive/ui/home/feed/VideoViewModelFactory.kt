package tv.vlive.ui.home.feed

import com.naver.support.zenrorex.UkeViewModel
import tv.vlive.ui.viewmodel.uke.VideoViewModel

object VideoViewModelFactory : UkeViewModel.Factory {
    /**
     * Each call returns a fresh view model, so no state is shared between rows.
     */
    override fun create(): VideoViewModel {
        return VideoViewModel()
    }
}
