package com.naver.vapp.ui.channeltab.channelhome.chat.viewer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.model.vfan.comment.ChatAttachmentResult
import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import javax.inject.Inject

class ChatViewerRepository @Inject constructor(
    private val rxFanship: RxFanship,
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val PHOTO_TYPE = "photo"
        private const val AUDIO_TYPE = "audio"
        /**
         * One value serves as both the paging page size and the request count, so each page
         * matches one request.
         */
        private const val PAGE_SIZE = 10
    }

    /**
     * One holder is shared by every factory this repository creates, so it refers to the data
     * source of the latest load.
     */
    private val dataSourceHolder = MutableLiveData<ChatPhotoDataSource>()

    fun getAttachment(objectId: String, attachmentId: String): Single<ChatAttachment> {
        return rxFanship.getAttachment(objectId, attachmentId)
    }

    fun getChannelChatPhotos(
        objectId: String,
        converter: (List<ChatAttachment>) -> List<Group>,
        baseAttachment: ChatAttachment
    ): DataSourceResult<Group> {
        // A new factory on each call gives every load its own paged list.
        val factory = ChatPhotoDataSourceFactory(rxFanship, dataSourceHolder, converter, objectId, baseAttachment)
        val list = factory.toLiveData(
            Config(
                pageSize = PAGE_SIZE
            )
        )
        // networkState follows whichever data source the factory currently exposes, so it moves to
        // the new one when that source is replaced.
        val networkState = Transformations.switchMap(factory.liveDataSource) {
            it.networkState
        }
        return DataSourceResult(list, networkState)
    }

    fun getRxFanship(): RxFanship {
        return rxFanship
    }

    fun getAttachments(
        objectId: String,
        around: String? = null,
        before: String? = null,
        after: String? = null,
        type: String = PHOTO_TYPE
    ): Single<ChatAttachmentResult> {
        return rxFanship.getAttachments(
            objectId = objectId,
            around = around,
            before = before,
            after = after,
            type = type,
            limit = PAGE_SIZE
        )
    }
}
