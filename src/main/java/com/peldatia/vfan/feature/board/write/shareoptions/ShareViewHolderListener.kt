package com.peldatia.vfan.feature.board.write.shareoptions

import com.peldatia.vfan.feature.board.write.entity.shareoption.RadioCountryShareOptionItem
import com.peldatia.vfan.feature.board.write.service.PostingObject

/**
 * Callbacks from share option view holders back to the screen that owns the posting.
 */
interface ShareViewHolderListener {

    /**
     * The posting whose share options the holders read and change.
     */
    val postingObject: PostingObject

    /**
     * Called when option is selected or unselected.
     *
     * @param options Option items current displayed
     * @return Summarized option string
     */
    fun summarize(options: List<String>): String

    /**
     * Called when user tries to change option.
     *
     * @param checked  Checked state of the option
     * @param position Position where event has occurred
     * @return Toggle event should be proceeded or not.
     */
    fun canToggle(checked: Boolean, position: Int): Boolean

    /**
     * Called when option checked or unchecked
     *
     * @param checked  Currently checked or not.
     * @param position position where event has done
     */
    fun setOptionChecked(checked: Boolean, position: Int)

    /**
     * Called when a country is selected
     *
     * @param country  Selected country item
     * @param position Position of the selected country item
     */
    fun onCountrySelected(country: RadioCountryShareOptionItem?, position: Int)
}
