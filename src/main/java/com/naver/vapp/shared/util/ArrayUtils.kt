package com.naver.vapp.shared.util

object ArrayUtils {
  const val NOT_FOUND = -1

  @JvmStatic
  fun indexOf(array: Array<Boolean>?, targetValue: Boolean, startIndex: Int): Int {
      if (array.isNullOrEmpty()) return NOT_FOUND
      // A negative start is clamped to 0; a start at or past the end yields NOT_FOUND.
      for (i in maxOf(startIndex, 0) until array.size) {
          if (targetValue == array[i]) {
              return i
          }
      }
      return NOT_FOUND
  }
}
