package com.naver.vapp.ui.channeltab.schedule.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's argument bundle on demand and throws instead of returning null when the
 * fragment was created without arguments.
 */
class ScheduleDetailNavArgsBundleLambda(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke() = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
