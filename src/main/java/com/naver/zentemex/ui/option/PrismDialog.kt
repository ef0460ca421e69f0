package com.naver.zentemex.ui.option

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.naver.zentemex.logger.Logger

open class PrismDialog : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "PrismDialog"

        @JvmStatic
        fun create(
            delegate: PrismDialogDelegate,
        ): PrismDialog = PrismDialog().also {
            it.delegate = delegate
            delegate.attachDialog(it)
        }

        @JvmStatic
        fun show13(
            fm: FragmentManager,
            delegate: PrismDialogDelegate,
        ) {
            PrismDialog.create(delegate).showIn(fm)
        }
    }

    private var delegate: PrismDialogDelegate? = null

    fun showIn(fm: FragmentManager) {
        // A dialog that already has a view is showing, so a second show is skipped.
        if (view != null) return

        val tag = delegate?.tag ?: TAG
        show(fm, tag)
    }

    fun hide() {
        try {
            // Dismissing can throw IllegalStateException; it is logged and not passed on.
            dismissAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Logger.warn(TAG, "hide : OptionDialog dismissAllowingStateLoss Exception", e)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The sheet is closed on a configuration change instead of being laid out again.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).let {
            // The delegate's view is used when the delegate returns one; otherwise the default
            // view is kept.
            delegate?.run {
                onCreateView(inflater, container, savedInstanceState)
            } ?: it
        }
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        delegate?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        delegate?.onViewCreated(view, savedInstanceState)

        // Runs only once the sheet is shown, so its height is known and can be used as the peek
        // height.
        dialog?.setOnShowListener {
            dialog?.run {
                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.setBackgroundColor(Color.TRANSPARENT)
                    BottomSheetBehavior.from(it)?.run {
                        peekHeight = it.height
                        // Skipping the collapsed state opens the sheet fully and lets one swipe
                        // down close it.
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            } ?: run {
                hide()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
