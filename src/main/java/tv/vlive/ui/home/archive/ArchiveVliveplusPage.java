package tv.vlive.ui.home.archive;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PageOnlyListBinding;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Panel;
import tv.vlive.model.vstore.SeasonGroup;
import tv.vlive.model.vstore.SeasonHome;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.error.UIExceptionExecutor;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.model.PanelMore;
import tv.vlive.ui.model.PanelPackage;
import tv.vlive.ui.model.PanelPackageList;
import tv.vlive.ui.model.PanelPackageWide;
import tv.vlive.ui.model.PanelSingleList;
import tv.vlive.ui.model.SeasonDesc;
import tv.vlive.ui.model.SeasonEvent;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.FooterPresenter;
import tv.vlive.ui.presenter.PackageListPresenter;
import tv.vlive.ui.presenter.PackagePresenter;
import tv.vlive.ui.presenter.PackageWidePresenter;
import tv.vlive.ui.presenter.SeasonGroupPresenter;
import tv.vlive.ui.presenter.SingleListPresenter;
import tv.vlive.ui.presenter.ViewPanelTitlePresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.util.Calc;

/**
 * Archive page for one season group: renders the group's panels as a flat list of mixed models in
 * a single adapter and reloads a season in place.
 */
public class ArchiveVliveplusPage extends ArchivePage {

    private PageOnlyListBinding binding;

    private RxContent rxContent;
    private UIExceptionExecutor exceptionExecutor;

    private SeasonHome seasonHome;
    private SeasonGroup seasonGroup;

    private int page;

    ArchiveVliveplusPage(RxFragment fragment,
                         FragmentManager fragmentManager,
                         int storeSeq,
                         SeasonHome seasonHome,
                         SeasonGroup seasonGroup) {
        super(fragment, fragmentManager, storeSeq);
        this.seasonHome = seasonHome;
        this.seasonGroup = seasonGroup;
        rxContent = ApiManager.from(fragment.getActivity()).getContentService();
    }

    private void setupList() {
        exceptionExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        adapter = new ZenroRex.Builder()
                .addPresenter(UkeLegacyPresenter.of(new SeasonGroupPresenter(season ->
                        loadPage(season.seasonSeq))))
                .addPresenter(UkeLegacyPresenter.of(new ViewPanelTitlePresenter()))
                .addPresenter(UkeLegacyPresenter.of(new EmptySpacePresenter()))
                .addPresenter(UkeLegacyPresenter.of(new PackageWidePresenter()))
                .addPresenter(UkeLegacyPresenter.of(new PackagePresenter()))
                .addPresenter(UkeLegacyPresenter.of(new PackageListPresenter()))
                .addPresenter(UkeLegacyPresenter.of(new SingleListPresenter()))
                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(PanelMore.class, R.layout.view_panel_more, this)))
                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(SeasonDesc.class, R.layout.view_panel_season_desc)))
                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(SeasonEvent.class, R.layout.view_panel_season_event, this)))
                .addPresenter(UkeLegacyPresenter.of(new FooterPresenter(large -> binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1))))
                .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect,
                                       @NotNull View view,
                                       @NotNull RecyclerView parent,
                                       @NotNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // The adapter can change between layout passes, so the position is checked against
                // the current size before any lookup.
                if(pos >= 0 && pos < adapter.getItemCount()) {
                    if(adapter.get(pos) instanceof EmptySpace) {
                        return;
                    }
                    Object o = adapter.get(pos);
                    // A String row is a panel title. It normally gets 24dp above it, with none
                    // after a description and 10dp after the season selector.
                    if(o instanceof String) {
                        outRect.top = DimenCalculator.dpToPx(24);
                        if(pos > 0) {
                            Object prevObj = adapter.get(pos - 1);
                            if(prevObj instanceof SeasonDesc) {
                                outRect.top = 0;

                            } else if(prevObj instanceof SeasonGroup) {
                                outRect.top = DimenCalculator.dpToPx(10);
                            }
                        }
                    } else if(o instanceof SeasonDesc) {
                        if(pos == 0) {
                            outRect.top = DimenCalculator.dpToPx(24);
                        } else if(pos > 0) {
                            Object prevObj = adapter.get(pos - 1);
                            if(prevObj instanceof SeasonGroup) {
                                outRect.top = 0;
                            }
                        }
                    } else if(o instanceof PanelPackageWide) {
                        if(pos == 0) {
                            outRect.top = DimenCalculator.dpToPx(24);

                        } else if(adapter.get(pos - 1) instanceof PanelPackageWide) {
                            outRect.top = DimenCalculator.dpToPx(20);
                        }
                    } else if(o instanceof PanelPackageList ||
                            o instanceof PanelPackage) {
                        if(pos == 0) {
                            outRect.top = DimenCalculator.dpToPx(24);
                        } else {
                            Object prevObj = adapter.get(pos - 1);
                            if(prevObj instanceof PanelPackageList ||
                                    prevObj instanceof PanelPackage) {
                                outRect.top = DimenCalculator.dpToPx(18);
                            }
                        }
                    } else if(o instanceof PanelSingleList) {
                        if(pos == 0) {
                            outRect.top = DimenCalculator.dpToPx(24);
                        } else {
                            Object prevObj = adapter.get(pos - 1);
                            if(prevObj instanceof PanelSingleList) {
                                outRect.top = DimenCalculator.dpToPx(18);
                            }
                        }
                    }
                    // Push the footer down so it sits at the bottom when the list is short
                    if(pos > 0 && adapter.get(pos) instanceof Footer) {
                        // The offset is computed from the row just above the footer, so it only
                        // works once that row has been laid out; until then the footer keeps its
                        // default offsets.
                        pos--;

                        RecyclerView.ViewHolder vh = parent.findViewHolderForAdapterPosition(pos);
                        if(vh == null) {
                            return;
                        }
                        // Free space left below the last real row; the footer's top offset fills
                        // it minus the footer's own height and the row's margins, but is never
                        // less than 40dp. For example, with 300px left, a 100px footer and 0
                        // margins, the offset is 200px.
                        int bl = parent.getMeasuredHeight() - vh.itemView.getBottom();
                        int hf = Calc.measureLayoutHeight(fragment.getActivity(), R.layout.view_footer);
                        int minHt = DimenCalculator.dpToPx(40);
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) vh.itemView.getLayoutParams();
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.top = Math.max(bl - hf - lp.bottomMargin - lp.topMargin, minHt);
                        outRect.bottom = 0;
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.pullToRefresh.setOnRefreshListener(() -> {
            // The list is cleared before the current group is reloaded, so buildItems takes its
            // branch that has no selector row at index 0.
            adapter.clear();
            loadPage(seasonGroup.seasonSeq);
        });
    }

    private void buildItems() {
        if(fragment.isRemoving()) return;

        // On reload, a season selector row at index 0 is kept and refreshed and every row after it
        // is dropped, so the selector view is reused rather than rebuilt.
        if(adapter.size() > 0 &&
                adapter.get(0) instanceof SeasonGroup) {
            adapter.set(0, seasonGroup);
            adapter.removeAllMatching((itemModel, i, iNoti) -> i > 0);
        } else {
            // The selector row is added only when there is more than one season to choose from.
            if (seasonGroup.otherSeasons.size() > 1) {
                adapter.add(seasonGroup);
            }
        }

        // -- season desc
        boolean shownSeasonDesc = false;
        for(Panel panel : seasonGroup.panels) {
            for(Panel.Item item : panel.itemGroups) {
                if(panel.template == Panel.Template.SeasonDesc) {
                    adapter.add(new SeasonDesc(item));
                    shownSeasonDesc = true;
                }
            }
        }
        for(Panel panel : seasonGroup.panels) {
            for(Panel.Item item : panel.itemGroups) {
                if(panel.template == Panel.Template.SeasonEvent) {
                    if (!shownSeasonDesc) {
                        // Without a description above, a 14dp spacer keeps the event row from
                        // sitting flush against the top.
                        adapter.add(new EmptySpace(14));
                    }
                    adapter.add(new SeasonEvent(item));
                }
            }
        }

        for(Panel panel : seasonGroup.panels) {
            if(panel.template == Panel.Template.SeasonDesc ||
                    panel.template == Panel.Template.SeasonEvent) {
                continue;
            } else if(panel.template == Panel.Template.PackageWide) {
                if (!TextUtils.isEmpty(panel.title)) {
                    adapter.add(panel.title);
                }

                for(int i = 0; i < Math.min(panel.itemGroups.size(), 4); i++) {
                    adapter.add(new PanelPackageWide(panel.itemGroups.get(i)));
                }
            } else if(panel.template == Panel.Template.PackageWideList) {
                if(!TextUtils.isEmpty(panel.title)) {
                    adapter.add(panel.title);
                }

                for(int i = 0; i < Math.min(panel.itemGroups.size(), 4); i++) {
                    adapter.add(new PanelPackage(panel.itemGroups.get(i)));
                }
            } else if(panel.template == Panel.Template.PackageList) {
                if(!TextUtils.isEmpty(panel.title)) {
                    adapter.add(panel.title);
                }

                for(int i = 0; i < Math.min(panel.itemGroups.size(), 4); i++) {
                    adapter.add(new PanelPackageList(panel.itemGroups.get(i)));
                }
            } else if(panel.template == Panel.Template.SingleList) {
                // A SingleList panel that follows a package-style panel or a "more" row gets 24dp
                // of extra space before its tinted 12dp divider.
                if(adapter.size() > 0) {
                    Object lastObj = adapter.get(adapter.size() - 1);
                    if (lastObj instanceof PanelPackageWide ||
                            lastObj instanceof PanelPackage ||
                            lastObj instanceof PanelPackageList ||
                            lastObj instanceof PanelMore) {

                        adapter.add(new EmptySpace(24));
                    }
                }
                adapter.add(new EmptySpace(12, Color.parseColor("#0d000000")));
                if(!TextUtils.isEmpty(panel.title)) {
                    adapter.add(panel.title);
                }

                for(int i = 0; i < Math.min(panel.itemGroups.size(), 4); i++) {
                    adapter.add(new PanelSingleList(panel.itemGroups.get(i)));
                }
            }

            // Panels with more than four items get a "more" row that expands the rest in place.
            if(panel.itemGroups.size() > 4) {
                adapter.add(new PanelMore(panel));
            }
        }
    }

    @Override
    public void onCreate(PageOnlyListBinding binding) {
        this.binding = binding;

        setupList();
        buildItems();

        // The footer and the trailing spacer are added on a short timer, after the first layout
        // pass, so the footer decoration can find the row above it. Both are dropped if the
        // fragment reaches that lifecycle event first.
        disposables.add(Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(fragment.lifecycle().destroyEvents())
                .subscribe(tick -> {
                    adapter.add(new Footer());
                    adapter.add(new EmptySpace(0));
                }));
    }

    @Override
    public void onDestory() {

    }

    int getSeasonNumber() {
        return seasonGroup.seasonNumber;
    }

    @Override
    public String getTitle() {
        return fragment.getString(R.string.premium);
    }

    // Retries the last load when an error is being shown
    @Override
    public boolean hasContent() {
        // A non-null exception means an error is being shown. Retrying here reloads the last
        // requested season and reports content, so the caller does not treat the page as empty.
        if(exceptionExecutor.getException() != null) {
            loadPage(page);
            return true;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private void loadPage(int seasonSeq) {
        // The requested season is remembered before the call so that a retry after a failure
        // reloads the same season.
        page = seasonSeq;
        // The full-screen loading view is shown only when pull-to-refresh is not already showing
        // its own indicator.
        if(!binding.pullToRefresh.isRefreshing())
            binding.loadingView.setVisibility(View.VISIBLE);
        NetworkUtil.observeNetworkAvailable()
                .flatMap(isAvailable -> rxContent.storeSeason(storeSeq, seasonSeq, Tab.Code.VLIVE_PLUS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(fragment.lifecycle().destroyEvents()))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(fragment.lifecycle().destroyEvents())
                .subscribe(response -> {
                    // buildItems clears everything below the selector, so the footer and spacer
                    // must be appended again after each successful load.
                    SeasonHome seasonHome = response.result;
                    this.seasonGroup = seasonHome.season;
                    buildItems();
                    adapter.add(new Footer());
                    adapter.add(new EmptySpace(0));
                    exceptionExecutor.clear();

                    binding.pullToRefresh.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                }, t -> {
                    exceptionExecutor.handle(t);
                    binding.pullToRefresh.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                });
    }

    public void openEventUrl(Panel.Item item) {
        String url = item.publicEventUrl;
        // Items without an event URL do nothing, and nothing is logged for them.
        if(TextUtils.isEmpty(url)) {
            return;
        }
        url = ActivityUtils.appendUserCode(url);
        ActivityUtils.openWebView(fragment.getActivity(), url);

        AnalyticsLogger.instance()
                .logEventClick(seasonHome.name);
    }

    public void expandMore(PanelMore panelMore) {
        int idx = adapter.indexOf(panelMore);
        // The "more" row is removed first, so the items beyond the first four are inserted at its
        // old index in order, and offset keeps them in their original sequence.
        adapter.remove(idx);

        int offset = 0;
        // Starts at 4 because buildItems already shows the first four items of every panel.
        for(int i = 4; i < panelMore.panel.itemGroups.size(); i++) {
            Panel panel = panelMore.panel;
            if(panel.template == Panel.Template.PackageWide) {
                adapter.add(idx + offset, new PanelPackageWide(panel.itemGroups.get(i)));
            } else if(panel.template == Panel.Template.PackageWideList) {
                adapter.add(idx + offset, new PanelPackage(panel.itemGroups.get(i)));
            } else if(panel.template == Panel.Template.PackageList) {
                adapter.add(idx + offset, new PanelPackageList(panel.itemGroups.get(i)));
            } else if(panel.template == Panel.Template.SingleList) {
                adapter.add(idx + offset, new PanelSingleList(panel.itemGroups.get(i)));
            }
            offset++;
        }
    }
}
