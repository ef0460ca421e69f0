package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemWelcomekitInputBinding
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.shared.util.MaxLengthCallbackInputLength
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.EmojiExcludeInputFilter
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.EnglishNumberInputFilter
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.OverseasLanguageInputFilter
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.USStateInputFilter
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel
import com.naver.vapp.ui.channeltab.my.editprofile.MaxLengthInputFilter

/**
 * One input row of the delivery form, bound to a single delivery field key; every text change is
 * written back to the view model under that key.
 */
class WelcomeKitInputItem constructor(
    private val viewModel: WelcomeKitViewModel,
    val key: WelcomeKitViewModel.DeliveryInfoKey,
    val editTextTopMarginDp: Float = 8f,
    val editTextBottomMarginDp: Float = 0f,
    val isOverseas: Boolean = false
) : SimpleBindableItem<ItemWelcomekitInputBinding>(R.layout.b9) {

    /**
     * Set in bind and read by the shared text watcher, which returns early until a binding exists.
     */
    private var viewBinding: ItemWelcomekitInputBinding? = null
    private var warningVisible: Boolean = false

    /**
     * Only stores the flag and asks for a rebind; the warning view is updated in bind.
     */
    fun setWarningVisible(visible: Boolean) {
        warningVisible = visible
        notifyChanged()
    }

    private fun initEditText(viewBinding: ItemWelcomekitInputBinding) {
        viewBinding.editText.apply {
            setHint(key.hintResId)
            inputType = key.inputType
            val filters = mutableListOf<InputFilter>()
            filters.add(EmojiExcludeInputFilter())
            // A max length of zero or less means the field has no length limit.
            if (key.maxLength > 0) {
                filters.add(MaxLengthCallbackInputLength(key.maxLength))
            }

            if (key == WelcomeKitViewModel.DeliveryInfoKey.ZIP_CODE) {
                filters.add(
                    EnglishNumberInputFilter { onOnlyEngOrNumber, filterText ->
                        if (onOnlyEngOrNumber) {
                            Toast.makeText(context, R.string.DQ, Toast.LENGTH_SHORT).show()
                        }
                        // The filter rewrites the field itself, so the text and the caret are
                        // reset to the filtered result; a null result puts the caret at zero.
                        setText(filterText)
                        setSelection(filterText?.length ?: 0)
                    }
                )
            }

            // US states get a two-character limit and a state filter; this depends on the country
            // selected at bind time, so changing the country needs a rebind to take effect.
            if (viewModel.selectedCountry.value?.countryCode == "US" && key == WelcomeKitViewModel.DeliveryInfoKey.STATE) {
                filters.add(
                    USStateInputFilter { usStateFilterText ->
                        setText(usStateFilterText)
                        setSelection(usStateFilterText?.length ?: 0)
                        Toast.makeText(context, R.string.QS, Toast.LENGTH_SHORT).show()
                    }
                )
                filters.add(
                    MaxLengthInputFilter(2) { showWarning, _ ->
                        if (showWarning) {
                            Toast.makeText(context, R.string.QS, Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            } else if (isOverseas) {
                filters.add(OverseasLanguageInputFilter { overseasFilterText ->
                    setText(overseasFilterText)
                    setSelection(overseasFilterText?.length ?: 0)
                    Toast.makeText(context, R.string.PS, Toast.LENGTH_SHORT).show()
                })
            }

            // Replaces every filter on the view, including any from the layout, so the list above
            // must be complete.
            this.filters = filters.toTypedArray()

            setOnFocusChangeListener { _, hasFocus ->
                viewBinding.clearBtn.visibility =
                    if (hasFocus && this.text.isNullOrBlank().not()) View.VISIBLE else View.GONE
                updateEllipsizeText(viewBinding.ellipsizeText, viewBinding.editText, hasFocus, key.hintResId)
            }
            // Rows are recycled, so earlier watchers are removed first; otherwise one view would
            // update several keys or the same key twice.
            (this as? WelcomeKitInputEditText)?.clearListeners()
            addTextChangedListener(textWatcher)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Clear button shows only for non-blank text while the field has focus; a null focus
            // result counts as unfocused.
            if (viewBinding == null) return
            viewBinding?.clearBtn?.visibility =
                if (s.isNullOrBlank() || viewBinding?.editText?.hasFocus()?.not() != false) View.GONE else View.VISIBLE
            viewModel.updateDeliveryInfo(key, s?.toString() ?: "")
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun setTitle(titleTv: TextView, @StringRes titleResId: Int) {
        // A negative title resource id marks a field without a title.
        if (titleResId < 0) {
            titleTv.visibility = View.GONE
            return
        }

        titleTv.visibility = View.VISIBLE
        titleTv.setText(titleResId)
    }

    private fun setEditTextValue(viewBinding: ItemWelcomekitInputBinding, key: WelcomeKitViewModel.DeliveryInfoKey) {
        viewBinding.editText.setText(viewModel.getFieldValue(key))
    }


    private fun applyEditMargins(viewBinding: ItemWelcomekitInputBinding, topMargin: Float, bottomMargin: Float) {
        (viewBinding.editLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = DimenCalculator.dpToPxCached(topMargin)
            viewBinding.editLayout.layoutParams = this
            // The bottom spacer is only ever made visible here, never hidden again, so a recycled
            // view keeps an earlier visibility.
            if (bottomMargin > 0) {
                viewBinding.bottomMargin.visibility = View.VISIBLE
            }
        }
    }

    /**
     * While unfocused, a read-only label shows the text, or the hint if blank, with a dimmed color
     * for the hint; it hides while editing.
     */
    private fun updateEllipsizeText(ellipsizeTv: TextView, editText: EditText, hasFocus: Boolean, @StringRes hintResId: Int) {
        if (!hasFocus) {
            val text = editText.text

            if (text.isBlank()) {
                ellipsizeTv.setText(hintResId)
            } else {
                ellipsizeTv.text = text
            }

            ellipsizeTv.setTextColor(ContextCompat.getColor(ellipsizeTv.context, if (text.isBlank()) R.color.ia else R.color.V9))
            // Moves the caret back to the start so the unfocused field shows the beginning of long
            // text.
            editText.setSelection(0)
        }
        ellipsizeTv.visibility = if (hasFocus) View.GONE else View.VISIBLE
    }

    private fun updateWarningVisibility(warningTv: TextView) {
        warningTv.visibility = if (warningVisible) View.VISIBLE else View.GONE
    }

    override fun bind(viewBinding: ItemWelcomekitInputBinding, position: Int) {
        this.viewBinding = viewBinding
        setTitle(viewBinding.titleText, key.titleResId)
        applyEditMargins(viewBinding, editTextTopMarginDp, editTextBottomMarginDp)
        initEditText(viewBinding)

        // Zero means the field has no warning text; the previous warning text stays on a recycled
        // view.
        if (key.warningResId > 0) {
            viewBinding.warningText.setText(key.warningResId)
        }

        viewBinding.clearBtn.setOnClickListener {
            viewBinding.editText.text?.clear()
        }

        // The value is set after the watcher is attached, so this write also reaches
        // updateDeliveryInfo with the stored value.
        setEditTextValue(viewBinding, key)
        updateEllipsizeText(viewBinding.ellipsizeText, viewBinding.editText, false, key.hintResId)
        updateWarningVisibility(viewBinding.warningText)
        super.bind(viewBinding, position)
    }
}
