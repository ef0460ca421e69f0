package tv.vlive.ui.home.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.navercorp.vlive.uisupport.utils.RxBus

class FeedViewModelFactory(private val bus: RxBus,
                           private val repository: FeedRepository)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only FeedViewModel or a supertype of it is served; any other class fails fast instead of
        // returning a wrongly typed instance.
        if (modelClass.isAssignableFrom(FeedViewModel::class.java))
            return FeedViewModel(bus, repository) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
