package com.naver.vapp.ui.error

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentCommonErrorBinding

/**
 * Builds on CommonErrorFragment and then overrides the text styling.
 */
class NoHistoryChatExceptionFragment : CommonErrorFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the base inflates FragmentCommonErrorBinding and throws otherwise.
        with(dataBinding as FragmentCommonErrorBinding) {
            descText.setTextColor(ContextCompat.getColor(view.context, R.color.Ll))
            // Size is given in dip, so it scales with density but not with the user's font
            // setting.
            descText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            descText.setText(R.string.L9)
            actionTextView.visibility = View.GONE
        }
    }

}
