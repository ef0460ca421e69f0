package com.naver.vapp.ui.playback.component.chat

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.databinding.BindingAdapter
import com.naver.vapp.R
import com.naver.vapp.base.comment.CommentProvider
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.runOnViewHandler
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.AnimationUtils
import io.reactivex.Completable

object PlaybackChatUtil {
    /**
     * This holds at most one dialog at a time. It is set back to null on dismiss so the Context is
     * not kept.
     */
    var dialog: Dialog? = null

    private fun dismissDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
    }

    @JvmStatic
    @BindingAdapter(value = ["showGoBottomParentId", "showGoBottomVisibility"])
    fun setGoBottomParentAndVisibility(imageView: ImageView, @IdRes parentId: Int, visibility: Boolean) {
        // The container is looked up among the button's siblings, so parentId must belong to a
        // sibling view or to the parent itself.
        val commentContainer: View = (imageView.parent as ViewGroup).findViewById(parentId)
        moveBottomInternal(imageView, commentContainer, visibility)
    }

    @JvmStatic
    @BindingAdapter(value = ["showGoBottomVisibility"])
    fun setGoBottomVisibility(imageView: ImageView, visibility: Boolean) {
        // With no id given, the button's direct parent is used as the container.
        val commentContainer = imageView.parent as ViewGroup
        moveBottomInternal(imageView, commentContainer, visibility)
    }

    /**
     * 맨 아래로 이동 버튼을 애니메이션과 함께 보이거나 숨김
     */
    private fun moveBottomInternal(goBottomButton: ImageView, commentContainer: View, visibility: Boolean) {
        LogManager.log("PlaybackChatUtil", "showBottomBtn:$visibility")
        // In the layout preview, animations and handlers are skipped, and only hiding is applied.
        if (goBottomButton.isInEditMode) {
            if (!visibility) {
                goBottomButton.visibility = View.GONE
            }
            return
        }
        // 댓글 리스트 View가 아직 그려지지 않은 상태면 애니메이션 없이 숨김만 처리
        if (commentContainer.height == 0 || commentContainer.visibility != View.VISIBLE) {
            if (!visibility) {
                goBottomButton.visibility = View.GONE
            }
        } else {
            // The id is passed with the runnable so that this animation task is tied to that id on
            // the button.
            goBottomButton.runOnViewHandler(Runnable {
                if (visibility) {
                    // Showing slides the button from the container's bottom edge up by 49dp. For
                    // example, with a bottom of 1000px at density 3, it moves from 1000 to 853.
                    AnimationUtils.moveYAndHide(
                        goBottomButton,
                        commentContainer.bottom,
                        commentContainer.bottom - dpToPxInt(49),
                        true
                    )
                } else {
                    AnimationUtils.moveYAndHide(
                        goBottomButton,
                        commentContainer.bottom - dpToPxInt(49),
                        commentContainer.bottom,
                        false
                    )
                }
            }, R.id.go_bottom_animation)
        }
    }

    fun showDeleteConfirmDialog(
        context: Context,
        commentNo: Long,
        isDarkUI: Boolean = false,
        commentProvider: CommentProvider? = null
    ): Completable {
        // This runs at call time, before any subscription, so only one dialog from this object
        // stays open.
        dismissDialog()
        // The dialog is built and shown only when the Completable is subscribed, so the old dialog
        // is already closed by then even if no one subscribes.
        return Completable.create { emitter ->
            dialog = VDialogBuilder(context)
                .setMessageWrapperRes(R.string.comment_delete_confirm_message)
                .apply {
                    if (isDarkUI) {
                        setDarkUI(true)
                    }
                }
                .setPositiveButton(R.string.comment_delete_confirm_positive) { dialog, _ ->
                    dialog.dismiss()
                    // With no provider, the chain is null and the elvis branch completes right
                    // away, without any server call.
                    commentProvider?.deleteComment(commentNo)
                        ?.subscribeOn(RxSchedulers.computationScheduler)
                        ?.observeOn(RxSchedulers.mainScheduler)
                        ?.subscribe({
                            // This check stops a late delete result from reaching an emitter whose
                            // subscriber has already gone.
                            if (emitter.isDisposed) return@subscribe
                            emitter.onComplete()
                        }, {
                            if (emitter.isDisposed) return@subscribe
                            emitter.onError(it)
                        })
                        ?: run { emitter.onComplete() }
                }
                .setNegativeButton(R.string.comment_dialog_negative) { dialog, _ -> dialog.dismiss() }
                .setOnDismissListener { dialog = null }
                .setCancelable(true)
                .show()
        }
    }

    fun showReportDescriptionDialog(context: Context, isDarkUI: Boolean) {
        dismissDialog()
        dialog = VDialogBuilder(context)
            .setMessageWrapperRes(R.string.comment_report_description_message)
            .setDarkUI(isDarkUI)
            .setPositiveButton(R.string.comment_report_description_positive) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { dialog = null }
            .setCancelable(true)
            .show()
    }

    fun showReportDialog(
        context: Context,
        commentNo: Long,
        isDarkUI: Boolean = false,
        commentProvider: CommentProvider? = null
    ): Completable {
        dismissDialog()
        return Completable.create { emitter ->
            dialog = VDialogBuilder(context)
                .setMessageWrapperRes(R.string.comment_report_confirm_message)
                .setDarkUI(isDarkUI)
                .setPositiveButton(R.string.comment_report_confirm_positive) { dialog, _ ->
                    dialog.dismiss()
                    commentProvider?.reportComment(commentNo)
                        ?.subscribeOn(RxSchedulers.computationScheduler)
                        ?.observeOn(RxSchedulers.mainScheduler)
                        ?.subscribe({
                            if (emitter.isDisposed) return@subscribe
                            // The follow-up description dialog opens only after the report
                            // succeeds, and before completion is signalled.
                            showReportDescriptionDialog(context, isDarkUI)
                            emitter.onComplete()
                        }, {
                            if (emitter.isDisposed) return@subscribe
                            emitter.onError(it)
                        })
                        ?: emitter.onComplete()
                }
                .setNegativeButton(R.string.comment_dialog_negative) { dialog, _ -> dialog.dismiss() }
                .setOnDismissListener { dialog = null }
                .setCancelable(true)
                .show()
        }
    }
}
