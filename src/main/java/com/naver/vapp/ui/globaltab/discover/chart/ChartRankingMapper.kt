package com.naver.vapp.ui.globaltab.discover.chart

import com.naver.vapp.model.chart.ChartBaseModel
import com.naver.vapp.model.common.RankingModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.ui.error.NoChartDataException
import io.reactivex.functions.Function

/**
 * An empty ranking list is turned into NoChartDataException, so the page's error path shows the
 * no-data state instead of an empty chart.
 */
object ChartRankingMapper : Function<VApi.Response<ChartBaseModel<VideoModel>>, List<RankingModel<VideoModel>>> {
    override fun apply(response: VApi.Response<ChartBaseModel<VideoModel>>): List<RankingModel<VideoModel>> {
        if (response.result.rankingList.isEmpty()) {
            throw NoChartDataException()
        }
        return response.result.rankingList
    }
}
