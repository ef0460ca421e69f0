package com.naver.vapp.ui.channeltab.channelhome.board.content.item

/**
 * Declaration order sets the cycle of row layouts, so reordering the entries changes the sequence.
 */
enum class BoardPhotoItemType {
    LEFT_HIGHLIGHTED,
    FLAT_1,
    FLAT_2,
    RIGHT_HIGHLIGHTED,
    FLAT_3,
    FLAT_4;

    fun nextType(): BoardPhotoItemType {
        val allValues = values()
        // Wraps around, so FLAT_4 is followed by LEFT_HIGHLIGHTED.
        return allValues[(this.ordinal + 1) % allValues.size]
    }
}
