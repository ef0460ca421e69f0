package com.naver.vapp.ui.channeltab.writing

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.ui.channeltab.writing.service.PostingObject
import com.naver.vapp.ui.channeltab.writing.service.PostingType

/**
 * Needs a PostingObject, so it cannot be inflated from XML with the standard view constructors.
 */
@SuppressLint("ViewConstructor")
class ShareOptionsDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    postingObject: PostingObject,
    private val isEditMode: Boolean = false
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @SuppressLint("InflateParams")
    private val contentView = LayoutInflater.from(context).inflate(R.layout.g1, this, true)

    init {
        bindPosting(postingObject)
    }

    private fun updateCountryLists(posting: PostingObject) {
        val tvIncludedCountriesTitle: View = contentView.findViewById(R.id.K10)
        val tvIncludedCountries = contentView.findViewById<TextView>(R.id.J10)
        val tvExcludedCountriesTitle: View = contentView.findViewById(R.id.n10)
        val tvExcludedCountries = contentView.findViewById<TextView>(R.id.m10)
        // Null and empty lists are treated alike; the excluded row is left at its layout
        // visibility.
        if (posting.includedCountries.isNullOrEmpty() &&
            posting.excludedCountries.isNullOrEmpty()
        ) {
            // With no country restriction the included-countries row keeps its layout text
            tvIncludedCountries.visibility = VISIBLE
            tvIncludedCountriesTitle.visibility = VISIBLE
        } else {
            // Both rows can be shown when both lists are non-empty.
            if (!posting.includedCountries.isNullOrEmpty()) {
                tvIncludedCountries.visibility = VISIBLE
                tvIncludedCountriesTitle.visibility = VISIBLE
                showCountries(tvIncludedCountries, posting.includedCountries)
            }
            if (!posting.excludedCountries.isNullOrEmpty()) {
                tvExcludedCountries.visibility = VISIBLE
                tvExcludedCountriesTitle.visibility = VISIBLE
                showCountries(tvExcludedCountries, posting.excludedCountries)
            }
        }
    }

    /**
     * Runs once from init; changing the posting later needs a new view.
     */
    private fun bindPosting(posting: PostingObject) {
        setAllowedUser(posting)
        updateCountryLists(posting)
        makeNoticeCheck(posting)
        invalidate()
        if (isEditMode) {
            // Edit mode only replaces the text of this view; its click handling is set separately.
            contentView.findViewById<TextView>(R.id.U30).setText(R.string.k00)
        }
    }

    private fun makeNoticeCheck(posting: PostingObject) {
        val vNoticeCheckToggle: ViewGroup = contentView.findViewById(R.id.Jv)
        val ivNoticeCheck: ImageView = contentView.findViewById(R.id.yt)
        val tvNoticeCheck: TextView = contentView.findViewById(R.id.o20)

        // The toggle is visible only when creating a post, yet notificationSending is still set to
        // true for every posting type.
        vNoticeCheckToggle.visibility = if (posting.postingType == PostingType.CREATE_POST) View.VISIBLE else View.GONE
        // Starts checked, so a posting is marked to send a notification unless the user unchecks
        // it.
        ivNoticeCheck.isActivated = true
        updateNoticeCheck(posting, tvNoticeCheck, true)

        vNoticeCheckToggle.setOnClickListener {
            // The activated state of the icon is the single source for the checkbox value.
            ivNoticeCheck.isActivated = !ivNoticeCheck.isActivated
            if (ivNoticeCheck.isActivated) {
                updateNoticeCheck(posting, tvNoticeCheck, true)
            } else {
                updateNoticeCheck(posting, tvNoticeCheck, false)
            }
        }
    }

    private fun showCountries(targetTextView: TextView, countryList: List<String?>?) {
        if (countryList == null || countryList.isEmpty()) {
            return
        } else if (countryList.size > 1) {
            val str: String = context.getString(R.string.i00, countryList[0], countryList.size - 1)
            targetTextView.text = str
        } else {
            targetTextView.text = countryList[0]
        }
    }

    private fun updateNoticeCheck(posting: PostingObject, tvNoticeCheck: TextView, sendAlert: Boolean) {
        if (sendAlert) {
            tvNoticeCheck.setTextColor(ContextCompat.getColor(context, R.color.nc))
        } else {
            tvNoticeCheck.setTextColor(ContextCompat.getColor(context, R.color.V9))
        }
        // Writes straight into the shared posting object, so the choice persists after this view
        // is gone.
        posting.notificationSending = sendAlert
    }

    private fun setAllowedUser(posting: PostingObject) {
        val allowedUser: TextView = contentView.findViewById(R.id.ZZ)
        // Throws if the posting has no board.
        allowedUser.text = posting.board!!.readAllowedLabel
    }

    fun setOnClickListeners(onCancel: () -> Unit, onConfirm: () -> Unit) {
        contentView.findViewById<TextView>(R.id.v00).setOnClickListener { onCancel() }
        contentView.findViewById<TextView>(R.id.O00).setOnClickListener { onConfirm() }
    }
}
