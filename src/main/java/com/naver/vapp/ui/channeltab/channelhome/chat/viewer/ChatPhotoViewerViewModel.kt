package com.naver.vapp.ui.channeltab.channelhome.chat.viewer

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.rx.RxSchedulers
import com.xwray.groupie.Group
import io.reactivex.Single

/**
 * Holds the paged photo list of one chat object and whether the viewer chrome is visible.
 * initialize must run before any load or validity check.
 */
class ChatPhotoViewerViewModel @ViewModelInject constructor(
    @Assisted private val bundle: SavedStateHandle,
    private val repo: ChatViewerRepository
) : DisposableViewModel() {

    /**
     * These lateinit fields are read on load and on item click, so using them before initialize
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var objectId: String
    lateinit var baseAttachment: ChatAttachment
    private lateinit var onItemClickListener: (Boolean) -> Unit
    private val loadEvent = SingleLiveEvent<Unit>()
    /**
     * Nothing is fetched until loadEvent emits. Each emission asks the repository for a new paged
     * result built around the current baseAttachment.
     */
    private val dataSourceResult: LiveData<DataSourceResult<Group>> = Transformations.map(loadEvent) {
        loadChatPhotos(baseAttachment)
    }

    var initialLoad = true
    /**
     * This is a pixel size handed to each item, not the number of attachments per request, which
     * the repository sets.
     */
    var pageSize: Int = dpToPxInt(24)
    /**
     * dataList and networkState both switch on the same result, so they always describe the same
     * load.
     */
    val dataList: LiveData<PagedList<Group>> = Transformations.switchMap(dataSourceResult) { it.data }
    val networkState: LiveData<NetworkState> = Transformations.switchMap(dataSourceResult) { it.networkState }
    val selectedItem: MutableLiveData<PhotoViewerItem> = MutableLiveData()
    val visible = MutableLiveData(true)

    private fun loadChatPhotos(baseAttachment: ChatAttachment): DataSourceResult<Group> {
        return repo.getChannelChatPhotos(objectId, ::convertToGroupieItems, baseAttachment)
    }

    private fun convertToGroupieItems(list: List<ChatAttachment>): List<Group> {
        val groups = mutableListOf<Group>()
        list.forEach {
            // The click callback reads onItemClickListener when clicked, so every item reports to
            // the listener set by initialize.
            val item = PhotoViewerItem(it, this, pageSize) { isVisible ->
                onItemClickListener(isVisible)
            }
            groups.add(item)
        }
        return groups
    }

    // The image counts as valid only if its attachment can still be fetched.
    fun checkIsValidImage(attachmentId: String): Single<Boolean> {
        // Any error, network failures included, becomes false rather than an error. The result is
        // delivered on the UI scheduler.
        return repo.getAttachment(objectId, attachmentId)
            .flatMap { Single.just(true) }
            .onErrorResumeNext { _: Throwable -> Single.just(false) }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
    }

    fun initialize(objectId: String, baseAttachment: ChatAttachment, onItemClickListener: (Boolean) -> Unit) {
        this.objectId = objectId
        this.baseAttachment = baseAttachment
        this.onItemClickListener = onItemClickListener
    }

    fun reload() {
        initialLoad = true
        loadEvent.clear()
    }

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }
}
