package com.naver.vapp.ui.globaltab.more.purchased.model

/**
 * Stateless singleton with no fields, so every use refers to one shared instance.
 */
object PurchaseFanshipFooter
