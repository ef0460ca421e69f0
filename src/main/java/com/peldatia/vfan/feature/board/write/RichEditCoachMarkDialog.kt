package com.peldatia.vfan.feature.board.write

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.naver.vapp.R
import com.naver.vapp.shared.util.PreferenceManager

/**
 * At most one dialog exists through the companion; getOrCreateInstance returns the cached one
 * until clearInstance runs on dismiss.
 */
class RichEditCoachMarkDialog : DialogFragment() {

    companion object {
        private var instance: RichEditCoachMarkDialog? = null
        @JvmStatic
        fun clearInstance() {
            instance = null
        }

        @JvmStatic
        fun getOrCreateInstance() = instance ?: RichEditCoachMarkDialog().also {
            instance = it
        }
    }
    private fun getStartMargin(): Int {
        val resources = context?.resources ?: return 0
        return resources.getDimensionPixelSize(R.dimen.category_start_margin)
    }

    /**
     * Places the mark just below the category bar: toolbar height plus category height, minus the
     * category bottom margin. Returns 0 when detached.
     */
    private fun getTopOffset(): Int {
        val c = context ?: return 0
        return c.resources.getDimensionPixelOffset(R.dimen.toolbar_height) + c.resources.getDimensionPixelSize(R.dimen.category_height) - c.resources.getDimensionPixelOffset(R.dimen.category_bottom_margin)
    }

    /**
     * Runs from onCreateView, before the view exists, so window flags and the title feature are
     * set on the created dialog.
     */
    private fun configureWindow() {
        dialog?.window?.also {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // START|TOP gravity makes the x and y offsets count from the top-left corner of the
            // screen.
            it.setGravity(Gravity.START or Gravity.TOP)
            val param = it.attributes
            param.x = getStartMargin()
            param.y = getTopOffset()
            it.attributes = param

        }
        dialog?.also {
            it.requestWindowFeature(STYLE_NO_TITLE)
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        configureWindow()
        return inflater.inflate(R.layout.vfan_layout_category_coach_mark, container)
    }

    /**
     * Dismissal in any form, by button or outside touch, records the coach mark as shown and frees
     * the cached instance.
     */
    override fun onDismiss(dialog: DialogInterface) {
        PreferenceManager.putBoolean(context, "RichEditCoachMark", true)
        clearInstance()
        super.onDismiss(dialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
