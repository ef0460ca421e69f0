package com.naver.vapp.ui.channeltab.channelhome.join

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.naver.vapp.R
import com.naver.vapp.databinding.DialogChannelJoinCompleteBinding
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * Constructor arguments are not saved by the fragment framework, so a dialog recreated after
 * process death cannot rebuild this one.
 */
class ChannelJoinSuccessDialog(private val channelName : String, private val onDismiss: () -> Unit) : DialogFragment() {

    private lateinit var binding : DialogChannelJoinCompleteBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Window styling is applied before inflation; dialog is null when the fragment is shown
        // embedded rather than as a dialog.
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0.4f)
            setCanceledOnTouchOutside(true)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.P0, null, false)
        binding.channelName = channelName

        val fullText = getString(R.string.Co, channelName)
        binding.fullText = fullText
        return binding.root
    }

    /**
     * The callback runs on every dismissal, whether from the confirm button or from touching
     * outside.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

    /**
     * Width is set in onResume because the dialog window only has its final attributes once it is
     * shown; 280dp overrides the layout's own width.
     */
    override fun onResume() {
        super.onResume()
        val window = dialog?.window ?: return
        val params: WindowManager.LayoutParams = window.attributes ?: return
        params.width = 280.dpToPxInt()
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.confirmTv.setOnClickListener {
            dismiss()
        }
    }

}
