package com.naver.vapp.ui.live.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class LiveBroadcastFragmentNavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Fails fast with IllegalStateException instead of handing a null Bundle to the args reader
     * when the fragment has no arguments.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
