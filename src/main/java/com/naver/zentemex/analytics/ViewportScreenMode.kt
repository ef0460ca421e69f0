package com.naver.zentemex.analytics

import android.content.Context
import android.view.WindowManager
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.Size

internal object ViewportScreenMode
    : Function1<Size, ScreenMode> {

    override fun invoke(viewportSize: Size): ScreenMode {
        // 1초에 한번만 업데이트
        val now = System.currentTimeMillis()
        // Display size is refreshed at most once per second; the timestamp moves only when a
        // display was obtained, so a failed lookup is retried next call.
        if (now - AnalyticsHelper.lastScreenSizeTime > 1000) {
            (ZenteMex.installedConfigurationOrThrow.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
                    ?.defaultDisplay
                    ?.let {
                        AnalyticsHelper.lastScreenSizeTime = now
                        it.getSize(AnalyticsHelper.displaySize)
                    }
        }

        // Until a display size is known, the mode falls back to normal.
        return if (AnalyticsHelper.displaySize.x != 0 && AnalyticsHelper.displaySize.y != 0) {
            // Compares areas, not shapes: a 1080x1800 viewport on a 1080x1920 display gives about
            // 0.94, which counts as full.
            val windowAspect = (viewportSize.width * viewportSize.height).toFloat() /
                    (AnalyticsHelper.displaySize.x * AnalyticsHelper.displaySize.y)
            if (windowAspect >= 0.9f) ScreenMode.FULL else ScreenMode.NORMAL
        } else {
            ScreenMode.NORMAL
        }
    }
}
