package com.naver.vapp.ui.delivery.address.postal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.model.myfanship.welcomekit.Address

/**
 * The list is read live, so items appended to it need a matching notify call before they show.
 */
class PostalAdapter(
    private val postalList: List<Address>,
    private val postalItemClickListener: PostalItemClickListener,
    private val onLastItemVisible: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return postalList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as PostalViewHolder).bind(postalList[position], postalItemClickListener)
        // Binding the last row acts as the trigger for paging; it fires again whenever that row is
        // rebound, so the callee must tolerate repeat calls.
        if (position == itemCount - 1) {
            onLastItemVisible.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return PostalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_postal, parent, false))
    }
}
