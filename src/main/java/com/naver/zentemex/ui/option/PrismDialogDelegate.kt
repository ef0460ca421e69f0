package com.naver.zentemex.ui.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.zentemex.ui.PrismUiContext

/**
 * Supplies the content and tag for a PrismDialog and gets its lifecycle calls.
 */
interface PrismDialogDelegate {
    val uiContext: PrismUiContext

    /**
     * dialog tag
     */
    val tag: String

    /**
     * Delegated dialog instance
     */
    val dialog: PrismDialog?

    /**
     * Called by [PrismDialog.create] with the created dialog
     */
    fun attachDialog(dialog: PrismDialog?)

    /**
     * Delegate method of [PrismDialog.onCreateView]
     */
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View?

    /**
     * Delegate method of [PrismDialog.onViewCreated]
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    /**
     * Does nothing by default; implementing it is optional.
     */
    fun onAttach() {
    }

    /**
     * Called on [PrismDialog.onDismiss]; does nothing by default.
     */
    fun onDismiss() {
    }
}
