package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model

/**
 * Empty marker type with no members.
 */
class ProductEndOfSale
