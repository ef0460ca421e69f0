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

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.VApi;
import tv.vlive.ui.error.NoSavedMomentsException;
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
 * The saved-moments tab. The list begins with an EmptySpace header, so list index i corresponds to
 * savedMoments index i - 1.
 */
public class MySavedMomentPage extends MyMomentPage {
    private PaginatedLoader<MomentModel> savedMomentsLoader;

    private OnMomentScrollChangedListener scrollListener;

    public MySavedMomentPage(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);

        ViewModelPresenter model =
                new ViewModelPresenter(MomentModel.class, R.layout.view_my_moment_item,
                                       MyMomentViewModel.class, MySavedMomentPage.this);
        model.setParameter(MomentActivity.MomentMode.MY_SAVED);
        presenterAdapter.addPresenter(model);
    }

    public MySavedMomentPage(Context context, FragmentManager fragmentManager,
                             OnMomentScrollChangedListener listener) {
        this(context, fragmentManager);
        this.scrollListener = listener;
    }

    private void initViews() {
        recyclerView = binding.recyclerView;
        recyclerView.setId(R.id.moment_my_save_recycler_view);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The value 1 is passed unchanged to the listener. scrollListener is only set by
                // the three-argument constructor, so the two-argument one leaves it null here.
                if (scrollListener != null) {
                    scrollListener.onMomentScrolled(
                            1, binding.recyclerView, null, dx, dy);
                }
            }
        });
        binding.pageOnlyErrorFragment.setId(R.id.moment_my_save_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        // Paging is driven by a cursor, not a page number. savedCursor takes recentBefore from
        // each non-empty response, and isLast from the server ends loading.
        savedMomentsLoader = new PaginatedLoader.Builder<MomentModel>(layoutManager, 1)
                .setEndCondition((results, currentPage) -> isLast)
                .setPageFunction(page -> requestSavedMoments(loadingContext.savedCursor)
                        .map(response -> {
                            List<MomentModel> models = new ArrayList<>();
                            if (response != null && response.result != null) {
                                if (!ListUtils.isEmpty(response.result.momentList)) {
                                    loadingContext.savedCursor = response.result.recentBefore;
                                    models.addAll(response.result.momentList);
                                }
                                isLast = response.result.isLast;
                            }
                            return models;
                        }))
                .setOnResult(list -> {
                    if (!ListUtils.isEmpty(list)) {
                        // If a page adds no unseen momentSeq, paging is marked finished. This
                        // stops endless reloads when the server keeps repeating items.
                        int savedSize = loadingContext.momentMap.size();
                        int currentSize;
                        for (MomentModel model : list) {
                            if (loadingContext.momentMap.get(model.momentSeq) == null) {
                                loadingContext.momentMap.put(model.momentSeq, model);
                                loadingContext.savedMoments.add(model);
                                presenterAdapter.addObject(model);
                            }
                        }
                        currentSize = loadingContext.momentMap.size();
                        if (savedSize == currentSize) {
                            isLast = true;
                        }
                    }
                })
                .setBeforeLoad(() -> {
                    // A More row is added before each load. afterLoad removes it only while it is
                    // still the last row.
                    presenterAdapter.addObject(new More(ContextCompat.getColor(context, R.color.transparent)));
                })
                .setAfterLoad(() -> {
                    int lastPosition = presenterAdapter.getItemCount() - 1;
                    if (presenterAdapter.getObject(lastPosition) instanceof More) {
                        presenterAdapter.remove(lastPosition);
                    }
                })
                .buildWithPageSize();
        binding.recyclerView.addOnScrollListener(savedMomentsLoader);

        addDisposables(
                RxBus.observe(VApplication.getAppContext())
                        .filter(v -> v instanceof MomentEvent.SaveMomentEvent)
                        .cast(MomentEvent.SaveMomentEvent.class)
                        .subscribe(this::onSaveMomentEvent)
        );

        addDisposables(
                RxBus.observe(VApplication.getAppContext())
                        .filter(v -> v instanceof MomentEvent.UnSaveMomentEvent)
                        .cast(MomentEvent.UnSaveMomentEvent.class)
                        .subscribe(this::onUnSaveMomentEvent)
        );
    }

    @Override
    protected int getItemCount() {
        if (presenterAdapter == null) {
            return 0;
        }

        return presenterAdapter.getItemCount();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void stopScroll() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.stopScroll();
    }

    @SuppressLint("CheckResult")
    public void loadSavedMoments() {
        addDisposables(NetworkUtil
                .observeNetworkAvailable()
                .doOnNext(v -> binding.loadingView.setVisibility(View.VISIBLE))
                .flatMap(aBoolean -> savedMomentsLoader.loadNextPage())
                .subscribe(
                        list -> {
                            binding.loadingView.setVisibility(View.GONE);
                            presenterAdapter.clear();
                            presenterAdapter.addObject(new EmptySpace(106.0f, Color.parseColor("#f1f1f4")));
                            if (ListUtils.isEmpty(list)) {
                                // Shown as NoSavedMomentsException by the error handler below
                                throw new NullPointerException();
                            } else {
                                for (MomentModel model : list) {
                                    if (loadingContext.momentMap.get(model.momentSeq) == null) {
                                        loadingContext.momentMap.put(model.momentSeq, model);
                                        loadingContext.savedMoments.add(model);
                                        presenterAdapter.addObject(model);
                                    }
                                }
                            }
                        },
                        e -> {
                            binding.loadingView.setVisibility(View.GONE);
                            presenterAdapter.clear();
                            if (e instanceof NullPointerException ||
                                    e instanceof IndexOutOfBoundsException) {
                                errorExecutor.handle(new NoSavedMomentsException());
                            } else {
                                errorExecutor.handle(e);
                            }
                        }
                ));
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.moment_my_save);
    }

    @Override
    public void onCreate(MyMomentsPageListBinding binding) {
        super.onCreate(binding);
        initViews();
        loadSavedMoments();
    }

    @Override
    protected int getFirstVisiblePosition() {
        if (layoutManager == null) {
            return 0;
        }
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    protected void onLikeClicked(MomentEvent.LikeClickedEvent event) {
        if (event == null) {
            return;
        }
        if (event.mode != MomentActivity.MomentMode.MY_SAVED) {
            return;
        }
        if (presenterAdapter == null) {
            return;
        }
        // event.position counts from the first moment. The + 1 skips the EmptySpace header at adapter
        // position 0.
        if (presenterAdapter.getItemCount() <= 1) {
            return;
        }
        if (presenterAdapter.getItemCount() <= event.position + 1) {
            return;
        }
        if (presenterAdapter.getObject(event.position + 1) == null) {
            return;
        }
        if (!(presenterAdapter.getObject(event.position + 1) instanceof MomentModel)) {
            return;
        }
        final MomentModel m = (MomentModel) presenterAdapter.getObject(event.position + 1);
        m.likeCount = event.likeCount;
        presenterAdapter.notifyItemChanged(event.position + 1);
    }

    private void onSaveMomentEvent(MomentEvent.SaveMomentEvent event) {
        int momentIndex = presenterAdapter.indexOf(event.momentModel);
        if (momentIndex < 0) {
            // A new save goes at position 1, just after the header, and at the front of
            // savedMoments. When the list is empty, the header is rebuilt first.
            if (presenterAdapter.size() >= 1) {
                presenterAdapter.addObject(1, event.momentModel);
                loadingContext.savedMoments.add(0, event.momentModel);
            } else {
                presenterAdapter.addObject(new EmptySpace(104.0f, Color.parseColor("#f1f1f4")));
                presenterAdapter.addObject(event.momentModel);
                loadingContext.savedMoments.add(event.momentModel);
            }

            // Removes the no-saved-moments view when one is showing, so the new item becomes
            // visible.
            if (fragmentManager.findFragmentById(R.id.moment_my_save_error_fragment) != null) {
                try {
                    fragmentManager.beginTransaction()
                            .remove(fragmentManager.findFragmentById(R.id.moment_my_save_error_fragment))
                            .commitAllowingStateLoss();
                } catch (Exception e) {
                    LogManager.error("MyMomentFragment", "MySavedMomentPage Error");
                }
            }
        }
    }

    private void onUnSaveMomentEvent(MomentEvent.UnSaveMomentEvent event) {
        if (event == null) {
            return;
        }
        if (event.momentModel == null) {
            return;
        }
        int momentIndex = -1;
        for (int index = 0; index < presenterAdapter.getItemCount(); index++) {
            if (presenterAdapter.getObject(index) instanceof MomentModel) {
                if (((MomentModel) presenterAdapter.getObject(index)).momentSeq == event.momentModel.momentSeq) {
                    momentIndex = index;
                    break;
                }
            }
        }
        if (momentIndex != -1) {
            presenterAdapter.remove(momentIndex);
            // Uses momentIndex - 1 because of the header offset. This relies on savedMoments
            // staying in step with the adapter rows.
            loadingContext.savedMoments.remove(loadingContext.savedMoments.get(momentIndex - 1));
            // Only the header is left, so the list is cleared and the empty-state fragment is
            // shown in its place.
            if (presenterAdapter.size() <= 1) {
                presenterAdapter.clear();
                try {
                    fragmentManager.beginTransaction()
                            .replace(R.id.moment_my_save_error_fragment, new NoSavedMomentsException.Fragment())
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                } catch (Exception e) {
                    LogManager.error("FragmentTransactionError",
                            "MyMomentFragment.MySavedMomentPage.unSaveMomentEvent", e);
                }
            }
        }
    }

    private Observable<VApi.Response<MomentListModel>> requestSavedMoments(long timestamp) {
        // Requests 12 moments older than the timestamp cursor.
        return contentService
                .getMoreMySavedMomentList(timestamp, 12)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler());
    }
}
