package tv.vlive.ui.home.chart;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ChartPageListBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.chart.RankingModel;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.common.BoldSpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.ChartPremiumLowRankPresenter;
import tv.vlive.ui.presenter.ChartPremiumTopRankPresenter;
import tv.vlive.ui.presenter.ChartVideoLowRankPresenter;
import tv.vlive.ui.presenter.ChartVideoTopRankPresenter;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.RisingChannelsListPresenter;

/**
 * Base for one chart tab page in a pager. Subclasses register their presenters, pick the period
 * and country, and release subscriptions through the shared disposables.
 */
public abstract class ChartPage implements PagerPage<ChartPageListBinding> {

    /**
     * The spacer heights are passed to EmptySpace rows at the top of each list, so changing them
     * moves the list content under the header.
     */
    public final int defaultSpaceHeight = 40;
    protected final int listSpaceHeight = 106;
    protected FragmentManager fragmentManager;
    protected RxContent contentService;
    protected PresenterAdapter presenterAdapter;
    /**
     * <p>
     * 새로고침 API 를 호출에 쓰인다.
     */
    protected PeriodType periodType;
    /**
     * <p>
     * 새로고침 API 를 호출에 쓰인다.
     */
    protected CountryType countryType;
    /**
     * 기간 또는 국가 선택
     */
    protected SelectorFragment selectorFragment;
    /**
     * The header can scroll up to this many pixels, set from 98dp in the constructor. scrollHeader
     * clamps offsets to this value.
     */
    public int headerMaxScroll;
    public int tabHeight;
    /**
     * 차트 헤더가 완전히 숨어야 될 때 true
     */
    protected boolean headerHidden;
    protected Context context;
    protected UIExceptionExecutor exceptionExecutor;
    private RxFragment fragment;
    /**
     * This holds every selector subscription, and onDestory disposes all of them together.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public ChartPage(RxFragment fragment, FragmentManager fragmentManager) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.fragmentManager = fragmentManager;
        this.contentService = ApiManager.from(context).getContentService();
        presenterAdapter = new PresenterAdapter();
        // The BoldSpace and More row types are registered here for every page. The add* methods
        // add the presenters that only some pages need.
        presenterAdapter.addPresenter(new BindingPresenter(BoldSpace.class, R.layout.account_blank_card));
        presenterAdapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));
        headerHidden = false;
        headerMaxScroll = DimensionUtils.dpToPx(context, 98.0F);
        tabHeight = DimensionUtils.dpToPx(context, 48.0F);
    }


    protected void addVideoPresenters() {
        presenterAdapter.addPresenter(new ChartVideoTopRankPresenter());
        presenterAdapter.addPresenter(new ChartVideoLowRankPresenter());
    }

    protected void addPremiumPresenters() {
        presenterAdapter.addPresenter(new ChartPremiumTopRankPresenter());
        presenterAdapter.addPresenter(new ChartPremiumLowRankPresenter());
    }

    protected void addChannelPresenters() {
        // Passing this page to the presenter lets the channel row layout call back into it, for
        // example openChannel.
        presenterAdapter.addPresenter(new BindingPresenter(RankingModel.class, R.layout.view_channel_chart_list, this));
        presenterAdapter.addPresenter(new BindingPresenter(Empty.class, R.layout.chart_channel_info));
        presenterAdapter.addPresenter(new RisingChannelsListPresenter());
    }

    protected void addEmptySpacePresenter() {
        presenterAdapter.addPresenter(new EmptySpacePresenter());
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.chart_page_list;
    }

    /**
     * 기간 선택 다이얼로그 생성
     */
    protected void bindPeriodSpinner(ChartPageListBinding binding, final Context context) {
        binding.periodSpinner.setOnClickListener(v -> {
            List<CharSequence> selections = new ArrayList<>();
            for (int i = 0; i < PeriodType.values().length; i++) {
                selections.add(context.getString(PeriodType.fromOrdinal(i).labelRes));
            }
            // The current period is found by matching its label text, so two periods with the same
            // localized label would select the first one. Returns -1 if there is no match.
            int selected = selections.indexOf(context.getString(periodType.labelRes));
            selectorFragment = SelectorFragment.newInstance(selected, selections);
            // The overlay container is raised above the pager so the selector draws on top of the
            // chart.
            fragment.getActivity().findViewById(R.id.front_overlay).bringToFront();

            // commit throws if the activity has already saved its state. Only that failure is
            // logged, and the subscriptions below are still made.
            try {
                fragment.getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.front_overlay, selectorFragment)
                        .setCustomAnimations(0, 0, 0, 0)
                        .commit();
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "ChartFragment.chartPeriodSpinner.onClick", e);
            }

            // The takeUntil ends the subscription at lifecycle event 6, so a selector left open
            // cannot call back into a page that is gone.
            addDisposables(selectorFragment
                    .selects()
                    .takeUntil(fragment.lifecycle().destroyEvents())
                    .subscribe(selected1 -> {
                        // PeriodType.fromOrdinal is given the selector index because selections
                        // were built in ordinal order.
                        onPeriodChanged(PeriodType.fromOrdinal(selected1));
                        dismissSelector();
                    }));
            addDisposables(selectorFragment
                    .outsideTouches()
                    .takeUntil(fragment.lifecycle().destroyEvents())
                    .subscribe(selected12 -> dismissSelector()));
        });

    }

    /**
     * This hook does nothing by default. Subclasses reload their chart here.
     */
    protected void onPeriodChanged(PeriodType periodType) {

    }

    /**
     * 국가 선택 다이얼로그 생성
     */
    public void bindCountrySpinner(ChartPageListBinding binding, final Context context) {
        // Without a binding or context there is no spinner to wire, so no click listener is set.
        if (binding == null || context == null) {
            return;
        }
        binding.countrySpinner.setOnClickListener(v -> {
            List<CharSequence> selections = new ArrayList<>();
            for (int i = 0; i < CountryType.values().length; i++) {
                selections.add(context.getString(CountryType.fromIndex(i).labelResId));
            }
            // Same label matching as the period spinner. An unlocalized duplicate label would pick
            // the first match.
            int selected = selections.indexOf(context.getString(countryType.labelResId));
            selectorFragment = SelectorFragment.newInstance(selected, selections);
            ((Activity) context).findViewById(R.id.front_overlay).bringToFront();

            try {
                fragment.getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.front_overlay, selectorFragment)
                        .setCustomAnimations(0, 0, 0, 0)
                        .commit();
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "ChartFragment.chartCountrySpinner.onClick", e);
            }
            addDisposables(selectorFragment
                    .selects()
                    .takeUntil(fragment.lifecycle().destroyEvents())
                    .subscribe(selected1 -> {
                        // The index maps back through fromIndex because selections were built in
                        // values() order. fromIndex returns null past the end.
                        onCountryChanged(CountryType.fromIndex(selected1));
                        dismissSelector();
                    }));
            addDisposables(selectorFragment
                    .outsideTouches()
                    .takeUntil(fragment.lifecycle().destroyEvents())
                    .subscribe(selected1 -> dismissSelector()));
        });
    }

    protected void onCountryChanged(CountryType country) {

    }

    /**
     * Returns false when no selector is showing. commitAllowingStateLoss is used so a dismissal
     * after the state is saved does not throw.
     */
    private boolean dismissSelector() {
        if (selectorFragment == null) {
            return false;
        }
        fragment
                .getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .remove(selectorFragment)
                .commitAllowingStateLoss();
        // Clearing the field makes a second dismissal, for example a select followed by an outside
        // touch, a no-op.
        selectorFragment = null;
        return true;
    }

    /**
     * The header scrolls only while the first list item is visible. The offset is clamped to the
     * range 0 to headerMaxScroll; at the maximum the list scrolls by the full amount, the header
     * is marked hidden, and the method returns true.
     */
    public boolean scrollHeader(LinearLayoutManager layoutManager, Context context, RecyclerView listView, float headerOffset) {
        if (layoutManager == null) {
            return false;
        }
        if (layoutManager.findFirstVisibleItemPosition() == 0 && context != null && listView != null) {
            // For example, with headerMaxScroll 294 px, an offset of 400 becomes 294 and the
            // header is hidden.
            if (headerOffset > headerMaxScroll) {
                headerOffset = headerMaxScroll;
            }
            if (headerOffset < 0) {
                headerOffset = 0;
            }
            if (headerOffset >= headerMaxScroll) {
                listView.smoothScrollBy(0, headerMaxScroll);
                headerHidden = true;
                return true;
            }
            listView.smoothScrollBy(0, (int) headerOffset);
        }
        return false;
    }

    public void openChannel(View v, ChannelModel channel) {
        Screen.ChannelHome.pushWithBundle(v.getContext(), ChannelHome.createArguments(channel.getChannelSeq(), "ChartFragment"));
    }

    /**
     * Copies each ranking's rank onto its content video. The VideoModel objects are changed in
     * place, not copied.
     */
    public List<VideoModel> extractVideos(List<RankingModel<VideoModel>> rankingModels) {
        List<VideoModel> videos = new ArrayList<>();
        for (RankingModel<VideoModel> videoRankingModel: rankingModels) {
            VideoModel videoModel = videoRankingModel.getContentInfo();
            videoModel.setRank(videoRankingModel.rank);
            videos.add(videoModel);
        }
        return videos;
    }


    @Override
    public void onDestory() {
        disposables.dispose();
    }
    
    protected void addDisposables(Disposable... disposables) {
        this.disposables.addAll(disposables);
    }
}
