package com.naver.vapp.base.widget.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The bottom sheet of the video end screen: it shows either a list of items or, when one is
 * given, a fragment as its whole content.
 */
class VideoEndBottomSheetDialogFragment(fragmentManager: FragmentManager) :
    VBottomSheetDialogFragment(fragmentManager) {

    private var contentFragment: Fragment? = null
    private var contentContainer: FrameLayout? = null

    /**
     * Shows the items, or the given fragment as the sheet content.
     */
    fun showWithContentFragment(
        items: List<BottomViewItem<*>>?,
        dialogTheme: Int,
        anchorPosition: Int,
        fragment: Fragment?
    ) {
        contentFragment = fragment
        setItems(items ?: emptyList(), dialogTheme, anchorPosition)
        // A sheet already showing a fragment swaps in the new one.
        if (isAdded) {
            attachContentFragment()
        }
        showBottomSheet()
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        setOnItemSelected(listener)
    }

    /**
     * True while the sheet's dialog is showing.
     */
    fun isOpened(): Boolean = dialog?.isShowing == true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (contentFragment == null) {
            contentContainer = null
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        return FrameLayout(inflater.context).apply {
            id = View.generateViewId()
            contentContainer = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachContentFragment()
    }

    override fun onDestroyView() {
        contentContainer = null
        super.onDestroyView()
    }

    private fun attachContentFragment() {
        val fragment = contentFragment ?: return
        val container = contentContainer ?: return
        if (childFragmentManager.isStateSaved) {
            return
        }
        childFragmentManager.beginTransaction()
            .replace(container.id, fragment)
            .commitNowAllowingStateLoss()
    }
}
