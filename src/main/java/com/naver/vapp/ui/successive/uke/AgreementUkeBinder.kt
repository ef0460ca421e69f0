package com.naver.vapp.ui.successive.uke

import android.text.TextUtils
import android.view.View
import com.naver.support.zenrorex.UkeViewModel
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.successive.uke.model.AgreementItem
import com.naver.vapp.ui.web.WebViewFragment
import java.util.Date

open class AgreementUkeBinder : UkeViewModel<AgreementItem>() {
    open val isChecked: Boolean
    get() = model().isChecked

    /**
     * An UNKNOWN type yields an empty label instead of looking up its string resource.
     */
    val agreementTypeName: String
    get() = if (model().type == AgreementItem.AgreementType.UNKNOWN) "" else context().getString(model().type.stringRes)

    val agreementTitle
    get() = "${context().getString(model().type.stringRes)} ${context().getString(R.string.Y0)}"

    open val agreedDateText: String
    get() =
            if (TextUtils.isEmpty(model().agreedAt)) {
                ""
            } else {
                // agreedAt is read first as epoch milliseconds; when it is not numeric it is
                // parsed as a dotted date-time with seconds.
                val date = model().agreedAt.toLongOrNull()?.let { Date(it) } ?: TimeUtils.parseDotDateTimeSeconds(model().agreedAt)
                TimeUtils.getFanshipDateText(context(), date)
            }

    /**
     * Opens the agreement's URL in a web view titled with the agreement type's name.
     */
    open fun onAgreementClick(v: View?) {
            val url = model().url
            val args = WebViewFragment.createArgumentsWithTitle(
                url,
                context().getString(
                        model()
                                .type
                                .stringRes
                )
            )
            // Navigation is skipped when the navigator has no controller.
            getNavigator(model().fragment)
                    .mainController
                    ?.safeNavigate2(
                            R.id.D60,
                            args
                    )
        }
}
