package com.naver.vapp.ui.channeltab.celebstore

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments bundle on demand and throws if the fragment was created
 * without arguments.
 */
internal class CelebStoreFragmentNavArgsLambda(private val f: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle =
        f.arguments ?: throw IllegalStateException("Fragment $f has null arguments")
}
