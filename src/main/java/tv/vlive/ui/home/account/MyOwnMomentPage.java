package tv.vlive.ui.home.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.MyMomentsPageListBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.VApi;
import tv.vlive.ui.error.NoMyOwnMomentException;
import tv.vlive.ui.error.UIExceptionExecutor;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.MomentListModel;
import tv.vlive.ui.model.MomentModel;
import tv.vlive.ui.model.More;
import tv.vlive.ui.moment.MomentActivity;
import tv.vlive.ui.moment.MomentEvent;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.MyMomentViewModel;

/**
 * Pages the user's own moments, twelve per request, into the grid under a leading spacer row.
 */
public class MyOwnMomentPage extends MyMomentPage {

    protected ViewModelPresenter viewModelPresenter;
    private PaginatedLoader<MomentModel> loader;
    private OnMomentScrollChangedListener scrollListener;

    public MyOwnMomentPage(Context context, FragmentManager fragmentManager, OnMomentScrollChangedListener listener) {
        super(context, fragmentManager);

        viewModelPresenter = new ViewModelPresenter(MomentModel.class, R.layout.view_my_moment_item, MyMomentViewModel.class, this);
        viewModelPresenter.setParameter(MomentActivity.MomentMode.MY_OWN);
        presenterAdapter.addPresenter(viewModelPresenter);

        scrollListener = listener;
    }

    @Override
    protected int getItemCount() {
        // Counts the spacer and any More row along with moments.
        return (presenterAdapter == null ? 0 : presenterAdapter.getItemCount());
    }

    @Override
    protected void stopScroll() {
        if(recyclerView == null) {
            return;
        }
        recyclerView.stopScroll();
    }

    @Override
    public void onCreate(MyMomentsPageListBinding binding) {
        // The base onCreate binds the adapter first; setupViews then creates the loader that
        // loadMyMoments needs.
        super.onCreate(binding);
        setupViews(binding);
        loadMyMoments();
    }

    @SuppressLint("CheckResult")
    public void loadMyMoments() {
        // Each call adds a new subscription, and every network-available event loads a page and
        // rebuilds the list.
        addDisposables(NetworkUtil.observeNetworkAvailable()
                .doOnNext(ignored -> binding.loadingView.setVisibility(View.VISIBLE))
                .flatMap(ignored -> loader.loadNextPage())
                .subscribe(list -> {
                    binding.loadingView.setVisibility(View.GONE);
                    // The adapter is cleared and refilled, but momentMap keeps earlier entries, so
                    // moments already seen are not shown again.
                    presenterAdapter.clear();
                    // The spacer is always item 0; the delete and like handlers depend on this
                    // offset of one.
                    presenterAdapter.addObject(new EmptySpace(104, Color.parseColor("#f1f1f4")));
                    // Throwing here routes an empty result to the error handler.
                    if (ListUtils.isEmpty(list)) {
                        // an empty list ends up in the error handler below as "no moments"
                        throw new NullPointerException();
                    }

                    for (MomentModel momentModel : list) {
                        if (loadingContext.momentMap.get(momentModel.momentSeq) == null) {
                            loadingContext.momentMap.put(momentModel.momentSeq, momentModel);
                            loadingContext.ownMoments.add(momentModel);
                            presenterAdapter.addObject(momentModel);
                        }
                    }
                }, throwable -> {
                    binding.loadingView.setVisibility(View.GONE);
                    // Null and out-of-range errors are shown as the no-moments screen; any other
                    // error goes to the general handler.
                    if (throwable instanceof NullPointerException
                            || throwable instanceof IndexOutOfBoundsException) {
                        errorExecutor.handle(new NoMyOwnMomentException());
                    } else {
                        errorExecutor.handle(throwable);
                    }
                }));
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.moment_my_create);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void setupViews(final MyMomentsPageListBinding binding) {
        this.binding = binding;
        recyclerView = binding.recyclerView;
        // Distinct ids keep the two pages' views and error fragments apart in the one fragment
        // manager.
        recyclerView.setId(R.id.moment_my_own_recycler_view);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Always reports page 0 and no child view.
                scrollListener.onMomentScrolled(0, binding.recyclerView, null, dx, dy);
            }
        });

        binding.pageOnlyErrorFragment.setId(R.id.moment_my_own_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);

        // Paging uses the grid's layout manager and stops once isLast is set.
        loader = new PaginatedLoader.Builder<MomentModel>(layoutManager, 1)
                .setEndCondition((list, page) -> isLast)
                .setPageFunction(page -> fetchMoments(loadingContext.ownCursor)
                        .map(response -> {
                            List<MomentModel> list = new ArrayList<>();
                            if (response != null && response.result != null) {
                                if (!ListUtils.isEmpty(response.result.momentList)) {
                                    // The cursor advances only when the page has moments, so an
                                    // empty page does not move it.
                                    loadingContext.ownCursor = response.result.recentBefore;
                                    list.addAll(response.result.momentList);
                                }
                                isLast = response.result.isLast;
                                return list;
                            } else {
                                // A missing response or result is turned into the no-moments
                                // error.
                                throw new NullPointerException();
                            }
                        }))
                .setOnResult(list -> {
                    if (ListUtils.isEmpty(list)) {
                        return;
                    }
                    int prevSize = loadingContext.momentMap.size();
                    for (MomentModel momentModel : list) {
                        if (loadingContext.momentMap.get(momentModel.momentSeq) == null) {
                            loadingContext.momentMap.put(momentModel.momentSeq, momentModel);
                            loadingContext.ownMoments.add(momentModel);
                            presenterAdapter.addObject(momentModel);
                        }
                    }
                    // A page that adds no new moment ends paging, so repeated data cannot keep the
                    // loader fetching.
                    if (prevSize == loadingContext.momentMap.size()) {
                        isLast = true;
                    }
                })
                .setBeforeLoad(() -> presenterAdapter.addObject(new More(ContextCompat.getColor(context, R.color.transparent))))
                .setAfterLoad(() -> {
                    int lastArrayIndex = presenterAdapter.getItemCount() - 1;
                    if (presenterAdapter.getObject(lastArrayIndex) instanceof More) {
                        presenterAdapter.remove(lastArrayIndex);
                    }
                })
                .buildWithPageSize();
        binding.recyclerView.addOnScrollListener(loader);

        addDisposables(
                RxBus.get(VApplication.getContext())
                        .filter(o -> o instanceof MomentEvent.DeleteMomentEvent)
                        .cast(MomentEvent.DeleteMomentEvent.class)
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe(this::onMomentDeleted, throwable -> Functions.emptyConsumer())
        );
    }

    @Override
    protected int getFirstVisiblePosition() {
        return layoutManager == null ? 0 : layoutManager.findFirstVisibleItemPosition();
    }

    private Observable<VApi.Response<MomentListModel>> fetchMoments(long before) {
        // Twelve moments per request, starting before the given cursor.
        return contentService.getMoreMyOwnMomentList(before, 12)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler());
    }

    private void onMomentDeleted(MomentEvent.DeleteMomentEvent event) {
        if(event == null) return;

        if(event.momentModel == null) return;

        int position = -1;
        for(int i = 0; i < presenterAdapter.getItemCount(); i++) {
            // Finds the first moment with the deleted sequence.
            if((presenterAdapter.getObject(i) instanceof MomentModel) && ((MomentModel) presenterAdapter.getObject(i)).momentSeq == event.momentModel.momentSeq) {
                position = i;
                break;
            }
        }

        if(position != -1) {
            // The moment stays in momentMap, so a reload does not show it again.
            presenterAdapter.remove(position);

            // adapter positions are shifted by one because of the leading EmptySpace item
            loadingContext.ownMoments.remove(loadingContext.ownMoments.get(position - 1));

            // When only the spacer is left, the list is cleared and the no-moments screen replaces
            // the error container.
            if(presenterAdapter.size() <= 1) {
                presenterAdapter.clear();

                try {
                    // Allowing state loss lets the swap run after the state has been saved.
                    fragmentManager.beginTransaction()
                            .replace(R.id.moment_my_own_error_fragment, new NoMyOwnMomentException.Fragment())
                            .commitAllowingStateLoss();
                } catch (Exception e) {
                    LogManager.error("FragmentTransactionError", "MyMomentFragment.MyOwnMomentPage.deleteMomentEvent", e);
                }
            }
        }
    }

    @Override
    protected void onLikeClicked(MomentEvent.LikeClickedEvent event) {
        if(event == null) return;
        if(event.mode != MomentActivity.MomentMode.MY_OWN) return;

        // event.position counts moments only, so adapter position is index + 1 because of the spacer.
        if(presenterAdapter != null && presenterAdapter.getItemCount() > 1 && presenterAdapter.getItemCount() > (event.position + 1)) {
            if((presenterAdapter.getObject(event.position + 1) != null) && (presenterAdapter.getObject(event.position + 1) instanceof MomentModel)) {
                ((MomentModel) presenterAdapter.getObject(event.position + 1)).likeCount = event.likeCount;
                presenterAdapter.notifyItemChanged(event.position + 1);
            }
        }
    }
}
