package com.naver.vapp.model.board

/**
 * Sort orders for board listings; not read by the adapters shown.
 */
enum class BoardSortType {
  LATEST,
  OLDEST,
  MOST_POPULAR,
}
