package tv.vlive.ui.home.delivery.address.postal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R

class PostalAdapter(
        private val postalList : List<Address>,
        private val postalItemClickListener: PostalItemClickListener,
        private val onLastItemVisible : () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = postalList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PostalViewHolder).bind(postalList[position], postalItemClickListener)
        // Binding the final position triggers the next-page load, so it fires each time that row
        // is rebound.
        if (position == itemCount - 1) onLastItemVisible()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return PostalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_postal, parent, false))
    }
}
