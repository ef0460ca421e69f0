package com.peldatia.vfan.feature.board;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.caller.ApiCallbackForProgress;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MicroChannel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.PostParam;
import com.peldatia.vfan.feature.board.write.RichEditActivity;
import com.peldatia.vfan.feature.board.write.WriteMode;
import com.naver.vapp.shared.util.ShareUrlHelper;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.navercorp.vlive.uisupport.base.RxActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.channelhome.ContentVersion;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterface;
import tv.vlive.ui.share.SimpleShareListener;
import tv.vlive.util.ClipboardUtil;
import tv.vlive.util.GpopUpdateChecker;

@SuppressLint("CheckResult")
public class PostActionHelper {

    /**
     * Does nothing when a required argument is null, or when the role and post state leave no
     * allowed action.
     */
    public static void showPostActions(final Context context, final Channel channel, final MyInfo myInfo, final int boardId,
                                       final Post post, final int fromBoardType, final OnPostActionListener listener) {
        if (context == null || channel == null || myInfo == null || post == null) {
            return;
        }
        if (fromBoardType == BoardConstants.TYPE_SECONDARY) {
            AnalyticsLogger.getInstance().logPostMenuOnSecondaryBoard(channel.isPlusChannel(), channel.getChannelName());
        } else {
            AnalyticsLogger.getInstance().logPostMenuOnPrimaryBoard(channel.isPlusChannel(), channel.getChannelName());
        }
        final List<SelectorFragment.Item> items = new ArrayList<>();
        // Restricted posts offer only delete, and only to the agency role; everyone else gets no
        // menu.
        if (post.isRestricted() && myInfo.getRole() == Role.AGENCY) {
            items.add(SelectorFragment.DELETE);
        } else if (!post.isRestricted()) {
            ActionPermission permission = new ActionPermission(post, myInfo.getRole());

            if (permission.canShare()) {
                items.add(SelectorFragment.SHARE);
            }

            if (permission.canEdit()) {
                // Event posts cannot be edited even by their owner.
                if (!post.getIsEvent()) {
                    items.add(SelectorFragment.EDIT);
                }
            }

            if (permission.canDelete()) {
                items.add(SelectorFragment.DELETE);
            }

            if (permission.canReport()) {
                items.add(SelectorFragment.REPORT);
            }
        }

        if (!items.isEmpty() && context instanceof RxActivity) {
            RxActivity activity = (RxActivity)context;
            final SelectorFragment fragment = SelectorFragment.newInstance(items, false);
            SelectorFragment.show(activity, R.id.front_overlay, true, fragment);
            fragment.selects()
                    .takeUntil(activity.lifecycle().destroyEvent())
                    .subscribe((integer) -> {
                            // Selection index maps back into items, so the list must stay fixed
                            // once shown.
                            SelectorFragment.Item selectedItem = items.get(integer);
                            if (selectedItem == SelectorFragment.DELETE) {
                                showDeleteConfirmation(context, post, listener);
                            } else if (selectedItem == SelectorFragment.REPORT) {
                                showReportDialog(context, post, listener);
                            } else if (selectedItem == SelectorFragment.EDIT) {
                                // gpop 이고 업데이트 필요하면 여기서 리턴
                                if (GpopUpdateChecker.checkForUpdate(context)) {
                                    return;
                                }
                                // Only posts in the basic content version can be opened in this
                                // editor; others get an informational dialog.
                                if(ContentVersion.BASIC.equals(post.getContentVersion())) {
                                    openEditor(context, channel, myInfo, boardId, post, fromBoardType, listener);
                                } else {
                                    new VDialogBuilder(context)
                                            .setMessage(R.string.end_edit_no)
                                            .setPositiveButton2(R.string.ok, (di, which) -> di.dismiss())
                                            .setCancelable(false)
                                            .create()
                                            .show();
                                }
                            } else if(selectedItem == SelectorFragment.SHARE) {
                                // Sharing uses the micro channel so the full channel can be
                                // fetched before the link is built.
                                sharePost(context, channel.microChannel(), post, fromBoardType, listener);
                            }
                        fragment.hide();
                    });
            fragment.outsideTouches()
                    .takeUntil(activity.lifecycle().destroyEvent())
                    .subscribe((o) -> fragment.hide());
        }
    }

    /**
     * Default listener; delete shows whatever message the delete call produced, so success and
     * failure share one path.
     */
    public static class OnPostActionListener implements PostActionListener {

        @Override
        public void onDeleteResult(Post post, boolean success, String deleteMessage) {
            ToastHelper.showText(deleteMessage, Toast.LENGTH_SHORT);
        }

        @Override
        public void onReportResult(Post post, boolean success) {
            ToastHelper.showMessage(success ? R.string.vfan_post_action_report_success : R.string.vfan_post_action_report_failure, Toast.LENGTH_SHORT);
        }

        @Override
        public void onEditStarted(Post post) {
        }

        @Override
        public void onShareCompleted(Post post) {
        }

    }

    private interface PostActionListener {

        void onEditStarted(Post post);

        void onReportResult(Post post, boolean success);

        void onDeleteResult(Post post, boolean success, String deleteMessage);

        void onShareCompleted(Post post);

    }

    /**
     * Anyone may share; owners may edit and delete; only posts by other plain members may be
     * reported.
     */
    private static class ActionPermission {
        private boolean isOwner;
        private boolean canDelete;
        private boolean canReport;
        private boolean canShare;

        public ActionPermission(Post post, Role myRole) {
            isOwner = post.getAuthor() != null && post.getAuthor().getUserSeq() == LoginManager.getUserSeq();

            canShare = true;
            canDelete = isOwner;
            canReport = post.getAuthor() != null && post.getAuthor().getRole() == Role.MEMBER && !isOwner;
        }

        public boolean canDelete() {
            return canDelete;
        }

        public boolean canEdit() {
            return isOwner;
        }

        public boolean canReport() {
            return canReport;
        }

        public boolean canShare() { return canShare; }
    }

    private static void showReportDialog(final Context context, final Post post, final OnPostActionListener listener) {
        new VDialogBuilder(context)
                .setMessage(R.string.comment_report)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton2(R.string.report_popup, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        reportPost(context, post, listener);
                    }
                })
                .show();
    }


    /**
     * Public variant with the same confirmation and request as the private report dialog.
     */
    public static void showReportDialogFor(final Context context, final Post post, final OnPostActionListener listener) {
        new VDialogBuilder(context)
                .setMessage(R.string.comment_report)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton2(R.string.report_popup, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        reportPost(context, post, listener);
                    }
                })
                .show();
    }

    private static void reportPost(final Context context, final Post post, final OnPostActionListener listener) {
        ApiCaller
                .getInstance()
                .createApi(PostApis.class)
                .reportPost(post.getPostId(), new PostParam.Builder().withReportedStatus(true).build())
                .execute(new ApiCallbackForProgress<Void>(context) {
                    @Override
                    public void onPostExecute(boolean success) {
                        super.onPostExecute(success);
                        if (listener != null) {
                            listener.onReportResult(post, success);
                        }
                    }
                });
    }

    public static void showPostMenu(Context context, Channel channel, MyInfo myInformation, Post post, int fromBoardType, OnPostActionListener
            onPostActionListener, int boardId) {
        showPostActions(context, channel, myInformation, boardId, post, fromBoardType, onPostActionListener);
    }

    @SuppressLint("UseSparseArrays")
    private static void openEditor(Context context, Channel channel, MyInfo myInfo, int boardId, Post post, int fromBoardType,
                                   OnPostActionListener listener) {
        Intent intent = new Intent(context, RichEditActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("my_information", myInfo);
        intent.putExtra("board_id", boardId);
        intent.putExtra("post_obj", post);
        // UPDATE mode makes the editor load the given post instead of starting a new one.
        intent.putExtra("write_mode_edit", WriteMode.UPDATE);
        intent.putExtra(BoardConstants.FROM_BOARD_TYPE_KEY, fromBoardType);
        Map<Integer, Integer> postCategoryMap = post.getPostCategories();

        // The category map is copied into a HashMap because Intent extras need a Serializable
        // value and the map type returned may not be one.
        if (postCategoryMap != null && postCategoryMap.size() > 0) {
            HashMap<Integer, Integer> map = new HashMap<>(post.getPostCategories());
            intent.putExtra("postCategoryMap", map);
        }
        // Unlike the comment editor, no result is requested, so callers learn of edits only
        // through onEditStarted.
        context.startActivity(intent);
        if (listener != null) {
            listener.onEditStarted(post);
        }
    }

    private static void showDeleteConfirmation(final Context context, final Post post, final OnPostActionListener listener) {
        // Posts on more than one board get a warning that deletion removes them everywhere.
        boolean isPostContainedByMultipleBoard = post.getBoardIds() != null && post.getBoardIds().size() > 1;
        new VDialogBuilder(context)
                .setMessage(isPostContainedByMultipleBoard ? R.string.vfan_post_action_delete_confirm_for_multiple_boards :
                        R.string.vfan_post_action_delete_confirm)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton2(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deletePost(context, post, listener);
                    }
                })
                .show();
    }

    private static void deletePost(final Context context, final Post post, final OnPostActionListener listener) {
        ApiCaller.getInstance()
                .createApi(PostApis.class)
                .deletePost(post.getPostId())
                .execute(new ApiCallbackForProgress<Void>(context) {
                    @Override
                    public void onSuccess(Void v) {
                        super.onSuccess(v);
                        if (listener != null) {
                            listener.onDeleteResult(post, true, context.getString(R.string.vfan_post_action_delete_success));
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // Error code "1000" is still handed to the listener as a success, with the
                        // server's message shown instead of the stock text.
                        if ("1000".equals(error.getErrorCode())) {
                            if (listener != null) {
                                listener.onDeleteResult(post, true, error.getErrorMessage());
                            }
                        }
                        else {
                            if (listener != null) {
                                listener.onDeleteResult(post, false, context.getString(R.string.vfan_post_action_delete_failure));
                            }
                        }
                    }

                    @Override
                    public void onNetworkDisconnected() {
                        super.onNetworkDisconnected();
                        if (listener != null) {
                            // A lost connection counts as a failure with its own message.
                            listener.onDeleteResult(post, false, context.getString(R.string.vfan_no_network_connection));
                        }
                    }
                });
    }

    /**
     * Attachment tags are stripped so only readable text goes to the clipboard; the toast appears
     * only if copying succeeded.
     */
    private static void copyPostBody(Context context, Post post) {
        String textToCopy = PostParser.getInstance().stripAttachmentTags(post.getBody());
        if (ClipboardUtil.copyToClipboard(textToCopy)) {
            ToastHelper.showMessage(R.string.copy_popup, Toast.LENGTH_SHORT);
        }
    }

    private static void sharePost(final Context context, final MicroChannel microChannel, final Post post, final int fromBoardType, final OnPostActionListener listener)
    {
        ApiCaller.getInstance()
                .createApi(ChannelApis.class)
                .getChannel(microChannel.getChannelSeq())
                .execute(new ApiCallbackForProgress<Channel>(context) {
                    @Override
                    public void onSuccess(Channel channel) {
                        // The share dialog needs an Activity; for other contexts the fetched
                        // channel is discarded and nothing is shown.
                        if (context instanceof Activity)
                        {
                            final String url;
                            if (fromBoardType == BoardConstants.TYPE_SECONDARY) {
                                url = ShareUrlHelper.buildCelebPostUrl(channel.getChannelCode(), post.getPostId());
                            } else if (fromBoardType == BoardConstants.TYPE_PRIMARY) {
                                url = ShareUrlHelper.buildFanPostUrl(channel.getChannelCode(), post.getPostId());
                            } else {
                                // Board types other than primary or secondary have no share URL,
                                // so no dialog opens.
                                url = null;
                            }
                            if (url != null) {
                                new ShareDialogHelper(context,
                                        new ShareInterface() {
                                            @Override
                                            public String getUrl() {
                                                return url;
                                            }

                                            @Override
                                            public String getTitle() {
                                                // The share payload carries the URL only; the title
                                                // is always empty.
                                                return "";
                                            }
                                        },
                                        new SimpleShareListener() {
                                            @Override
                                            public void onSuccess(String loginId) {
                                                if(listener != null) {
                                                    listener.onShareCompleted(post);
                                                }
                                            }
                                        }).show();
                            }
                        }
                    }
                });

        // Share analytics are logged as soon as the request starts, before the channel loads or
        // the user actually shares.
        if (fromBoardType == BoardConstants.TYPE_SECONDARY) {
            AnalyticsLogger.getInstance().logPostShareOnSecondaryBoard(microChannel.isPlusChannel(), microChannel.getChannelName());
        } else {
            AnalyticsLogger.getInstance().logPostShareOnPrimaryBoard(microChannel.isPlusChannel(), microChannel.getChannelName());
        }
    }
}
