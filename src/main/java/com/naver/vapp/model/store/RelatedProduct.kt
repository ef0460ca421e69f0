package com.naver.vapp.model.store

import kotlin.jvm.JvmField

/**
 * Pairs a product with the user's coin state for that product.
 */
class RelatedProduct constructor(@JvmField val product: Product, @JvmField val userCoin: UserCoin)
