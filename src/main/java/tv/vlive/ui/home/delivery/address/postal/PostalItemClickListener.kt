package tv.vlive.ui.home.delivery.address.postal

/**
 * Receives the Address of the tapped row.
 */
interface PostalItemClickListener {

    fun onItemClick(address: Address)
}
