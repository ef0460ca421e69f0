package com.peldatia.vfan.feature.board;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.peldatia.vfan.api.apis.CommentApis;
import com.peldatia.vfan.api.caller.ApiCallbackForProgress;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.entity.MicroChannel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.CommentParam;
import com.peldatia.vfan.feature.board.detail.CommentEditActivity;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.navercorp.vlive.uisupport.base.RxActivity;

import java.util.ArrayList;
import java.util.List;

import com.peldatia.vfan.feature.board.detail.ReplyViewActivity;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.dialog.SelectorFragment;

@SuppressLint("CheckResult")
public class CommentActionHelper {

    /**
     * The isReply flag is accepted but never read here, so post-level and reply reports show the
     * same confirmation text.
     */
    private static void showReportConfirmation(final Context context, final Comment comment, final OnCommentActionListener listener, final boolean isReply) {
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
                        // The dialog is dismissed before the request starts, so the progress UI
                        // from the API callback is not stacked under it.
                        reportComment(context, comment, listener);
                    }
                })
                .show();
    }

    /**
     * Public entry point that only shows the same confirmation used from the action menu.
     */
    public static void showReportDialog(Context context, Comment comment, OnCommentActionListener listener, boolean isReply){
        showReportConfirmation(context, comment, listener, isReply);
    }

    /**
     * Default listener that reports outcomes as short toasts; subclass it and override to refresh
     * lists after an action.
     */
    public static class OnCommentActionListener implements CommentActionListener {

        @Override
        public void onReportResult(Comment comment, boolean success) {
            ToastHelper.showMessage(success ? R.string.vfan_post_action_report_success : R.string.vfan_post_action_report_failure, Toast.LENGTH_SHORT);
        }

        @Override
        public void onDeleteResult(Comment comment, boolean success) {
            ToastHelper.showMessage(success ? R.string.vfan_post_action_delete_success : R.string.vfan_post_action_delete_failure, Toast.LENGTH_SHORT);
        }

        /**
         * Left empty so subclasses only override it when they need to react before the editor
         * returns.
         */
        @Override
        public void onEditStarted(Comment comment) {
        }
    }

    private interface CommentActionListener {

        void onReportResult(Comment comment, boolean success);

        void onDeleteResult(Comment comment, boolean success);

        void onEditStarted(Comment comment);

    }

    /**
     * Silently does nothing when any required argument is null, or when no action applies to the
     * caller's role.
     */
    public static void showActionMenu(final Context context, final MicroChannel channel, final MyInfo myInfo, final Comment comment,
                                      final OnCommentActionListener listener, final boolean isReply, final int fromBoardType) {
        if (context == null || comment == null || channel == null || myInfo == null) {
            return;
        }
        // Menu-open analytics are skipped inside the reply screen, so only board-level comment
        // menus are counted.
        if (!(context instanceof ReplyViewActivity)) {
            if (fromBoardType == BoardConstants.TYPE_SECONDARY) {
                AnalyticsLogger.getInstance().logCommentMenuOnSecondaryBoard(channel.isPlusChannel(), channel.getChannelName());
            } else {
                AnalyticsLogger.getInstance().logCommentMenuOnPrimaryBoard(channel.isPlusChannel(), channel.getChannelName());
            }
        }
        // Menu order is edit, delete, report; the selection index maps back through this same
        // list.
        final ActionPermission permission = new ActionPermission(comment, myInfo.getRole());

        final List<SelectorFragment.Item> items = new ArrayList<>();
        if (permission.canEdit()) {
            items.add(SelectorFragment.EDIT);
        }
        if (permission.canDelete()) {
            items.add(SelectorFragment.DELETE);
        }
        if (permission.canReport()) {
            items.add(SelectorFragment.REPORT);
        }
        // The selector needs an RxActivity for its lifecycle, so plain contexts get no menu.
        if (!items.isEmpty() && context instanceof RxActivity) {

            RxActivity activity = (RxActivity)context;
            final SelectorFragment fragment = SelectorFragment.newInstance(items, false);
            SelectorFragment.show(activity, R.id.front_overlay, true, fragment);
            // Both subscriptions end on destroy so the lambdas do not outlive the activity they
            // capture.
            fragment.selects()
                    .takeUntil(activity.lifecycle().destroyEvent())
                    .subscribe((integer) -> {
                            // The emitted value is a position in items, so items must not change
                            // after the fragment is created.
                            SelectorFragment.Item selectedItem = items.get(integer);
                            if (selectedItem == SelectorFragment.DELETE) {
                                showDeleteConfirmation(context, comment, listener, isReply);
                            } else if (selectedItem == SelectorFragment.REPORT) {
                                showReportConfirmation(context, comment, listener, isReply);
                            } else if (selectedItem == SelectorFragment.EDIT) {
                                openEditor(context, channel, myInfo, comment, listener, isReply);
                            }
                        // The selector hides after every choice, including ones that open a dialog
                        // or another screen.
                        fragment.hide();
                    });
            fragment.outsideTouches()
                    .takeUntil(activity.lifecycle().destroyEvent())
                    .subscribe((o) -> fragment.hide());
        }
    }

    /**
     * Reporting goes through editComment with a report flag rather than a dedicated report
     * endpoint.
     */
    private static void reportComment(final Context context, final Comment comment, final OnCommentActionListener listener) {
        ApiCaller.getInstance()
                .createApi(CommentApis.class)
                .editComment(comment.getCommentId(), new CommentParam(true))
                .execute(new ApiCallbackForProgress<Void>(context) {
                    @Override
                    public void onPostExecute(boolean success) {
                        // The super call runs first so the progress UI is closed before the
                        // listener reacts.
                        super.onPostExecute(success);
                        if (listener != null) {
                            listener.onReportResult(comment, success);
                        }
                    }
                });
    }

    private static void openEditor(Context context, MicroChannel channel, MyInfo myInfo, Comment comment,
                                   OnCommentActionListener listener, boolean isReply) {
        Intent intent = new Intent(context, CommentEditActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("my_information", myInfo);
        intent.putExtra("comment_obj", comment);
        intent.putExtra("is_reply", isReply);
        // Only an Activity can receive the result under request code 310; other contexts just
        // start the editor.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 310);
        } else {
            context.startActivity(intent);
        }
        // onEditStarted fires right after launching, not when editing finishes.
        if (listener != null) {
            listener.onEditStarted(comment);
        }
    }

    private static void showDeleteConfirmation(Context context, Comment comment, OnCommentActionListener listener, boolean isReply) {
        new VDialogBuilder(context)
                .setMessage(isReply ? R.string.vfan_reply_action_delete_confirm : R.string.vfan_comment_action_delete_confirm)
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
                        // An empty comment id would produce a bad delete request, so the
                        // confirmation closes without a call.
                        if (TextUtils.isEmpty(comment.getCommentId())) {
                            return;
                        }
                        deleteComment(context, comment, listener);
                    }
                })
                .show();
    }

    private static void deleteComment(final Context context, final Comment comment, final OnCommentActionListener listener) {
        ApiCaller.getInstance()
                .createApi(CommentApis.class)
                .deleteComment(comment.getCommentId())
                .execute(new ApiCallbackForProgress<Void>(context) {
                    @Override
                    public void onPostExecute(boolean success) {
                        super.onPostExecute(success);
                        if (listener != null) {
                            listener.onDeleteResult(comment, success);
                        }
                    }
                });
    }

    /**
     * Owners may edit and delete; only others' comments written by plain members may be reported,
     * so a user never reports their own.
     */
    private static class ActionPermission {
        private boolean isOwner;
        private boolean canEdit;
        private boolean canReport;

        public ActionPermission(Comment comment, Role myRole) {
            // A missing author means nobody is treated as owner, so such a comment offers no
            // action at all.
            isOwner = comment.getAuthor() != null && comment.getAuthor().getUserSeq() == LoginManager.getUserSeq();

            canEdit = isOwner;
            canReport = comment.getAuthor() != null && comment.getAuthor().getRole() == Role.MEMBER && !isOwner;
        }

        public boolean canDelete() {
            return canEdit;
        }

        public boolean canEdit() {
            return isOwner;
        }

        public boolean canReport() {
            return canReport;
        }

    }
}
