package com.naver.vapp.ui.delivery.address.postal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.model.myfanship.welcomekit.Address

class PostalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: Address, postalItemClickListener: PostalItemClickListener) {
        itemView.findViewById<TextView>(R.id.streetText).text = item.newAddress
        // A missing lot address shows as blank rather than leaving the previous row's text in a
        // recycled view.
        itemView.findViewById<TextView>(R.id.lotText).text = item.oldAddress ?: ""
        itemView.findViewById<TextView>(R.id.postalText).text = item.existZipCode
        // Re-set on every bind so a recycled view reports its current item, not the one it last
        // held.
        itemView.setOnClickListener {
            postalItemClickListener.onItemClick(item)
        }
    }
}
