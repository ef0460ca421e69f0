package com.naver.vapp.ui.channeltab.writing.ordering

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.VApplication
import com.naver.vapp.databinding.ItemPostOrderingBinding
import com.naver.vapp.shared.extension.setVisibleAll
import com.naver.vapp.shared.util.StringUtils
import com.naver.vapp.ui.channeltab.writing.list.WritingItemPhoto
import com.naver.vapp.ui.channeltab.writing.list.WritingItemText
import com.naver.vapp.ui.channeltab.writing.list.WritingItemUnsupported
import com.naver.vapp.ui.channeltab.writing.list.WritingItemVideo
import com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor.BandSpanConverter
import com.xwray.groupie.Group

class PostOrderingViewHolder(
    private val binding: ItemPostOrderingBinding,
    private val onTouchIndicator: (RecyclerView.ViewHolder) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private var converter = BandSpanConverter
        .builder()
        .setContext(VApplication.getContext())
        .setEditMode(true)
        .build()

    @SuppressLint("ClickableViewAccessibility")
    fun bind(group: Group) = binding.run {
        // Views are recycled, so every content view is hidden first and only the one for this item
        // type is shown again.
        setVisibleAll(false, contentText, content, playImage, unknownLayout)
        when (group) {
            is WritingItemText -> {
                contentText.visibility = View.VISIBLE
                // Plain text is stored as escaped HTML with markup; it is unescaped and converted
                // to styled spans. Text that is already a Spannable is copied instead.
                val newText =  if (group.body.text !is Spannable) {
                    converter.convert(StringUtils.unescapeHtml(group.body.text.toString()))
                } else {
                    val text =  group.body.text as Spannable
                    SpannableString.valueOf(text)
                }
                contentText.text = newText
            }

            is WritingItemVideo -> {
                // Same source order as the list item: remote URL, then local path, then an empty
                // string.
                val imagePath = group.video.url ?: group.video.path ?: ""
                content.visibility = View.VISIBLE
                playImage.visibility = View.VISIBLE
                content.setUrl(imagePath)
            }

            is WritingItemPhoto -> {
                content.visibility = View.VISIBLE
                content.setUrl(group.photo.url)
            }

            is WritingItemUnsupported -> {
                // Unknown item types show a placeholder so they can still be moved.
                unknownLayout.visibility = View.VISIBLE
            }
        }

        // Dragging starts on ACTION_DOWN in the touch area, with no long press needed. Returning
        // true consumes the touch, so the gesture is not passed on to other views.
        touchArea.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    onTouchIndicator(this@PostOrderingViewHolder)
                    true
                }
                else -> false
            }
        }
    }
}
