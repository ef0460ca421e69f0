package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment

class AlertExceptionFragment : BaseFragment(R.layout.r1) {

    private var titleResId: Int = R.string.pz

    private var messageResId: Int = R.string.pz

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without arguments the fields keep their defaults, so both texts show that string rather
        // than being hidden.
        arguments?.apply {
            titleResId = getInt("KEY_ALERT_TITLE_ID")
            messageResId = getInt("KEY_ALERT_MESSAGE_ID")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun showTextOrHide(viewId: Int, textResId: Int) {
        this.view?.findViewById<TextView?>(viewId)?.also {
            // Only -1 hides the view; 0 or another invalid id still reaches getString and would
            // throw.
            if (textResId != -1) {
                it.text = view?.context?.getString(textResId) ?: ""
            } else {
                it.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTextOrHide(R.id.h3, titleResId)
        showTextOrHide(R.id.g3, messageResId)

        // The margin view sits between title and message, so it is only useful when both are
        // shown.
        if (titleResId == -1 || messageResId == -1) {
            // hide the margin view
            view.findViewById<View>(R.id.ry).visibility = View.GONE
        }
    }
}
