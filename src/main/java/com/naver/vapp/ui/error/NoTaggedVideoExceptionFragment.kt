package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentCommonErrorBinding

class NoTaggedVideoExceptionFragment : BaseFragment(R.layout.P1) {

    private val args: NoTaggedVideoExceptionFragmentArgs by navArgs()
    private var kind = NoTaggedVideoException.KIND_DEFAULT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dataBinding as FragmentCommonErrorBinding) {
            // kind is read from the navigation arguments each time the view is created.
            kind = args.kind

            // Any value other than KIND_DEFAULT gets the same text as KIND_ALTERNATE.
            descText.text = when (kind) {
                NoTaggedVideoException.KIND_DEFAULT -> getString(R.string.Dy)
                NoTaggedVideoException.KIND_ALTERNATE -> getString(R.string.sz)
                else -> getString(R.string.sz)
            }
            actionTextView.visibility = View.GONE
        }
    }
}
