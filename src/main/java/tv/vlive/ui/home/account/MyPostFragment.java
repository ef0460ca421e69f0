package tv.vlive.ui.home.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentMyPostBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.exception.VApiException;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.PostSource;
import tv.vlive.model.PostV2;
import tv.vlive.ui.error.NoPostException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;
import tv.vlive.ui.presenter.uke.FanPostPresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.support.VerticalSpaceDecoration;
import tv.vlive.ui.viewmodel.EmptyViewModel;
import tv.vlive.util.RxUtil;

/**
 * Shows one post list: the signed-in user's own posts, or a fan's posts when the arguments carry
 * FAN_POST_TYPE. The list loads page by page, and post events patch the list in place.
 */
public class MyPostFragment extends HomeFragment {
    private static final String TAG = MyPostFragment.class.getSimpleName();

    private static final int PAGE_SIZE = 20;

    private static final float EMPTY_SPACE_HEIGHT = 48f;
    private static final float SPACE_DECORATION_DP = 6f;

    private FragmentMyPostBinding binding;
    /**
     * These defaults cover a fragment created with no arguments. onCreate only replaces them when
     * a Bundle is present.
     */
    private String userVNumber = LoginManager.getUserCode();
    private int postSourceType = PostSource.MY_POST.ordinal();
    private Author fanAuthor;

    private PaginatedLoader<PostV2> paginatedLoader;
    private ZenroRex adapter;
    private UIExceptionExecutor exceptionExecutor;
    private Page currentPage;
    private LinearLayoutManager layoutManager;

    private void initViews() {
        currentPage = Page.FIRST_PAGE;
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ZenroRex.Builder()
                .setPipeName(getContext().getString(R.string.my_post))
                .addPresenter(new FanPostPresenter(PostSource.MY_POST, (RxActivity) getActivity(), lifecycle()))
                .addPresenter(new EmptySpacePresenter())
                .addBindingOfType(More.class, R.layout.view_more)
                .addBindingOfType(Footer.class, R.layout.view_fan_post_footer)
                .addBindingOfType(EmptyViewModel.class, R.layout.view_empty_item)
                .build();

        // The page function ignores the page argument the loader passes in. It fetches currentPage
        // instead, which fetchPostPage moves forward to the server's next page after every
        // response.
        paginatedLoader =
                new PaginatedLoader.Builder<PostV2>(layoutManager)
                        .setPageSize(PAGE_SIZE)
                        .setEndCondition(PaginatedLoader.isEmpty)
                        .setBeforeLoad(() -> adapter.add(new More(ContextCompat.getColor(getContext(), R.color.gray_background))))
                        .setPageFunction(page -> fetchPostPage(currentPage))
                        .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                        .setOnResult(list -> {
                            // An empty page ends paging, because the end condition is isEmpty. A
                            // Footer then marks the bottom of the list.
                            if (list.size() == 0) {
                                adapter.add(new Footer());
                            } else {
                                adapter.addAll(list);
                            }
                        })
                        .buildWithPageSize();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(paginatedLoader);
        binding.recyclerView.addOnScrollListener(new TitleScrollListener(binding.titleLayout));
        binding.recyclerView.addItemDecoration(new VerticalSpaceDecoration(getContext(), SPACE_DECORATION_DP, SPACE_DECORATION_DP));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        // fanAuthor is only set for FAN_POST in onCreate. Any other type that is not MY_POST would
        // reach getNickname on null.
        String title;
        if (postSourceType == PostSource.MY_POST.ordinal()) {
            title = getContext().getString(R.string.my_post);
        } else {
            title = fanAuthor.getNickname();
        }
        binding.titleText.setText(title);
        binding.backButton.setOnClickListener(v -> Screen.onBackPressed(getActivity()));
        binding.getRoot().setBackground(ContextCompat.getDrawable(getContext(), R.color.gray_background));

        binding.refreshLayout.setOnHeightListener(totalScrollRange -> binding.recyclerView.setTranslationY(totalScrollRange));
        binding.refreshLayout.attachHeaderView(binding.headerView, null);

        binding.refreshLayout.setOnRefreshListener(this::loadFirstPage);

        // The loading view shows for every event. Cases -1, 2 and 3 hide it here, and updatePostAt
        // hides it once its fetch emits or fails.
        this.disposeOnDestroy(PostManager.from(getContext()).events()
                .doOnNext(event -> binding.loadingView.setVisibility(View.VISIBLE))
                .subscribe(
                        event -> {
                            int index = indexOfPost(event.postId);
                            // -1: deleted, 0/1: added or updated, 2: reported, 3: failed
                            switch (event.type) {
                                case -1:
                                    removeDeletedPost(event.postId);
                                    break;
                                // Case 0 falls through to case 1, so an added post and an updated
                                // post take the same path.
                                case 0:

                                case 1:
                                    updatePostAt(index);
                                    break;
                                case 2:
                                    ToastHelper.show(R.string.vfan_post_action_report_success, 0);
                                    binding.loadingView.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                                    binding.loadingView.setVisibility(View.GONE);
                            }
                        },
                        throwable -> {
                            Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                            binding.loadingView.setVisibility(View.GONE);
                        }
                ));
    }

    /**
     * Rewinds both the loader and the page cursor. Without the cursor reset, a refresh would start
     * from wherever the last scroll stopped.
     */
    private void loadFirstPage() {
        paginatedLoader.reset();
        currentPage = Page.FIRST_PAGE;
        disposeOnDestroy(NetworkUtil
                .observeNetworkAvailable()
                .flatMap(ignore -> paginatedLoader.loadNextPage())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .takeUntil(lifecycle().destroy())
                .doOnNext(list -> binding.loadingView.setVisibility(View.VISIBLE))
                .subscribe(
                        list -> {
                            // The adapter is cleared only once the result arrives. Up to then the
                            // old rows stay on screen during a refresh.
                            adapter.clear();
                            exceptionExecutor.clear();
                            binding.loadingView.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setRefreshing(false);
                            // The leading EmptySpace is always at index 0. removeDeletedPost
                            // relies on that when it checks for a Footer at index 1.
                            adapter.add(new EmptySpace(EMPTY_SPACE_HEIGHT));
                            if (ListUtils.isEmpty(list)) {
                                exceptionExecutor.handle(new NoPostException());
                            } else {
                                adapter.addAll(list);
                            }
                        }, error -> {
                            // Hiding refreshLayout on error leaves the error view from
                            // exceptionExecutor as the only visible content.
                            Throwable e = error == null ? new NoPostException() : error;
                            exceptionExecutor.clear();
                            exceptionExecutor.handle(e);
                            binding.loadingView.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.GONE);
                            binding.refreshLayout.setRefreshing(false);
                        }
                ));
    }

    /**
     * A negative index means the post is not in the list yet, for example a newly added one. The
     * whole list is reloaded then, rather than inserted into.
     */
    private void updatePostAt(int index) {
        if (index < 0) {
            loadFirstPage();
            return;
        }
        PostV2 old = (PostV2) adapter.get(index);

        this.disposeOnDestroy(RxUtil.applySchedulers(fetchPostById(old.postId))
                .doOnNext(r -> binding.loadingView.setVisibility(View.GONE))
                .subscribe(
                        post -> {
                            // The index is looked up again after the fetch, because the list may
                            // have changed during the delay in fetchPostById.
                            int i = indexOfPost(post.postId);
                            if (i >= 0) {
                                // The fresh post is placed in the list. When the old one carried a
                                // channel, that channel is copied over.
                                if (old.channel != null) {
                                    post.channel = old.channel;
                                }
                                adapter.set(i, post);
                            }
                        },
                        e -> {
                            LogManager.warning(TAG,
                                    "Failed to add (or update) post! id=" + old.postId +
                                            ", e=" + e);
                            binding.loadingView.setVisibility(View.GONE);
                        }
                ));
    }

    /**
     * Returns the adapter index of the first PostV2 with this id, or -1. postId must not be null.
     */
    private int indexOfPost(String postId) {
        for (int i = 0; i < adapter.size(); i++) {
            if (adapter.get(i) instanceof PostV2 && postId.equals(((PostV2) adapter.get(i)).postId)) {
                return i;
            }
        }
        return -1;
    }

    private Observable<PostV2> fetchPostById(String postId) {
        return NetworkUtil
                .observeNetworkAvailable()
                // Wait a second before fetching the post.
                .flatMap(ignored -> Observable.timer(1, TimeUnit.SECONDS))
                .observeOn(RxSchedulers.mainThreadScheduler())
                .flatMap(ignored -> VfanCompat.getFanPost2(postId))
                .onErrorResumeNext(t -> {
                    // On error code 9201, wait a second and try once more.
                    if (t instanceof VApiException && ((VApiException) t).getCode() == 9201) {
                        // Only one retry is made. A second 9201, or any other error, goes on to
                        // the subscriber.
                        return Observable
                                .timer(1, TimeUnit.SECONDS)
                                .observeOn(RxSchedulers.mainThreadScheduler())
                                .flatMap(ignore -> VfanCompat.getFanPost2(postId));
                    }
                    return Observable.error(t);
                });
    }

    @Override
    public void onVisibilityChanged(boolean invisibleToVisible) {
        if (invisibleToVisible) {
            AnalyticsLogger.getInstance().logMyPost();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the field defaults remain: the user's own posts.
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();
        postSourceType = bundle.getInt("FAN_POST_TYPE", PostSource.MY_POST.ordinal());
        userVNumber = bundle.getString("USER_V_NUMBER", LoginManager.getUserCode());
        if (postSourceType == PostSource.FAN_POST.ordinal()) {
            fanAuthor = (Author) bundle.getParcelable("FAN_INFO");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        binding = FragmentMyPostBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.errorContainer);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();

        loadFirstPage();
    }

    @Override
    public void onPrepareSelect() {
        loadFirstPage();
    }

    /**
     * After removing the post, a Footer at index 1 means only the leading EmptySpace and the
     * Footer are left. The footer is then swapped for the no-post view.
     */
    private void removeDeletedPost(String postId) {
        adapter.removeAllMatching((object, index, total) -> (object instanceof PostV2 && ((PostV2) object).postId.equals(postId)));
        binding.loadingView.setVisibility(View.GONE);
        Toast.makeText(getContext(), R.string.vfan_post_action_delete_success, Toast.LENGTH_SHORT).show();
        boolean hasReachedFirstPage =
                adapter.lastIndexOf(Footer.class) == 1;
        if (hasReachedFirstPage) {
            adapter.removeLastOfType(Footer.class);
            exceptionExecutor.clear();
            exceptionExecutor.handle(new NoPostException());
        }
    }

    /**
     * Applies page to the request and, as a side effect, moves currentPage to the next page the
     * server reports.
     */
    private ObservableSource<List<PostV2>> fetchPostPage(Page page) {
        return NetworkUtil
                .observeNetworkAvailable()
                .flatMap(ignore -> RxUtil.applySchedulers(VfanCompat.getFanPostList2(userVNumber, page)))
                .takeUntil(lifecycle().destroy())
                .doOnNext(item -> currentPage = item.getNextPage())
                .map(Pageable::getItems);
    }
}
