package com.naver.vapp.base.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.naver.vapp.R
import com.naver.vapp.databinding.DialogNoticePopupBinding
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * Every callback runs with this dialog as receiver, so it can call dismiss() itself; no button
 * dismisses the dialog on its own.
 */
class NoticePopupDialog private constructor(
    private val title: String,
    private val description: String,
    private val firstButtonText: String?,
    private val onFirstClick: (NoticePopupDialog.() -> Unit)? = null,
    private val secondButtonText: String? = null,
    private val onSecondClick: (NoticePopupDialog.() -> Unit)? = null,
    private val canCanceledOnTouchOutside: Boolean = false,
    private val canCanceledOnBackPressed: Boolean = true,
    private val onCancel: (NoticePopupDialog.() -> Unit)? = null
) : DialogFragment() {
    companion object {
        @JvmStatic
        fun create(
            title: String,
            description: String,
            firstButtonText: String?,
            onFirstClick: (NoticePopupDialog.() -> Unit)? = null,
            secondButtonText: String? = null,
            onSecondClick: (NoticePopupDialog.() -> Unit)? = null,
            canCanceledOnTouchOutside: Boolean = false,
            canCanceledOnBackPressed: Boolean = true,
            onCancel: (NoticePopupDialog.() -> Unit)? = null
        ) =
            NoticePopupDialog(
                title = title,
                description = description,
                firstButtonText = firstButtonText,
                onFirstClick = onFirstClick,
                secondButtonText = secondButtonText,
                onSecondClick = onSecondClick,
                canCanceledOnTouchOutside = canCanceledOnTouchOutside,
                canCanceledOnBackPressed = canCanceledOnBackPressed,
                onCancel = onCancel
            )
    }

    private lateinit var binding: DialogNoticePopupBinding

    /** Used by the fragment manager to recreate the dialog; texts and callbacks are not saved. */
    constructor() : this("", "", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost its texts and callbacks, so it closes instead of showing blank.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke(this)
    }

    override fun getTheme() = R.style.W9

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Back press cancels when either flag is set, so a dialog that only allows
                // outside-touch cancel still closes on back. When neither is set, back is
                // swallowed.
                if (canCanceledOnTouchOutside or canCanceledOnBackPressed) {
                    // onCancel runs here before the dismissal, and can run again through
                    // onCancel(DialogInterface) when the cancel reaches the fragment.
                    onCancel?.invoke(this@NoticePopupDialog)
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE) //remove title bar
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //set transparent background
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setCanceledOnTouchOutside(canCanceledOnTouchOutside)
        }
        dialog?.setOnShowListener {
            // Only when the description overflows and can scroll down are the margins shifted: 1dp
            // more above the text, 10dp less above the first button.
            if (binding.tvDescription.canScrollVertically(1)) {
                binding.tvDescription.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin += 1.dpToPxInt()
                }
                binding.btnFirst.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin -= 10.dpToPxInt()
                }
            }
        }
        // The fragment's cancelable flag follows the outside-touch setting, not the back-press
        // one; back handling is decided in onCreateDialog.
        isCancelable = canCanceledOnTouchOutside
        binding = DataBindingUtil.inflate<DialogNoticePopupBinding>(
            inflater,
            R.layout.a1,
            null,
            false
        ).apply {
            // A tap on the root view only fires onCancel; it does not dismiss the dialog.
            root.setOnClickListener {
                if (canCanceledOnTouchOutside) {
                    onCancel?.invoke(this@NoticePopupDialog)
                }
            }
            titleView.text = title
            tvDescription.apply {
                text = description
                movementMethod = ScrollingMovementMethod()
            }
            btnFirst.apply {
                // A button shows only when both its text and its callback are given; otherwise it
                // is removed from the layout.
                if (onFirstClick != null && firstButtonText != null) {
                    text = firstButtonText
                    isVisible = true
                    setOnClickListener {
                        onFirstClick.invoke(this@NoticePopupDialog)
                    }
                } else {
                    isGone = true
                }
            }
            secondButton.apply {
                if (onSecondClick != null && secondButtonText != null) {
                    text = secondButtonText
                    isVisible = true
                    setOnClickListener {
                        onSecondClick.invoke(this@NoticePopupDialog)
                    }
                } else {
                    isGone = true
                }
            }
        }
        return binding.root
    }

    /**
     * The width is fixed at 280dp here, after the window exists, which replaces the WRAP_CONTENT
     * width set in onCreateView.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.attributes?.apply {
            width = (280.dpToPxInt())
            // The attributes are assigned back so the window applies the changed width.
            dialog?.window?.attributes = this
        }
    }
}
