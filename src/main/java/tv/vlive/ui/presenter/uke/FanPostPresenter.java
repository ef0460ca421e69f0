package tv.vlive.ui.presenter.uke;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.board.Author;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.ViewFanPostBinding;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxLifecycle;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Post;
import tv.vlive.model.PostSource;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.ContentVersion;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.viewmodel.uke.FanPostViewModel;
import tv.vlive.util.GpopUpdateChecker;
import tv.vlive.util.Logger;
import com.naver.vapp.shared.util.ToastUtil;

/**
 * Binds PostV2 items to the fan post layout and routes row actions to post, comment, translate and
 * selector flows. Every subscription goes into one CompositeDisposable that is cleared only when
 * the lifecycle reports destroy.
 */
public class FanPostPresenter extends UkeViewModelPresenter {

    public static final String EXTRA_USER_V_NUMBER = "USER_V_NUMBER";
    public static final String EXTRA_FAN_POST_TYPE = "FAN_POST_TYPE";
    public static final String EXTRA_FAN_INFO = "FAN_INFO";

    private static final Logger logger = Logger.create(FanPostPresenter.class);
    private PostSource postSource;
    private RxActivity activity;
    private HomeActivity homeActivity;
    private RxLifecycle lifecycle;
    private SelectorFragment selectorFragment;
    private Dialog dialog;
    private Dialog editDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    private ViewFanPostBinding binding;

    public FanPostPresenter(PostSource postSource, RxActivity activity, RxLifecycle lifecycle) {
        super(UkeConditionFactory.instanceOf(PostV2.class), R.layout.view_fan_post, FanPostViewModel::new);
        this.postSource = postSource;
        this.activity = activity;
        this.lifecycle = lifecycle;
        // Stays null when the host is not a HomeActivity. The selector is then never shown.
        this.homeActivity = activity instanceof HomeActivity ? ((HomeActivity) activity) : null;
        this.lifecycle.onDestroy(() -> {
            disposables.clear();
        });
        // On stop, open popups are closed and their references dropped, so no popup is left
        // attached to a stopped screen.
        this.lifecycle.onStop(() -> {
            if (selectorFragment != null) {
                selectorFragment.hide();
                selectorFragment = null;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            if (editDialog != null && editDialog.isShowing()) {
                editDialog.dismiss();
                editDialog = null;
            }
        });
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);
        // Holds only the binding of the most recently created or bound holder. The listener below
        // is shared by every row.
        binding = holder.as(ViewFanPostBinding.class);
        binding.setListener(listener);
        return holder;
    }

    /**
     * A denied post stops every action. Posts without Channel+ access go straight to the action.
     * Channel+ posts are allowed only if the post's board is one of the channel's fan boards.
     */
    private final Listener listener = (action, model) -> {
        if (model.model().isRestricted) {
            ToastUtil.showShortResourceToast(activity, R.string.access_report_post_denied);
            return;
        }

        if(!model.isChannelPlusPost()) {
            handleAction(action, model);
            return;
        }

        disposables.add(
            VfanCompat.getChannel2(model.getChannelSeq())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .flatMap(channel -> hasMatchingBoard(channel.getFanBoards(), model.getBoardId()))
                .subscribe(isAccessGranted -> {
                    if (isAccessGranted) {
                        handleAction(action, model);
                    } else {
                        ToastUtil.showShortResourceToast(activity, R.string.access_chplus_denied);
                    }
                }, error -> {
                    if (error instanceof NoNetworkException) {
                        ToastUtil.showShortResourceToast(activity, R.string.no_network_connection);
                    } else if (isAccessDenied(error)) {
                        ToastUtil.showShortResourceToast(activity, R.string.access_chplus_denied);
                    }
                })
        );
    };

    /**
     * Three error types count as an access denial. A VApiException qualifies only when its code is
     * 3002.
     */
    private boolean isAccessDenied(Throwable e) {
        return e instanceof AccessDeniedException ||
                e instanceof VfanCompat.VFanPermissionDeniedException ||
                e instanceof VApiException && ((VApiException) e).getCode() == 3002;
    }

    private void showPostWithTranslate(FanPostViewModel model) {
        Bundle extras = new Bundle();
        extras.putBoolean(PostManager.EXTRA_SHOW_TRANSLATE, true);
        extras.putInt("from_where", postSource.ordinal());
        disposables.add(PostManager
                .from(activity)
                .show(activity, model.getPost(), model.getBoardId(), extras, false)
                .subscribe(Functions.emptyConsumer(), error -> {
                    Toast.makeText(VApplication.getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Each action waits for a network availability signal. The value it emits is not checked, so
     * any emission runs the action.
     */
    private void handleAction(int action, FanPostViewModel model) {
        disposables.add(NetworkUtil.observeNetworkAvailable().subscribe(available -> {

            switch (action) {
                case Listener.ACTION_SHOW_POST:
                    showPostWithUserName(model);
                    break;
                case Listener.ACTION_OPEN_FAN_POSTING:
                    // Author posting lists open only when this presenter was built for the channel
                    // fan source. Other sources ignore the action.
                    if (postSource.ordinal() == PostSource.CHANNEL_FAN.ordinal()) {
                        openFanPosting(model);
                    }
                    break;
                case Listener.ACTION_SHOW_LAST_COMMENT:
                    showLastComment(model);
                    break;
                case Listener.ACTION_SHOW_COMMENT:
                    showCommentMode(model);
                    break;
                case Listener.ACTION_SHOW_SELECTOR:
                    showSelector(model);
                    break;
                case Listener.ACTION_SHOW_TRANSLATE:
                    showPostWithTranslate(model);
                    break;
                // ACTION_LEGACY and unknown codes fall through here and do nothing.
                default:
                    break;
            }
        }, error -> {
                    if (error instanceof NoNetworkException) {
                        Toast.makeText(V.getContext(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void bind(UkeHolder holder, Object item) {
        super.bind(holder, item);
        binding = holder.as(ViewFanPostBinding.class);

        // The footer is forced visible on every bind, overriding anything the base binding set.
        binding.footerLayout.setVisibility(View.VISIBLE);
    }

    private void openFanPosting(FanPostViewModel model) {
        final PostV2 post = model.model();
        // With no author there is nothing to put in the bundle, so no screen is pushed.
        if (post.author == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_FAN_INFO, post.author);
        Screen.FanPosting.pushWithBundle(model.context(), b);
    }

    private void showPostWithUserName(FanPostViewModel model) {
        Bundle extras = new Bundle();
        extras.putString("user_name", model.getDisplayName());
        // The source is always sent as CHANNEL_FAN, unlike the other show calls, which pass this
        // presenter's own postSource.
        extras.putInt("from_where", PostSource.CHANNEL_FAN.ordinal());

        disposables.add(PostManager
                .from(activity)
                .show(activity, model.getPost(), model.getBoardId(), extras, false)
                .subscribe(result -> {
                    // Only the view from a user's own posts is logged without channel data. Every
                    // other source logs the channel seq and name.
                    if (PostSource.MY_POST.ordinal() == postSource.ordinal()) {
                        AnalyticsLogger.getInstance().logMyPostView();
                    } else {
                        AnalyticsLogger.getInstance().logFanPostView(model.getChannelSeq(), model.getChannelName());
                    }
                }, error -> {
                    // post 보기 권한이 없는 경우
                    if (error instanceof VfanCompat.VfanException && "2002".equalsIgnoreCase(((VfanCompat.VfanException)error).error.getErrorCode())) {
                        ToastUtil.showShortResourceToast(activity, R.string.access_chplus_denied);
                    } else {
                        Toast.makeText(VApplication.getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showLastComment(FanPostViewModel model) {
        Bundle extras = new Bundle();
        extras.putBoolean(PostManager.EXTRA_SHOW_LAST_COMMENT, true);
        extras.putInt("from_where", postSource.ordinal());

        disposables.add(PostManager
                            .from(activity)
                            .show(activity, model.getPost(), model.getBoardId(), extras, false)
                            .subscribe(Functions.emptyConsumer(), error -> {
                                // A failure to open the post at its last comment is only logged.
                                // The user sees no toast.
                                logger.warn("Failed to show 'Post': " + model.getPost());
                            }));
    }

    private void showCommentMode(FanPostViewModel model) {
        Bundle extras = new Bundle();
        extras.putBoolean(PostManager.EXTRA_SHOW_COMMENT_MODE, true);
        extras.putInt("from_where", postSource.ordinal());
        disposables.add(PostManager
                .from(activity)
                .show(activity, model.getPost(), model.getBoardId(), extras, false)
                .subscribe(Functions.emptyConsumer(), error -> {
                    Toast.makeText(VApplication.getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                }));
    }

    private void sharePost(Post post, String boardId) {
        disposables.add(PostManager
                .from(activity)
                .share(activity, post, boardId, postSource, false)
                .subscribe(Functions.emptyConsumer(), error -> {
                    Toast.makeText(VApplication.getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Compares the numeric board ids with the post's board id. Integer.parseInt throws if
     * postBoardId is null or not numeric, and that error reaches the subscriber. An empty or null
     * list means no access.
     */
    private Observable<Boolean> hasMatchingBoard(List<Board> fanBoards, String postBoardId) {
        if (ListUtils.isEmpty(fanBoards)) {
            return Observable.just(false);
        } else {
            for (Board board : fanBoards) {
                if (board.getBoardId() == Integer.parseInt(postBoardId))
                    return Observable.just(true);
            }
            return Observable.just(false);
        }
    }

    protected void reportPost(Post post) {
        disposables.add(PostManager
                .from(activity)
                .report(activity, post.postId)
                .subscribe(Functions.emptyConsumer(), error -> {
                    Toast.makeText(VApplication.getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                }));
    }

    private void editPost(Post post, String boardId) {
        disposables.add(PostManager
                .from(activity)
                .edit(activity, post, boardId, false)
                .subscribe(Functions.emptyConsumer(), error -> {
                    Toast.makeText(VApplication.getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                }));
    }

    protected void deletePost(Post post) {
        disposables.add(PostManager
                .from(activity)
                .remove(activity, post.postId)
                .subscribe(
                       result -> {
                           PostManager
                               .from(activity)
                               .notifyRemoved(post.postId);
                        },
                       error -> {
                          Toast.makeText(VApplication.getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                       }
                ));
    }

    public interface Listener {
        /**
         * 포스트 팝업 보기
         */
        int ACTION_SHOW_POST = 0;

        /**
         * 작성자 글 목록 보기
         */
        int ACTION_OPEN_FAN_POSTING = 1;

        /**
         * 댓글 작성 모드로 보기
         */
        int ACTION_SHOW_COMMENT = 2;

        /**
         * 포스트 선택 모드
         */
        int ACTION_SHOW_SELECTOR = 3;

        /**
         * 레거시 액션
         */
        @Deprecated
        int ACTION_LEGACY = 4;

        /**
         * 마지막 댓글 보기
         */
        int ACTION_SHOW_LAST_COMMENT = 5;

        /**
         * 번역 팝업 보기
         */
        int ACTION_SHOW_TRANSLATE = 6;

        /**
         * 포스트 액션 통합 handler
         */
        void onAction(int action, FanPostViewModel data);
    }

    private List<SelectorFragment.Item> buildSelectorItems(FanPostViewModel model) {
        List<SelectorFragment.Item> data = new ArrayList<>();

        data.add(SelectorFragment.SHARE);

        Author writer = model.model().author;
        // Report is offered only when a known author is not the logged-in user. When the author is
        // missing or is the current user, edit and delete are offered instead. Share is always
        // first.
        if (writer != null && writer.getUserSeq() != LoginManager.getUserSeq()) {
            data.add(SelectorFragment.REPORT);
        } else {
            data.add(SelectorFragment.EDIT);
            data.add(SelectorFragment.DELETE);
        }

        return data;
    }

    /**
     * A new fragment replaces the field on each call. Both streams end at the next stop event,
     * which matches the hide done in onStop.
     */
    private void showSelector(FanPostViewModel model) {
        if (homeActivity == null) {
            return;
        }

        final List<SelectorFragment.Item> items = buildSelectorItems(model);
        selectorFragment = SelectorFragment.newInstance(items);
        SelectorFragment.show(homeActivity, selectorFragment);
        disposables.add(
                selectorFragment.selects()
                        .takeUntil(this.lifecycle.stopEvents())
                        .subscribe((idx) -> {
                            selectorFragment.hide();
                            selectorFragment = null;
                            // The fragment is hidden and the reference cleared before acting, so a
                            // popup opened by the action is not affected.
                            onItemSelected(model, items, idx);
                        }));
        disposables.add(
                selectorFragment.outsideTouches()
                        .takeUntil(this.lifecycle.stopEvents())
                        .subscribe((touch) -> {
                            selectorFragment.hide();
                            selectorFragment = null;
                        }));
    }

    /**
     * idx indexes the same items list that was given to the fragment, so the order from
     * buildSelectorItems must stay in step.
     */
    private void onItemSelected(FanPostViewModel post, List<SelectorFragment.Item> items, int idx) {
        SelectorFragment.Item item = items.get(idx);
        if (SelectorFragment.SHARE == item) {
            sharePost(post.getPost(), post.getBoardId());
        } else if (SelectorFragment.DELETE == item) {
            deletePost(post.getPost());
        } else if (SelectorFragment.REPORT == item) {
            reportPost(post.getPost());
        } else if (SelectorFragment.EDIT == item) {

            // When an app update is pending, editing stops here.
            if (GpopUpdateChecker.checkForUpdate(this.activity)) {
                return;
            }

            // Basic 버전만 바로 편집한다.
            if (ContentVersion.BASIC.equals(post.model().contentVersion)) {
                editPost(post.getPost(), post.getBoardId());

            } else {
                // Dialog 중복 호출 방지.
                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                }

                editDialog = new VDialogBuilder(activity)
                    .setMessage(R.string.end_edit_no)
                    .setPositiveButton2(R.string.ok,
                                        (dialog, which) -> dialog.dismiss())
                    .setCancelable(false).create();
                editDialog.show();
            }
        }
    }
}
