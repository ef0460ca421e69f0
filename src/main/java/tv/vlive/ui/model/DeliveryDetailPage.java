package tv.vlive.ui.model;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.model.MyFanship;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipDeliveryInfoViewModel;

import io.reactivex.Observable;

import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Welcome-kit delivery page for one fanship kit delivery: a single request, no pagination, so
 * createLoader returns null and the loader argument is unused.
 */
public class DeliveryDetailPage implements MyFanshipDetailPageImpl {
    private long deliverySeq;
    private RxContent contentService;

    public DeliveryDetailPage(Context context, long fanshipDeliverySeq) {
        this.deliverySeq = fanshipDeliverySeq;
        this.contentService = ApiManager.from(context).getContentService();
    }

    @Override
    public ZenroRex createAdapter() {
        return new ZenroRex.Builder()
                .addPresenter(JustSpace.presenter())
                .addBindingOfType(More.class, R.layout.view_more)
                .addViewModelClassOfType(MyFanship.DeliveryInfo.class, R.layout.view_fanship_logistics_item, FanshipDeliveryInfoViewModel.class)
                .build();
    }

    @Override
    public <T> PaginatedLoader<T> createLoader(ZenroRex adapter, RecyclerView.LayoutManager layoutManager) {
        return null;
    }

    @Override
    public <T> Observable observeItems(ZenroRex adapter, PaginatedLoader<T> loader) {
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
}
