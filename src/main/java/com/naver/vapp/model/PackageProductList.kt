package com.naver.vapp.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates PackageProductListJsonAdapter from this class; the key must be present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class PackageProductList (
  var packageProductList : List<PackageProduct>
)
