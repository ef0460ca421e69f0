package com.naver.vapp.base.widget.bottomsheet

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.base.widget.share.ShareInterfaceUtil
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.extension.isVideo
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.rx.RxSchedulers
import tv.vlive.util.ClipboardUtil
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkManager
import com.naver.vapp.ui.helper.VideoToPostUtil
import com.naver.vapp.ui.moment.MomentFragment
import com.naver.vapp.ui.post.base.PostUtil
import com.naver.vapp.ui.post.comment.CommentUtil
import io.reactivex.Completable

object BottomSheetUtil {
    fun bookmarkPost(activity: Activity, post: Post): Completable = bookmarkPostId(activity, post.postId)

    /**
     * The manager is looked up from the application context, while the activity itself is passed
     * to save.
     */
    fun bookmarkPostId(activity: Activity, postId: String): Completable =
        BookmarkManager.getInstance(activity.applicationContext).save(activity, postId)

    /**
     * saveIfPossible receives only the post id, with no activity.
     */
    fun bookmarkPostIfPossible(activity: Activity, post: Post): Completable =
        BookmarkManager.getInstance(activity.applicationContext).saveIfPossible(post.postId)

    fun copyPostUrl(context: Context, post: Post) {
        // Video posts copy a video URL, other posts copy the post share URL, as chosen by
        // resolveShareUrl.
        ClipboardUtil.copyToClipboard(resolveShareUrl(post))
        ToastUtil.showShortResourceToast(context, R.string.AP)
    }

    fun copyVideoUrl(context: Context, video: IVideoModel<*>) {
        // The share URL is built from videoSeq alone, with -1 as the second argument, as in
        // resolveShareUrl.
        ClipboardUtil.copyToClipboard(ShareInterfaceUtil.buildVideoUrl(video.videoSeq, -1))
        ToastUtil.showShortResourceToast(context, R.string.AP)
    }

    /**
     * The post is fetched first so the copied URL follows the post rules; if the fetch completes
     * empty, ignoreElement completes without copying anything.
     */
    fun copyUrlByVideoSeq(context: Context, videoSeq: Long): Completable =
        VideoToPostUtil.fetchPost(context, videoSeq)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { copyPostUrl(context, it) }
            .ignoreElement()

    fun deleteBookmarkPost(context: Context, post: Post): Completable = deleteBookmarkPostId(context, post.postId)

    /**
     * Unlike the save calls, delete takes a plain Context and sets its own schedulers, so
     * callbacks run on the ui scheduler.
     */
    fun deleteBookmarkPostId(context: Context, postId: String): Completable =
        BookmarkManager.getInstance(context).delete(postId)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())

    fun deleteComment(
        activity: Activity,
        memberId: String,
        commentId: String,
        uiExceptionExecutor: UIExceptionExecutor?,
        useDarkUI: Boolean = false
    ): Completable =
        Completable.create { emitter ->
            VDialogBuilder(activity)
                .setTitleRes(R.string.HT)
                .setPositiveButton(R.string.GA) { dialog, _ ->
                    emitter.onComplete()
                    // The emitter completes before dismiss, so the downstream request starts from
                    // inside the click handler.
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.K6) { dialog, _ ->
                    dialog.dismiss()
                }
                .setDarkUI(useDarkUI)
                .show()
        }.andThen(
            Completable.defer {
                // Deferred so the delete request is only built and subscribed after the positive
                // button completes the dialog Completable; cancelling leaves the chain pending and
                // no request is sent.
                CommentUtil.deleteComment(activity, memberId, commentId)
                    .compose(RxSchedulerComposer.applyCompletableSchedulers())
                    .doOnError { err ->
                        // API error 704 is passed to the executor; anything else shows a failure toast
                        if (uiExceptionExecutor != null && err is FanshipApiException && err.apiErrorCode == 704) {
                            // The executor is dismissed before it handles the error, so its own UI
                            // is cleared before the 704 handling shows anything.
                            uiExceptionExecutor.dismiss()
                            uiExceptionExecutor.handleException(err)
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.VV), Toast.LENGTH_SHORT)
                                .show()
                            // A null localized message is logged as an empty string.
                            LogManager.e(CommentUtil::class.java.simpleName, err.localizedMessage ?: "", err)
                        }
                    }
            }
        )

    fun deletePost(activity: Activity, postId: String, uiExceptionExecutor: UIExceptionExecutor?): Completable =
        Completable.create { emitter ->
            VDialogBuilder(activity)
                .setTitleRes(R.string.TV)
                .setPositiveButton(R.string.GA) { dialog, _ ->
                    emitter.onComplete()
                    // Completion is signalled before dismissing; the delete request is started by
                    // andThen from this callback.
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.K6) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }.andThen(
            Completable.defer {
                // Deferred so the request is created only after confirmation; the negative button
                // never completes the emitter, so the returned Completable stays pending on
                // cancel.
                PostUtil.deletePost2(activity, postId)
                    .compose(RxSchedulerComposer.applyCompletableSchedulers())
                    .doOnComplete {
                        Toast.makeText(activity, R.string.XV, Toast.LENGTH_SHORT).show()
                    }
                    .doOnError { error ->
                        // API error 704 is passed to the executor; anything else shows a failure toast
                        if (uiExceptionExecutor != null && error is FanshipApiException && error.apiErrorCode == 704) {
                            // Dismiss and then handle, matching the comment-delete flow; the
                            // executor is only used when it was supplied and the code is 704.
                            uiExceptionExecutor.dismiss()
                            uiExceptionExecutor.handleException(error)
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.VV), Toast.LENGTH_SHORT)
                                .show()
                            LogManager.e(PostUtil.TAG, error.localizedMessage ?: "", error)
                        }
                    }
            }
        )

    private fun resolveShareUrl(post: Post): String =
        if (post.isVideo) {
            // The non-null assertion assumes every post with isVideo set has an officialVideo; a
            // post that breaks this throws here.
            ShareInterfaceUtil.buildVideoUrl(post.officialVideo!!.videoSeq, -1)
        } else {
            ShareInterfaceUtil.createPostShare(post).url
        }

    fun <T : IVideo> showMomentMoreMenu(navigator: Navigator, video: IVideoModel<T>) {
        // The more menu is opened through the moment screen in MORE mode, not as a bottom sheet.
        navigator.openMomentVideo(MomentFragment.MomentMode.MORE, video)
    }

    fun reportComment(
        activity: Activity,
        memberId: String,
        isOfficialProfile: Boolean,
        commentId: String,
        hasStarReaction: Boolean,
        uiExceptionExecutor: UIExceptionExecutor?,
        useDarkUI: Boolean = false
    ): Completable =
        Completable.create { emitter ->
            val builder = VDialogBuilder(activity)
            // Only a notice dialog is shown here; the report is never started
            if (hasStarReaction && !isOfficialProfile) {
                // No negative button and no cancelable flag are set here, unlike the
                // report-confirm branch.
                builder.setTitleRes(R.string.U1)
                    .setPositiveButton(R.string.GA) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setDarkUI(useDarkUI)
                    .show()
            } else {
                // setCancelable(false) means the dialog can only be closed with its two buttons.
                builder.setTitleRes(R.string.S1)
                    .setPositiveButton(R.string.GA) { dialog, _ ->
                        emitter.onComplete()
                        // Complete first so the hide request starts even though the dialog is
                        // dismissed right after.
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.K6) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .setDarkUI(useDarkUI)
                    .show()
            }
        }.andThen(
            Completable.defer {
                // Deferred like the other confirm-then-act flows; hideComment runs only once the
                // confirm dialog emits completion.
                CommentUtil.hideComment(activity, memberId, commentId)
                    .compose(RxSchedulerComposer.applyCompletableSchedulers())
                    .doOnComplete { Toast.makeText(activity, R.string.iW, Toast.LENGTH_SHORT).show() }
                    .doOnError { err ->
                        if (uiExceptionExecutor != null && err is FanshipApiException && err.apiErrorCode == 704) {
                            // Error 704 goes to the executor only when one was passed in; a null
                            // executor falls through to the toast and log branch.
                            uiExceptionExecutor.dismiss()
                            uiExceptionExecutor.handleException(err)
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.hW), Toast.LENGTH_SHORT).show()
                            LogManager.e(CommentUtil::class.java.simpleName, err.localizedMessage ?: "", err)
                        }
                    }
            }
        )

    fun reportPost(activity: Activity, postId: String, hasStarReaction: Boolean, isOfficialProfile: Boolean): Completable =
        Completable.create { emitter ->
            val builder = VDialogBuilder(activity)
            // Star-reaction posts shown from a non-official profile get only a notice dialog with
            // no completion, so the report request is skipped.
            if (hasStarReaction && !isOfficialProfile) {
                builder.setTitleRes(R.string.U1)
                    .setPositiveButton(R.string.GA) { dialog, _ -> dialog.dismiss() }
                    .show()
            } else {
                builder.setTitleRes(R.string.T1)
                    .setPositiveButton(R.string.GA) { dialog, _ ->
                        emitter.onComplete()
                        // Same order as the other dialogs: emit completion, then dismiss.
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.K6) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }.andThen(
            Completable.defer {
                // Deferred until the confirm dialog completes; the star-reaction branch has no
                // completing button, so this request never runs on that path.
                PostUtil.reportPost2(activity, postId)
                    .compose(RxSchedulerComposer.applyCompletableSchedulers())
                    .doOnComplete { Toast.makeText(activity, R.string.iW, Toast.LENGTH_SHORT).show() }
                    .doOnError { error ->
                        // API error 400 carries its own message from the server
                        val errorMessage =
                            if (error is FanshipApiException && error.apiErrorCode == 400) {
                                // Only a FanshipApiException with code 400 uses the server
                                // message; every other error uses the generic resource string.
                                error.apiError.message
                            } else {
                                activity.getString(R.string.hW)
                            }
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                        LogManager.e(PostUtil.TAG, error.localizedMessage ?: "", error)
                    }
            }
        )

    fun showShareDialog(context: Context, post: Post) {
        // Video posts are first converted with toVideo and shared through the video share builder;
        // all other posts use the post share interface.
        if (post.isVideo) {
            ShareDialogHelper(context, ShareInterfaceUtil.createVideoShare(post.toVideo())).show()
        } else {
            ShareDialogHelper(context, ShareInterfaceUtil.createPostShare(post)).show()
        }
    }

    fun showShareDialogForVideo(context: Context, video: IVideoModel<*>) {
        ShareDialogHelper(context, ShareInterfaceUtil.createVideoShare(video)).show()
    }

    /**
     * Share dialog for a video sequence number opens only after the post is fetched; the UI work
     * in doOnSuccess runs on the ui scheduler set just above.
     */
    fun showShareDialogByVideoSeq(context: Context, videoSeq: Long): Completable =
        VideoToPostUtil.fetchPost(context, videoSeq)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { showShareDialog(context, it) }
            .ignoreElement()

    fun unpinPost(activity: Activity, postId: String): Completable =
        PostUtil.unsetNotice(activity, postId)
            .compose(RxSchedulerComposer.applyCompletableSchedulers())
            .doOnComplete { Toast.makeText(activity, R.string.te, Toast.LENGTH_SHORT).show() }
            .doOnError { error ->
                Toast.makeText(
                    activity,
                    error?.localizedMessage ?: activity.getString(R.string.fU),
                    Toast.LENGTH_SHORT
                ).show()
                LogManager.e(PostUtil.TAG, error.localizedMessage ?: "", error)
            }
}
