package com.naver.vapp.ui.delivery.address.postal

import com.naver.vapp.model.myfanship.welcomekit.Address

/**
 * Called with the address whose row was tapped.
 */
interface PostalItemClickListener {

    fun onItemClick(item: Address)
}
