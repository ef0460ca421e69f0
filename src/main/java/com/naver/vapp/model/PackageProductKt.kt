@file:JvmName("PackageProductKt")

package com.naver.vapp.model

/**
 * Matches ignoring case, so "ab1" and "AB1" select the same product.
 */
fun PackageProduct.isChecked(selectedProductId: String) : Boolean {
  return selectedProductId.equals(packageProductId, ignoreCase = true)
}
