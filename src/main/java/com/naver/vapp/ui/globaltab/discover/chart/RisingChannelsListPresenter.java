package com.naver.vapp.ui.globaltab.discover.chart;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.util.ExtensionsKt;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.ViewPopularRankingBodyBinding;
import com.naver.vapp.model.chart.ChannelRankingModel;
import com.naver.vapp.shared.extension.ChannelCode;
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent;
import com.naver.vapp.ui.home.HomeActivity;
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration;

import java.util.List;

/**
 * Shows rising channels as a horizontal list inside one item of the outer list.
 */
public class RisingChannelsListPresenter extends StubPresenter<ViewPopularRankingBodyBinding, RisingChannelsListPresenter.Model> {

    public static class Model {
        public final List<ChannelRankingModel> items;

        /**
         * Keeps the given list itself, so later changes to it show through items.
         */
        private Model(List<ChannelRankingModel> origin) {
            items = origin;
        }
    }

    public static Model createModel(List<ChannelRankingModel> origin) {
        return new Model(origin);
    }

    public RisingChannelsListPresenter() {
        super(Model.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wh;
    }

    @Override
    public void onCreate(ViewHolder<ViewPopularRankingBodyBinding, Model> holder) {
        // The adapter is built once per view holder and reused on every bind; onBind relies on
        // getAdapter returning this PresenterAdapter.
        PresenterAdapter adapter = new PresenterAdapter();
        // Passing this as the binding handler is what lets item layouts call onChannelClick.
        adapter.addPresenter(new BindingPresenter(ChannelRankingModel.class, R.layout.Be, this));
        holder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        holder.binder.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(holder.context, 4.5f, 15f));
        holder.binder.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBind(ViewHolder<ViewPopularRankingBodyBinding, Model> holder, Model item) {
        PresenterAdapter adapter = (PresenterAdapter)holder.binder.recyclerView.getAdapter();
        // Clearing first keeps a recycled holder from keeping channels from the model it showed
        // before.
        adapter.clear();
        adapter.addAll(item.items);

        // The listener is replaced on each bind, so it always opens the dialog for the current
        // holder's context.
        holder.binder.rankingQuestionMark.setOnClickListener(v -> new VDialogBuilder(holder.context)
                .setTitleRes(R.string.mH)
                .setMessageWrapperRes(R.string.nH)
                .setPositiveButton(R.string.GA, (dialog, which) -> dialog.dismiss())
                .show());
    }

    public void onChannelClick(View v, ChannelRankingModel model){
        String channelCode = ChannelCode.INSTANCE.toChannelCode(model.getChannelSeq());
        Activity activity = ExtensionsKt.findActivity(v.getContext());
        // The click is dropped when the channel code cannot be made or the view is not hosted in a
        // HomeActivity.
        if(channelCode != null && activity instanceof HomeActivity){
            HomeActivity homeActivity = (HomeActivity) activity;
            homeActivity.getGlobalEvent().postDiscoverClick(new DiscoverClickEvent.ChannelClickEvent(channelCode));
        }
    }

}
