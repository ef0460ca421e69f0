package com.naver.vapp.ui.channeltab.fanshipplus.detail

import androidx.recyclerview.widget.RecyclerView
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.ui.uke.support.PaginatedLoader
import io.reactivex.Observable

/**
 * Each page type supplies its own adapter and paginated loader, which MyFanshipDetailPage forwards
 * to.
 */
interface MyFanshipDetailPageImpl {

    fun <T> createLoader(adapter: ZenroRex, layoutManager: RecyclerView.LayoutManager): PaginatedLoader<T>

    /**
     * Returns the stream that feeds loaded pages into the adapter. Callers subscribe to it.
     */
    fun <T> observeLoader(adapter: ZenroRex, loader: PaginatedLoader<T>?): Observable<*>

    val adapter: ZenroRex
}
