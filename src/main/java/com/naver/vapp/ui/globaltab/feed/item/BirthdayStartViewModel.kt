package com.naver.vapp.ui.globaltab.feed.item

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.naver.vapp.model.feed.BirthdayStarProfileModel
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.getScreenWidth
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class BirthdayStartViewModel(
    private val model: BirthdayStarProfileModel,

    @ColorInt
    private val backgroundColor: Int,

    @DrawableRes
    private val hatIconRes: Int,

    private val callback: (BirthdayStarProfileModel) -> Unit) {

    /**
     * Computed once at construction; later changes to the model's birthday are not reflected.
     */
    private val birthdayText = formatBirthday()

    private val officialName = model.profile.officialName

    /**
     * Converts "MM-dd" to "MM.dd.", e.g. "03-07" becomes "03.07."; unparseable or null input gives
     * "".
     */
    private fun formatBirthday(): String {
        val oldFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        val date = try {
            oldFormat.parse(model.profile.birthday)
        } catch (e: Exception) {
            null
        }

        return date?.run {
            val newFormat = SimpleDateFormat("MM.dd.", Locale.getDefault())
            newFormat.format(date)
        } ?: ""
    }

    fun getBackgroundColor() = backgroundColor

    fun getBirthdayText() = birthdayText

    fun getCallback() = callback

    fun getHatIconRes(): Int {
        return hatIconRes
    }

    fun getModel(): BirthdayStarProfileModel {
        return model
    }

    fun getContentWidth(): Int {
        // Screen width minus 30dp, e.g. 1080px at density 3 gives 1080 - 90 = 990px.
        return getScreenWidth() - 30.dpToPxInt()
    }

    fun getOfficialName() = officialName

    fun getProfileImageUrl() = model.profile.profileImageUrl

    fun invokeCallback() {
        callback(model)
    }
}
