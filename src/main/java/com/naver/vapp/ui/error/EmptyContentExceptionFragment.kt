package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment

/**
 * Shows a single message whose resource id comes from the arguments.
 */
class EmptyContentExceptionFragment : BaseFragment(R.layout.fragment_empty_content_error) {

    /**
     * This default is overwritten in onCreateView, so it never reaches the screen when arguments
     * exist.
     */
    var messageResId = R.string.empty_error_content

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Throws when no arguments are set; a bundle lacking the key gives 0, which getString
        // rejects.
        messageResId = arguments!!.getInt(messageIdKey)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textView = view.findViewById<TextView>(R.id.text_view)
        textView.text = view.context.getString(messageResId)
    }
}
