package com.naver.vapp.ui.mediaviewer

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.playback.nplayer.VideoViewerView
import com.naver.vapp.base.playback.nplayer.VideoViewerViewHolder
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.VfanViewPhotoViewerBinding
import com.naver.vapp.databinding.VfanViewVideoViewerBinding
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.ui.mediaviewer.photo.PhotoViewerViewHolder

class MediaViewerAdapter(
    private val items: List<FeedPreview>,
    private var autoPlay: Boolean,
    private val channelSeq: Int,
    private val bottomSheetView: VBottomSheetDialogFragment,
    private val playingControlVisibilityChangedListener: VideoViewerView.OnPlayingControlVisibilityChangedListener,
    private val onClickImage: (isZoomed: Boolean) -> Unit,
    private val getCurrentPosition: () -> Int,
    private val controlLayoutMarginBottom: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One-shot flag, so autoplay fires for one bind only per adapter, not on every rebind.
     */
    private var hasAutoPlayed = false

    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_PHOTO = 1
    }

    /**
     * Has a side effect: the first true result consumes the autoplay, so call it only when binding
     * the video.
     */
    private fun shouldAutoPlay(position: Int): Boolean {
        // Only the page currently shown may autoplay; offscreen pages bound in advance never
        // start.
        return if (position == getCurrentPosition() && autoPlay && !hasAutoPlayed) {
            hasAutoPlayed = true
            true
        } else {
            false
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isVideo) {
            TYPE_VIDEO
        } else {
            TYPE_PHOTO
        }
    }

    /**
     * View type is recomputed from the item, so the cast matches the holder made in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_VIDEO) {
            val videoHolder = holder as VideoViewerViewHolder
            videoHolder.bind(
                items[position],
                channelSeq,
                shouldAutoPlay(position),
                bottomSheetView,
                playingControlVisibilityChangedListener,
                controlLayoutMarginBottom
            )
        } else {
            val photoHolder = holder as PhotoViewerViewHolder
            photoHolder.bind(items[position], onClickImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_VIDEO) {
            DataBindingUtil.inflate<VfanViewVideoViewerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.Pd,
                parent,
                false
            ).apply {
                // Stops the parent (such as a pager) from stealing horizontal drags while seeking;
                // released on ACTION_UP. An ACTION_CANCEL is not handled and leaves the disallow
                // flag set.
                seekbar.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // Forwards the event to the seek bar itself, then returns true so it is
                    // consumed.
                    v.onTouchEvent(event)

                    true
                }
                thumbnailIv.scaleType = ImageView.ScaleType.CENTER_CROP
            }.let {
                VideoViewerViewHolder(it)
            }
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.Fd, parent, false)
            val binding = VfanViewPhotoViewerBinding.bind(view)
            PhotoViewerViewHolder(binding)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only holders that implement the listener get notified; others are recycled without
        // cleanup.
        if (holder is MediaViewerRecycledListener) {
            holder.onRecycled()
        }

        super.onViewRecycled(holder)
    }
}
