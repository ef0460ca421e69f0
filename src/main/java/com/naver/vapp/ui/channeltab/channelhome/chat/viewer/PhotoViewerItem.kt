package com.naver.vapp.ui.channeltab.channelhome.chat.viewer

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.naver.vapp.R
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.base.util.findActivity
import com.naver.vapp.base.util.permission.OnRequestPermissionListener
import com.naver.vapp.base.util.permission.PermissionGroup
import com.naver.vapp.base.util.permission.PermissionManager
import com.naver.vapp.databinding.ItemPhotoViewerBinding
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.mediaviewer.download.DownloadItem
import com.naver.vapp.ui.mediaviewer.download.DownloadItemType
import com.naver.vapp.ui.mediaviewer.download.DownloadService
import com.naver.vapp.ui.post.common.model.ThumbnailType
import com.naver.vapp.ui.post.util.ThumbnailUrlHelper
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One page of the chat photo viewer. A validity check for the attachment decides whether the photo
 * or a removed-image message is shown.
 */
class PhotoViewerItem(
    val item: ChatAttachment,
    private val viewModel: ChatPhotoViewerViewModel,
    private val statusBarHeight: Int,
    private val onClick: (Boolean) -> Unit,
) : BindableItem<ItemPhotoViewerBinding>() {

    /**
     * Set in bind and cleared in unbind. Async results only touch the views while this is true, so a
     * late callback cannot write into a binding that was cleared.
     */
    private var bound = false
    /** The pending validity check for the current binding, disposed in unbind. */
    private var validityCheck: Disposable? = null
    /**
     * Starts true, so the photo is drawn at once while the check runs. Once it turns false, later
     * binds skip the check and show the removed message.
     */
    private var available = true

    override fun getLayout(): Int {
        return R.layout.H7
    }

    override fun initializeViewBinding(view: View): ItemPhotoViewerBinding {
        return ItemPhotoViewerBinding.bind(view)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemPhotoViewerBinding>) {
        bound = false
        validityCheck?.dispose()
        validityCheck = null
        super.unbind(viewHolder)
    }

    override fun bind(viewBinding: ItemPhotoViewerBinding, position: Int) {
        bound = true
        // Pushes the author and date overlay below the status bar so it is not drawn under it.
        viewBinding.imageInfoLayout.setPadding(0, statusBarHeight, 0, 0)

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            val message: String = viewBinding.getContext().getString(R.string.Ty)
            showMessage(viewBinding, message)
            return
        }

        if (!available) {
            bindContent(viewBinding)
        } else {
            // The photo is drawn at once with the current flag. When the result arrives, the
            // content is bound again with the answer.
            validityCheck = viewModel.checkIsValidImage(item.attachmentId)
                .subscribe(Consumer<Boolean> { it ->
                    available = it
                    if (bound) {
                        bindContent(
                            viewBinding
                        )
                    }
                    return@Consumer
                }, Consumer<Throwable> {
                    // A failed check counts as available, so a network error never hides a photo
                    // as removed.
                    available = true
                    if (bound) {
                        bindContent(
                            viewBinding
                        )
                    }
                    return@Consumer
                })
            // Runs before the subscription result in the normal async case. If the source emits
            // synchronously, bindContent runs twice.
            bindContent(viewBinding)
        }
    }

    private fun bindContent(viewBinding: ItemPhotoViewerBinding) {
        viewBinding.removedImageText.visibility = if (available) View.GONE else View.VISIBLE

        if (available) {
            bindPhoto(viewBinding, item, onClick)
            viewBinding.downloadButton.setOnClickListener {
                downloadPhoto(item, viewBinding.getContext())
            }
            viewBinding.authorText.text = item.writer?.nickname
            // Locale.US keeps the digits ASCII in every locale. createdAt is taken as epoch
            // milliseconds, for example 0 gives 1970.01.01.
            viewBinding.dateText.text =
                SimpleDateFormat("yyyy.MM.dd", Locale.US).format(Date(item.createdAt))
        } else {
            viewBinding.removedImageText.text = viewBinding.getContext().getString(R.string.da)
        }
    }

    private fun bindPhoto(
        viewBinding: ItemPhotoViewerBinding,
        attachment: FeedPreview,
        onClick: (Boolean) -> Unit,
    ) {
        // A missing URL or a size of zero or less shows the load-error message, and no request is
        // made.
        if (TextUtils.isEmpty(attachment.url) || attachment.width <= 0 || attachment.height <= 0) {
            val message: String = viewBinding.getContext().getString(R.string.QV)
            showMessage(viewBinding, message)
            return
        }

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            val message = viewBinding.getContext().getString(R.string.Ty)
            showMessage(viewBinding, message)
            return
        }

        showProgress(viewBinding)

        // Safe to assert non-null because an empty or null URL already returned above.
        val photoUrl: String = attachment.url!!
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .priority(Priority.NORMAL)
            .downsample(DownsampleStrategy.CENTER_OUTSIDE)
        val isGif = isGifPath(photoUrl)

        viewBinding.gifView.visibility = if (isGif) View.VISIBLE else View.GONE

        loadImage(viewBinding, attachment, options, isGif)

        viewBinding.scalableImage.setOnClickListener {
            // Tapping toggles the selected state, tells the caller the new state, and hides the
            // overlay while selected.
            viewBinding.root.isSelected = !viewBinding.root.isSelected
            onClick.invoke(viewBinding.root.isSelected)
            viewBinding.imageInfoLayout.visibility =
                if (viewBinding.root.isSelected) View.GONE else View.VISIBLE
        }

        hideRemovedMessage(viewBinding)
    }

    private fun isGifPath(path: String): Boolean {
        // Matches ".gif" anywhere in the URL, query included. Only all-lower or all-upper case is
        // matched.
        return path.contains(gifSuffixLower) || path.contains(gifSuffixUpper)
    }

    private fun loadImage(
        viewBinding: ItemPhotoViewerBinding,
        attachment: FeedPreview,
        options: RequestOptions,
        isGif: Boolean,
    ): ViewTarget<ImageView, Drawable> {
        // Uses the application context, so the request is not tied to an activity's lifecycle.
        return Glide
            .with(viewBinding.getContext().applicationContext)
            .load(
                ThumbnailUrlHelper.appendThumbnailType(
                    attachment.url,
                    ThumbnailType.PHOTO_MEDIUM
                )
            )
            .apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    viewBinding.imageInfoLayout.visibility = View.GONE
                    showMessage(viewBinding, viewBinding.getContext().getString(R.string.QV))
                    hideProgress(viewBinding)
                    // Returning false lets Glide still apply its own failure handling to the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    hideProgress(viewBinding)
                    viewBinding.imageInfoLayout.visibility = View.VISIBLE
                    if (isGif) {
                        adjustGifPosition(viewBinding, resource)
                    }
                    // Returning false lets Glide still set the drawable on the view.
                    return false
                }
            })
            .into(viewBinding.scalableImage)
    }

    // 뷰에 맞춰 표시된 이미지의 왼쪽 아래에 Gif 아이콘을 배치.
    private fun adjustGifPosition(
        viewBinding: ItemPhotoViewerBinding,
        resource: Drawable,
    ) {
        val resourceWidth = resource.toBitmap().width.toFloat()
        val resourceHeight = resource.toBitmap().height.toFloat()
        val viewWidth = viewBinding.scalableImage.width.toFloat()
        val viewHeight = viewBinding.scalableImage.height.toFloat()
        // The larger ratio is the axis the image was fitted to. Example: a 1000x500 image in a
        // 1000x1000 view gives ratioX 1 and ratioY 0.5, so the width fits. The shown height is
        // 500, so the image bottom sits at 500 + 250 = 750 and the icon goes at 750 - 26dp.
        val ratioX = resourceWidth / viewWidth
        val ratioY = resourceHeight / viewHeight
        if (ratioX > ratioY) {
            // 이미지가 뷰의 가로폭에 맞춰진 경우
            viewBinding.gifView.x = 8.dpToPxInt().toFloat()
            viewBinding.gifView.y =
                viewBinding.scalableImage.height / 2f + resourceHeight / ratioX / 2 - 26.dpToPxInt()
        } else {
            // 이미지가 뷰의 세로높이에 맞춰진 경우
            viewBinding.gifView.x =
                8.dpToPxInt() + (viewBinding.scalableImage.width - resourceWidth / ratioY) / 2f
            viewBinding.gifView.y = viewBinding.scalableImage.height - 26.dpToPxInt().toFloat()
        }
    }

    private fun showMessage(viewBinding: ItemPhotoViewerBinding, message: String): TextView {
        // Any message replaces the overlay, so author, date and download are hidden with it.
        viewBinding.imageInfoLayout.visibility = View.GONE
        return viewBinding.removedImageText.apply {
            visibility = View.VISIBLE
            text = message
        }
    }

    private fun hideRemovedMessage(viewBinding: ItemPhotoViewerBinding) {
        viewBinding.removedImageText.visibility = View.GONE
    }

    private fun showProgress(viewBinding: ItemPhotoViewerBinding): ProgressBar {
        return viewBinding.progressBar.apply {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.h0))
            visibility = View.VISIBLE
        }
    }

    private fun hideProgress(viewBinding: ItemPhotoViewerBinding): ProgressBar {
        return viewBinding.progressBar.apply {
            clearAnimation()
            visibility = View.GONE
        }
    }

    private fun downloadPhoto(photo: FeedPreview?, context: Context) {
        if (photo == null) {
            Toast.makeText(context, R.string.DU, Toast.LENGTH_SHORT).show()
            return
        } else {
            // A null URL becomes empty and then gets the same toast as a null photo.
            val downloadURL: String = photo.url ?: ""
            if (TextUtils.isEmpty(downloadURL)) {
                Toast.makeText(context, R.string.DU, Toast.LENGTH_SHORT).show()
                return
            }
            // With no activity behind the context, nothing happens and no message is shown.
            context.findActivity()?.let {
                PermissionManager.requestPermissionsIfNeeded(
                    it,
                    PermissionGroup.Album,
                    object : OnRequestPermissionListener {
                        // Runs only after the album permission flow completes. The download itself
                        // is handed to DownloadService through this action and extra.
                        override fun onRequestCompleted() {
                            // DownloadService 로 다운로드 처리.
                            val downLoadItem = DownloadItem(DownloadItemType.PHOTO, downloadURL)
                            val intent = Intent(context, DownloadService::class.java).apply {
                                action = "com.peldatia.vfan.DownloadService.INTENT_FILTER_ACTION_DOWNLOAD_START"
                                putExtra(
                                    "download_item",
                                    downLoadItem
                                )
                            }
                            context.startService(intent)
                        }
                    })
            }
        }
    }

    companion object {
        private const val gifSuffixLower = ".gif"
        private const val gifSuffixUpper = ".GIF"
    }
}
