package com.naver.vapp.base.widget.alertdialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.naver.vapp.R
import com.naver.vapp.databinding.DialogDarkAlertBinding

class VSimpleDarkAlertDialog(
        /** 제목 */
        private val title: String?,

        /** 안내 문구 */
        private val message: String?,

        /** 확인 버튼을 눌렀을 경우 실행 액션 */
        private val onConfirm: (() -> Unit)?,

        /** 취소 버튼을 눌렀을 경우 실행 액션 */
        private val onCancel: (() -> Unit)?
) : DialogFragment() {

    private lateinit var binding: DialogDarkAlertBinding

    /** Used by the fragment manager to recreate the dialog; texts and callbacks are not saved. */
    constructor() : this(null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost its texts and callbacks, so it closes instead of showing blank.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /** Fragment 의 자식 Fragment Manager 에서 다이얼로그를 표시한다. */
    fun showIn(fragment: Fragment) {
        // The child manager ties the dialog to the fragment's lifecycle. TAG lets it be found
        // again.
        this.show(fragment.childFragmentManager, TAG)
    }

    /**
     * The window must be set up before any content is attached. A title feature requested later is
     * rejected.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the layout's own background and shape show.
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
        }

        // No parent is passed because the dialog window attaches the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_dark_alert, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            // A null or empty title hides the view rather than leaving a blank gap.
            if (this@VSimpleDarkAlertDialog.title.isNullOrEmpty()) {
                titleText.visibility = View.GONE
            } else {
                titleText.text = this@VSimpleDarkAlertDialog.title
            }
            messageText.text = message

            // A null callback still dismisses, so the dialog always closes on tap.
            positiveButton.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }

            // Like confirm, this dismisses whether or not a callback was set.
            negativeButton.setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }
        }
    }

    /**
     * 다이얼로그 빌더
     */
    class Builder(
            private val context: Context
    ) {
        /**
         * Fields left unset reach the dialog as null.
         */
        private var title: String? = null
        private var message: String? = null
        private var onConfirm: (() -> Unit)? = null
        private var onCancel: (() -> Unit)? = null

        /** 제목 설정 */
        @Suppress("unused", "UNUSED_PARAMETER")
        fun setTitleResource(@StringRes titleResource: Int): Builder {
            this.title = context.getString(titleResource)
            return this
        }

        /** 제목 설정 */
        @Suppress("unused", "UNUSED_PARAMETER")
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /** 안내 문구 설정 */
        @Suppress("unused", "UNUSED_PARAMETER")
        fun setMessageResource(@StringRes messageResource: Int): Builder {
            this.message = context.getString(messageResource)
            return this
        }

        /** 안내 문구 설정 */
        @Suppress("unused", "UNUSED_PARAMETER")
        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /** 확인 버튼을 눌렀을 경우 실행 액션 */
        @Suppress("unused", "UNUSED_PARAMETER")
        fun setOnConfirm(onConfirm: (() -> Unit)?): Builder {
            this.onConfirm = onConfirm
            return this
        }

        /** 취소 버튼을 눌렀을 경우 실행 액션 */
        @Suppress("unused", "UNUSED_PARAMETER")
        fun setOnCancel(onCancel: (() -> Unit)?): Builder {
            this.onCancel = onCancel
            return this
        }

        /**
         * Each call creates a new dialog from the current values, so one builder can produce
         * several.
         */
        fun build(): VSimpleDarkAlertDialog {
            return VSimpleDarkAlertDialog(title, message, onConfirm, onCancel)
        }

    }

    companion object {
        const val TAG = "VSimpleDarkAlertDialog"
    }
}
