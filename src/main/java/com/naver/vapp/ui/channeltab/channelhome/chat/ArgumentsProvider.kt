package com.naver.vapp.ui.channeltab.channelhome.chat

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provider for the Fragment's arguments. Throws an exception if the arguments are missing.
 */
class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    /**
     * Evaluated on every call, so a fragment whose arguments were never set fails at first use,
     * not at construction.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
