package com.naver.vapp.ui.channeltab.writing

import android.os.Bundle

/**
 * Supplies the fragment's argument bundle for reading navigation arguments.
 */
internal class WritingPostFragmentNavArgsProducer(val fragment: androidx.fragment.app.Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        // No arguments means the fragment was created without them; fail immediately.
        if (arguments == null) {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        return arguments
    }
}
