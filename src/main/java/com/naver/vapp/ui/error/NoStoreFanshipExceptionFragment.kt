package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentErrorFanshipBinding

class NoStoreFanshipExceptionFragment : BaseUIExceptionFragment(R.layout.l2) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = dataBinding as FragmentErrorFanshipBinding
        // Both dimensions are set to fill the parent, replacing whatever params the root had.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        binding.root.layoutParams = params
        binding.titleText.visibility = View.GONE
        val text = getString(R.string.hz)
        binding.contentText.text = text
        binding.button.visibility = View.GONE
        // Only the dark theme repaints the root and text; otherwise the layout colours stay.
        if (darkTheme) {
            // The third argument is passed as true for this screen.
            val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme, true)
            binding.root.setBackgroundColor(theme.backgroundColor)
            binding.contentText.setTextColor(theme.descriptionColor)
        }
    }
}
