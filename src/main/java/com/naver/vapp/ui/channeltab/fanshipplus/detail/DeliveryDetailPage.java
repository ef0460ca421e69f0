package com.naver.vapp.ui.channeltab.fanshipplus.detail;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.model.MyFanship;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipDeliveryInfoViewModel;
import com.naver.vapp.ui.common.More;
import com.naver.vapp.ui.uke.model.JustSpace;
import com.naver.vapp.ui.uke.support.PaginatedLoader;

import io.reactivex.Observable;

public class DeliveryDetailPage implements MyFanshipDetailPageImpl {
    private long deliverySeq;
    private RxContent contentService;

    public DeliveryDetailPage(Context context, long fanshipDeliverySeq) {
        this.deliverySeq = fanshipDeliverySeq;
        this.contentService = ApiManager.from(context).getContentService();
    }

    @Override
    public <T> Observable observeLoader(ZenroRex adapter, PaginatedLoader<T> loader) {
        // This is a single request with no pagination, so createLoader returns null and the loader
        // argument is unused.
        return contentService.deliveryStatus(String.valueOf(deliverySeq))
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .map(apiResponse -> {
                    // canModify comes at the result level, so it is copied onto the delivery item
                    // before the item is handed to the adapter.
                    apiResponse.result.fanshipKitDelivery._canModify = apiResponse.result.canModify;
                    return apiResponse.result.fanshipKitDelivery;
                })
                .doOnNext(adapter::add);
    }

    @Override
    public ZenroRex getAdapter() {
        return new ZenroRex.Builder()
                .addPresenter(JustSpace.createPresenter())
                .addBindingOfType(More.class, R.layout.Jg)
                .addViewModelClassOfType(MyFanship.DeliveryInfo.class, R.layout.Pf, FanshipDeliveryInfoViewModel.class)
                .build();
    }

    /**
     * Returns null, so callers must not assume a loader exists for this page.
     */
    @Override
    public <T> PaginatedLoader<T> createLoader(ZenroRex adapter, RecyclerView.LayoutManager layoutManager) {
        return null;
    }
}
