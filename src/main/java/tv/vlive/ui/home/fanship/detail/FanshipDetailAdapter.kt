package tv.vlive.ui.home.fanship.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.vlive.uisupport.extensions.bindingInflate
import tv.vlive.ui.home.fanship.detail.viewholder.FanshipDetailAttentionHolder
import tv.vlive.ui.home.fanship.detail.viewholder.FanshipDetailBaseHolder
import tv.vlive.ui.home.fanship.detail.viewholder.FanshipDetailFooterHolder
import tv.vlive.ui.home.fanship.detail.viewholder.FanshipDetailHeaderHolder
import tv.vlive.ui.home.fanship.detail.viewholder.FanshipDetailNoTicketHolder
import tv.vlive.ui.home.fanship.detail.viewholder.FanshipDetailTicketHeaderHolder
import tv.vlive.ui.home.fanship.detail.viewholder.FanshipDetailTicketHolder
import tv.vlive.ui.home.fanship.detail.viewholder.FanshipDetailTicketInfoHolder

class FanshipDetailAdapter(private val requestScroll: (Int) -> Unit) :
    RecyclerView.Adapter<FanshipDetailBaseHolder>() {

    private val items = mutableListOf<FanshipItem>()

    /**
     * Replaces the whole list and refreshes every row, so a caller passing an empty list clears
     * the screen.
     */
    fun setItems(newItems: List<FanshipItem>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, so reordering FanshipDetailViewType entries changes
        // type ids; onCreateViewHolder maps them back by the same ordinal.
        return items[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FanshipDetailBaseHolder {
        // Inverse of getItemViewType: indexing values() by ordinal recovers the enum entry.
        val type = FanshipDetailViewType.values()[viewType]
        return createHolder(type, parent, requestScroll)
    }

    override fun onBindViewHolder(holder: FanshipDetailBaseHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The cast to T is unchecked: T is inferred from the call site's return type, here
     * FanshipDetailBaseHolder, so every branch must produce a subclass of it.
     */
    private inline fun <reified T: FanshipDetailBaseHolder>createHolder(type: FanshipDetailViewType, group: ViewGroup, noinline function: (Int) -> Unit): T {
        return when (type) {
            FanshipDetailViewType.Header -> {
                FanshipDetailHeaderHolder(group.bindingInflate(type.layoutRes))
            }
            FanshipDetailViewType.TicketHeader -> {
                FanshipDetailTicketHeaderHolder(group.bindingInflate(type.layoutRes))
            }
            FanshipDetailViewType.Ticket -> {
                FanshipDetailTicketHolder(group.bindingInflate(type.layoutRes))
            }
            FanshipDetailViewType.TicketAttention -> {
                FanshipDetailAttentionHolder(group.bindingInflate(type.layoutRes))
            }
            FanshipDetailViewType.TicketInfo -> {
                // Only the ticket info holder receives the scroll callback; other holders get
                // none.
                FanshipDetailTicketInfoHolder(group.bindingInflate(type.layoutRes), function)
            }
            FanshipDetailViewType.Footer -> {
                FanshipDetailFooterHolder(group.bindingInflate(type.layoutRes))
            }
            FanshipDetailViewType.NoTicket -> {
                FanshipDetailNoTicketHolder(group.bindingInflate(type.layoutRes))
            }
        } as T
    }
}
