package tv.vlive.ui.home.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.MyMomentsPageListBinding;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.DimenCalculator;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.UIExceptionExecutor;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.MomentModel;
import tv.vlive.ui.model.More;
import tv.vlive.ui.moment.MomentActivity;
import tv.vlive.ui.moment.MomentEvent;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * Base for a moment grid page: three columns, an adapter, a shared loading state and the
 * subscriptions it owns until onDestory.
 */
public abstract class MyMomentPage implements PagerPage<MyMomentsPageListBinding> {

    /**
     * Not read within this class.
     */
    protected static final int VIEW_ID = 9201;

    protected static final int TYPE_OWN = 0;
    protected static final int TYPE_SAVED = 1;

    protected final LoadingContext loadingContext = new LoadingContext();
    protected boolean isLast = false;
    protected MyMomentsPageListBinding binding;
    protected FragmentManager fragmentManager;
    protected PresenterAdapter presenterAdapter;
    protected RecyclerView recyclerView;

    protected GridLayoutManager layoutManager;
    protected Context context;
    protected UIExceptionExecutor errorExecutor;

    private final CompositeDisposable disposables = new CompositeDisposable();
    protected RxContent contentService;

    public MyMomentPage(Context context, FragmentManager fragmentManager) {

        this.context = context;
        this.fragmentManager = fragmentManager;

        presenterAdapter = new PresenterAdapter();
        // Three columns; the span lookup below makes EmptySpace and More rows take the full width.
        layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Anything else, including moments, takes one column.
                return (presenterAdapter.getObject(position) instanceof EmptySpace)
                        || (presenterAdapter.getObject(position) instanceof More)
                        ? 3 : 1;
            }
        });
        contentService = ApiManager.from(context).getContentService();

        presenterAdapter.addPresenter(new EmptySpacePresenter());
        presenterAdapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));
    }

    @Override
    public void onCreate(MyMomentsPageListBinding binding) {
        this.binding = binding;
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(presenterAdapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Decoration may run for positions no longer in the adapter, so those are skipped.
                if (pos < 0 || pos >= presenterAdapter.getItemCount()) return;
                Object object = presenterAdapter.getObject(pos);
                // Only moment cells get the 2.5 dp margin on every side; spacer and More rows stay
                // flush.
                if (!(object instanceof MomentModel)) return;
                outRect.top = DimenCalculator.dpToPxCached(2.5f);
                outRect.bottom = DimenCalculator.dpToPxCached(2.5f);
                outRect.left = DimenCalculator.dpToPxCached(2.5f);
                outRect.right = DimenCalculator.dpToPxCached(2.5f);
            }
        });
        // Every page listens for like events; subclasses filter by mode in onLikeClicked.
        addDisposables(RxBus.get(VApplication.getContext())
                .filter(o -> o instanceof MomentEvent.LikeClickedEvent)
                .cast(MomentEvent.LikeClickedEvent.class)
                .subscribe(this::onLikeClicked, throwable -> Functions.emptyConsumer()));
    }

    @Override
    public void onDestory() {
        // A disposed CompositeDisposable disposes anything added later at once, so the page cannot
        // be reused after this.
        disposables.dispose();
    }

    protected void addDisposables(final Disposable... disposables) {
        this.disposables.addAll(disposables);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.my_moments_page_list;
    }

    protected abstract RecyclerView getRecyclerView();

    protected abstract int getFirstVisiblePosition();

    protected abstract int getItemCount();

    protected abstract void stopScroll();

    protected void onLikeClicked(MomentEvent.LikeClickedEvent event) {
    }

    /**
     * Hands the list and paging cursor of the matching mode to the moment screen so it can keep
     * paging from the same point.
     */
    public void openMoment(MomentActivity.MomentMode mode, MomentModel momentModel) {

        List<MomentModel> list = new ArrayList<MomentModel>();
        // With a mode other than MY_OWN or MY_SAVED, an empty list and cursor -1 are passed.
        long cursor = -1L;

        switch (mode) {
            case MY_OWN:
                list = loadingContext.ownMoments;
                cursor = loadingContext.ownCursor;
                // A sequence of -1 or a missing video skips logging but still opens the moment.
                if (momentModel.momentSeq != -1 && momentModel.video != null) {
                    AnalyticsLogger.getInstance().logMyOwnMomentClick(momentModel.video.getChannelSeq(), momentModel.video.getChannelName(), momentModel.title,
                            momentModel.momentSeq, momentModel.video.getTitle(), momentModel.video.getVideoSeq());
                }
                break;
            case MY_SAVED:
                list = loadingContext.savedMoments;
                cursor = loadingContext.savedCursor;
                if (momentModel.momentSeq != -1 && momentModel.video != null) {
                    AnalyticsLogger.getInstance().logMySavedMomentClick(momentModel.video.getChannelSeq(), momentModel.video.getChannelName(), momentModel.title,
                            momentModel.momentSeq, momentModel.video.getTitle(), momentModel.video.getVideoSeq());
                }
                break;
        }

        ActivityUtils.startMomentFromCache((BaseActivity) context, mode, new MomentActivity.MomentCacheItem(list, momentModel, cursor));
    }

    /**
     * Paging state shared by the page and the moment screen; momentMap deduplicates by moment
     * sequence.
     */
    public class LoadingContext {

        @SuppressLint("UseSparseArrays")
        public final Map<Long, MomentModel> momentMap = new HashMap<>();

        public final List<MomentModel> ownMoments = new ArrayList<>();
        public final List<MomentModel> savedMoments = new ArrayList<>();

        /**
         * -1 means no page has been fetched yet.
         */
        public long ownCursor = -1L;
        public long savedCursor = -1L;
    }
}
