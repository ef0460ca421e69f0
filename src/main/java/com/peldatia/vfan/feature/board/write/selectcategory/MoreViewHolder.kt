package com.peldatia.vfan.feature.board.write.selectcategory

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldatia.vfan.feature.board.write.selectcategory.model.BaseCategorySelectItem
import com.peldatia.vfan.feature.board.write.selectcategory.model.MoreItem
import com.naver.vapp.R

class MoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private const val expandedRotation = 0f
        private const val collapsedRotation = 180f
    }

    fun bind(item: BaseCategorySelectItem, loadMoreCategory: (MoreItem, Int) -> Unit) {
        // Any other item type is ignored, leaving the recycled holder's old text and listener in
        // place.
        if (item !is MoreItem) return
        with(item) {
            itemView.findViewById<TextView>(R.id.moreTv).setText(if (isMore) R.string.list_more else R.string.collapse)
            itemView.findViewById<ImageView>(R.id.moreIv).rotation = if (isMore) expandedRotation else collapsedRotation
            // adapterPosition is read when the click happens, not at bind, so the callback gets
            // the current position after items shift.
            itemView.setOnClickListener { loadMoreCategory.invoke(item, adapterPosition) }
        }
    }

}
