package com.naver.vapp.ui.playback

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Throws instead of returning null so a missing arguments bundle fails fast.
 */
internal class FragmentArgumentsProducer(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
