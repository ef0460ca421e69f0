package com.naver.vapp.ui.error

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.model.LanguageFilter
import com.naver.vapp.shared.api.moshi.MoshiUtil

/**
 * The language filter is sent as JSON because the arguments hold it as a plain string.
 */
class EmptyFanPostException(
    private val channelSeq: Int,
    private val channelName: String,
    private val languageFilter: LanguageFilter,
) : UIException() {
    /**
     * All three bundle keys are required by EmptyFanPostExceptionFragmentArgs.fromBundle, so none
     * may be dropped.
     */
    override fun showError(fm: FragmentManager, @IdRes errorResId: Int) {
        showErrorFragment(
            fm,
            errorResId,
            R.id.emptyFanPostExceptionFragment,
            bundleOf(
                // Stored as Long because the fragment arguments read it with getLong
                "Key_Channel_Sequence" to channelSeq.toLong(),
                "Key_Channel_Name" to channelName,
                "Key_Language_Filter" to MoshiUtil.toJson(languageFilter)
            )
        )
    }
}
