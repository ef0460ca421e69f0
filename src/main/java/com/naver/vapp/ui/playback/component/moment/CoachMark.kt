package com.naver.vapp.ui.playback.component.moment

import android.content.Context
import android.content.SharedPreferences
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug

class CoachMark(val key: String, val predicate: ((IVideoModel<*>) -> Boolean)) {
    companion object {
        const val MOMENT_KEY = "MOMENT"

        val marks = arrayOf(
            CoachMark(MOMENT_KEY) {
                it.isSupportMoment
            }
        )

        private var preferences: SharedPreferences? = null

        /**
         * The first context seen creates the cached preferences, and every later call reuses that
         * instance.
         */
        private fun obtainPreferences(context: Context): SharedPreferences? {
            if (preferences == null) {
                preferences = context.getSharedPreferences("tv.vlive.ui.playback.component.CoachMarkOverlay", Context.MODE_PRIVATE)
            }
            return preferences
        }

        /**
         * Returns true when any mark applies to the video and has not been shown yet. A null video
         * always gives false.
         */
        fun shouldShowCoachMark(context: Context, video: IVideoModel<*>?): Boolean {
            video?.let { video ->
                for (mark in marks) {
                    if (mark.predicate.invoke(video)) {
                        if (!isMarkShown(context, mark.key)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        fun isMarkShown(context: Context, key: String): Boolean {
            // Debug mode always treats marks as not yet shown
            if (PlaybackDebug.alwaysShowCoachMark.isEnabled(context)) {
                return false
            }
            // A key that was never stored reads as false, so the mark counts as not shown.
            return obtainPreferences(context)?.getBoolean(key, false) ?: false
        }

        fun setMarkShown(context: Context, key: String) {
            // Uses apply, so the write is asynchronous and its result is not checked.
            obtainPreferences(context)?.edit()?.putBoolean(key, true)?.apply()
        }
    }
}
