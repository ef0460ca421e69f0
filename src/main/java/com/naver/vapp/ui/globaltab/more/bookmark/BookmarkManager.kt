package com.naver.vapp.ui.globaltab.more.bookmark

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.Toast

import androidx.annotation.Keep

import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.extension.checkNetwork
import com.naver.vapp.base.util.Event
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.managers.Manager
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.RxBus
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.helper.VideoToPostUtil

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Kept from shrinking and renaming because the instance is created by class through
 * VApplication.getManager, not by a direct call.
 */
@Keep
class BookmarkManager(context: Context) : Manager(context) {

    private var dialog: Dialog? = null

    private val api: RxFanship by lazy { ApiManager.from(context).fanshipApi }

    companion object {
        /**
         * Throws if the application holds no BookmarkManager; callers rely on a single shared
         * instance per application.
         */
        fun getInstance(context: Context): BookmarkManager =
            VApplication.getManager(context, BookmarkManager::class.java)!!
    }

    /**
     * Looks the post up from the video sequence first, then saves it; a lookup failure skips save
     * and its toasts entirely.
     */
    fun saveByVideoSeq(activity: Activity, videoSeq: Long): Completable {
        return getPostByVideoSeq(videoSeq)
            .flatMapCompletable { save(activity, it.postId) }
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Every subscription repeats the network check and the request; success shows a toast and
     * posts a BookmarkEvent so other screens can refresh.
     */
    fun save(activity: Activity, postId: String): Completable {
        return NetworkUtil.getInstance().checkNetwork()
            .flatMapCompletable { api.saveToBookmark(postId) }
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())
            .doOnComplete {
                // Runs after observeOn, so toasts and the event post happen on the UI thread.
                showToast(context.getString(R.string.vP))

                RxBus.forLifecycle(context).post(Event.BookmarkEvent())
            }
            .doOnError {
                // The error is still passed downstream after the dialog or toast, so callers also
                // receive it.
                onSaveError(activity, it)
            }
    }

    /**
     * Code 5001 from VApiException opens the limit dialog; any other VApiException code shows
     * nothing.
     */
    private fun onSaveError(activity: Activity, throwable: Throwable) {
        when (throwable) {
            is VApiException ->
                when (throwable.code) {
                    5001 -> {
                        showMaxDialog(activity)
                    }
                }
            is NoNetworkException -> {
                showToast(context.getString(R.string.Ty))
            }
            is FanshipApiException -> {
                with(throwable.apiError) {
                    // A blank server message falls back to the generic failure text.
                    message.orEmpty().ifBlank { context.getString(R.string.WP) }.also { msg -> showToast(msg) }
                }
            }
            else -> {
                showToast(context.getString(R.string.WP))
            }
        }
    }

    private fun showMaxDialog(activity: Activity) {
        // Dismisses any earlier dialog so only one is kept and the reference is not overwritten
        // while still showing.
        dismissDialog()
        dialog = VDialogBuilder(activity).apply {
            setTitleRes(R.string.rJ)
            setMessageWrapperRes(R.string.qJ)
            setPositiveButton(R.string.tJ) { dialog, _ ->
                dialog.dismiss()
            }
            setNegativeButton(R.string.K6) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * 북마크 저장이 가능한 경우에만 저장한다.
     */
    fun saveIfPossible(postId: String): Completable {
        // Same flow as save, but without the limit dialog and with a different fallback message; a
        // FanshipApiException with a null message shows no toast.
        return NetworkUtil.getInstance().checkNetwork()
            .flatMapCompletable { api.saveToBookmark(postId) }
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())
            .doOnError {
                when (it) {
                    is NoNetworkException -> {
                        showToast(context.getString(R.string.Ty))
                    }
                    is FanshipApiException -> {
                        it.message?.let { msg -> showToast(msg) }
                    }
                    else -> {
                        showToast(context.getString(R.string.rh))
                    }
                }
            }
            .doOnComplete {
                showToast(context.getString(R.string.vP))

                RxBus.forLifecycle(context).post(Event.BookmarkEvent())
            }
    }

    /**
     * No activity is needed because delete shows no dialog.
     */
    fun deleteByVideoSeq(videoSeq: Long): Completable {
        return getPostByVideoSeq(videoSeq)
            .flatMapCompletable { delete(it.postId) }
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * 보관한 북마크를 해지한다.
     */
    fun delete(postId: String): Completable {
        // Only a missing network is reported on error; other failures are silent here and left to
        // the caller.
        return NetworkUtil.getInstance().checkNetwork()
            .flatMapCompletable { api.deleteBookmark(postId) }
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())
            .doOnComplete {
                showToast(context.getString(R.string.ge))
            }
            .doOnError {
                when (it) {
                    is NoNetworkException -> {
                        showToast(context.getString(R.string.Ty))
                    }
                }
            }
    }

    /**
     * Null page values are passed through to the API unchanged; the fields string selects which
     * post fields the server returns.
     */
    fun list(pageNo: Int?, maxNumOfRows: Int?): Single<List<Post>> {
        return api.myBookmarkList(
            pageNo,
            maxNumOfRows,
            "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,url,viewerEmotionId,writtenIn,blindType"
        )
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())
    }

    private fun getPostByVideoSeq(videoSeq: Long): Single<Post> {
        return VideoToPostUtil.convert(context, videoSeq)
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun dismissDialog() {
        // Clears the reference after dismissing so a second call does nothing.
        dialog?.apply {
            dismiss()

            dialog = null
        }
    }
}
