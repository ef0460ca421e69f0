package com.naver.vapp.ui.post.base

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments only when invoked. It throws IllegalStateException if the
 * fragment was created without arguments.
 */
class PostFragmentNavArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
