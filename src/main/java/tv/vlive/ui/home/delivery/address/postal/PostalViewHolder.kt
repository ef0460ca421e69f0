package tv.vlive.ui.home.delivery.address.postal

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.naver.vapp.R

class PostalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: Address, postalItemClickListener: PostalItemClickListener) {
        itemView.findViewById<TextView>(R.id.streetText).text = item.newAddress
        // A missing lot address shows as an empty line instead of the previous text, since
        // recycled views keep the old value.
        itemView.findViewById<TextView>(R.id.lotText).text = item.oldAddress ?: ""
        itemView.findViewById<TextView>(R.id.postalText).text = item.existZipCode
        itemView.setOnClickListener {
            postalItemClickListener.onItemClick(item)
        }
    }
}
