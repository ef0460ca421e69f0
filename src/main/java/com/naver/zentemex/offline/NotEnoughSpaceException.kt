package com.naver.zentemex.offline

/**
 * Both values are percentages of total storage, used only to build the message, for example "free
 * space: 5%, min: 10%".
 */
class NotEnoughSpaceException(
    freeSpacePercentage: Int,
    minFreeSpacePercentage: Int
) : RuntimeException("Not enough space. free space: $freeSpacePercentage%, min: $minFreeSpacePercentage%") {
    companion object {
        const val serialVersionUID = -7034807190645766931L
    }
}
