package com.naver.vapp.ui.channeltab.channelhome.chat.viewer

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group

/**
 * Builds a fresh ChatPhotoDataSource per invalidation and publishes it so observers can read its
 * networkState.
 */
class ChatPhotoDataSourceFactory(
    private val api: RxFanship,
    val liveDataSource: MutableLiveData<ChatPhotoDataSource>,
    private val converter: (List<ChatAttachment>) -> List<Group>,
    private val objectId: String,
    private val baseAttachment: ChatAttachment
) : DataSource.Factory<String, Group>() {

    override fun create(): DataSource<String, Group> {
        val source = ChatPhotoDataSource(
            api = api,
            converter = converter,
            objectId = objectId,
            baseAttachment = baseAttachment
        )
        // postValue delivers on the main thread later, so observers may briefly still see the
        // previous source.
        liveDataSource.postValue(source)
        return source
    }
}
