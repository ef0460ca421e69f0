package com.naver.vapp.ui.channeltab.my.specialmessage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.specialmessage.SpecialMessage
import com.naver.vapp.shared.DisposeBagAware
import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group
import javax.inject.Inject

class SpecialMessageListRepository @Inject constructor(
    private val api: RxFanship
) {
    /**
     * The factory posts each data source it creates here, so the state stream always follows the
     * newest source after an invalidate.
     */
    private val dataSourceLiveData = MutableLiveData<SpecialMessageListDataSource>()

    suspend fun getChannelInfo(channelCode: String) =
        api.channelInfoForCoroutine(channelCode, "channelName")

    fun loadSpecialMessageList(
        channelCode: String,
        converter: (List<SpecialMessage>) -> List<Group>,
        disposeBagAware: DisposeBagAware
    ): DataSourceResult<Group> {
        val dataSourceFactory = SpecialMessageListDataSourceFactory(
            api,
            dataSourceLiveData,
            channelCode,
            converter,
            disposeBagAware
        )

        // Network state is switched onto each new data source, so a refresh does not leave
        // observers on the old, dead source.
        return DataSourceResult(
            dataSourceFactory.toLiveData(
                Config(pageSize = PAGE_SIZE)
            ),
            Transformations.switchMap(dataSourceFactory.liveDataSource) { it.networkState }
        )
    }

    companion object {
        /**
         * Used only as the paging page size; the first load size follows the paging library
         * default derived from it.
         */
        private const val PAGE_SIZE = 15
    }
}
