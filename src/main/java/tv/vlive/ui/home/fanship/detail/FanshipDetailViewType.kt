package tv.vlive.ui.home.fanship.detail

import androidx.annotation.LayoutRes
import com.naver.vapp.R

/**
 * Each row kind of the fanship detail list, tied to the layout inflated for it.
 */
enum class FanshipDetailViewType(@LayoutRes val layoutRes: Int) {
    Header(layoutRes = R.layout.item_fanship_detail_header),
    Footer(layoutRes = R.layout.item_fanship_detail_footer),
    TicketHeader(layoutRes = R.layout.item_fanship_detail_ticket_header),
    TicketAttention(layoutRes = R.layout.item_fanship_detail_attention),
    TicketInfo(layoutRes = R.layout.item_fanship_detail_ticket_info),
    Ticket(layoutRes = R.layout.item_fanship_detail_ticket),
    NoTicket(layoutRes = R.layout.item_fanship_detail_no_ticket)
}
