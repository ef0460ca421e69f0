package com.naver.vapp.ui.error

import android.os.Bundle
import android.text.Html
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentNoFollowBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt entry point, needed for the navigator field to be injected before onViewCreated.
 */
@AndroidEntryPoint
class NoFollowShipExceptionFragment : Hilt_NoFollowShipExceptionFragment(R.layout.t3) {

    @Inject
    lateinit var navigator: Navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dataBinding as FragmentNoFollowBinding) {
            // The message string is parsed as HTML, so markup in it renders as styled text.
            val message = Html.fromHtml(getString(R.string.Iy))
            textMessage.text = message

            // Navigates by id on the global tab controller rather than this fragment's own
            // controller.
            buttonLayout.setOnClickListener {
                navigator.navigateWithType(
                    resId = R.id.ua,
                    navControllerType = NavControllerType.GLOBAL_TAB
                )
            }

            // Colours are only changed in dark theme; otherwise the layout's defaults stay.
            if (darkTheme) {
                val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme)
                rootLayout.setBackgroundColor(theme.backgroundColor)
                textMessage.setTextColor(theme.descriptionColor)
            }
        }
    }

}
