package com.naver.vapp.base.widget.bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.naver.vapp.R
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.getScreenHeight

class VBottomSheetDialogDetectableFragment(val manager: FragmentManager) : VBottomSheetDialogFragment(manager) {
    private var dialogShowing = false
    var confirmEnabled = false

    override fun getLayoutId() = R.layout.U

    private fun showConfirmDialog() {
        // With confirmation off, back and background taps close the sheet at once.
        if (!confirmEnabled) {
            dismiss()
            return
        }

        // Repeated back presses or taps would otherwise stack several confirm dialogs.
        if (dialogShowing) {
            return
        }

        dialogShowing = true

        val dialog = VDialogBuilder(requireContext())
            .setMessageWrapperRes(R.string.aZ)
            .setPositiveButton(R.string.GA) { dialog: DialogInterface, _: Int ->
                dialogShowing = false
                dialog.dismiss()
                dismiss()
            }.setNegativeButton(R.string.K6) { dialog: DialogInterface, _: Int ->
                dialogShowing = false
                dialog.dismiss()
            }.create()

        // The confirm dialog must close only through its buttons, since they alone reset
        // dialogShowing; a cancel would leave it true and block every later prompt.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()

        // Back asks for confirmation; volume keys are left to the system.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                showConfirmDialog()
                return@OnKeyListener true
            }
            // Any other key returns true and is swallowed, so it never reaches the default dialog
            // handling.
            return@OnKeyListener keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                    keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                    keyCode != KeyEvent.KEYCODE_VOLUME_MUTE
        })
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            findViewById<View>(R.id.Hg).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        view?.run {
            post {
                val viewInParent = parent as? View
                val lpInParent = viewInParent?.layoutParams as? CoordinatorLayout.LayoutParams
                val behavior = lpInParent?.behavior as? BottomSheetBehavior<*>

                // Runs in post so the view is measured; peek height equal to its full height shows
                // the sheet fully open from the start.
                behavior?.peekHeight = measuredHeight
                viewInParent?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With cancel off, back and outside taps no longer close the sheet on their own and go
        // through showConfirmDialog instead.
        isCancelable = false

        val backgroundView = view.findViewById<View>(R.id.N50).apply {
            setOnClickListener {
                showConfirmDialog()
            }
            post {
                // 228dp plus 100dp gives 328dp of content; the background fills the rest of the
                // screen height.
                val contentHeight = dpToPxInt(228) + dpToPxInt(100)
                layoutParams.height = getScreenHeight() - contentHeight
                requestLayout()
            }
        }
    }
}
