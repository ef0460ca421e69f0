@file:JvmName("AuthVideoKt")

package com.naver.vapp.model.v.common

/**
 * The product id comparison ignores case, so "ABC" selects "abc".
 */
fun AuthVideo.isChecked(selectedProductId: String) = selectedProductId.equals(packageProductId, ignoreCase = true)
