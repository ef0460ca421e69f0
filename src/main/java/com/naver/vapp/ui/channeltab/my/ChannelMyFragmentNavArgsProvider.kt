package com.naver.vapp.ui.channeltab.my

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's argument bundle on demand, and throws IllegalStateException when the
 * fragment has no arguments.
 */
class ChannelMyFragmentNavArgsProvider(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?:
        throw IllegalStateException("Fragment $fragment has null arguments")
}
