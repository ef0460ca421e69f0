package com.naver.vapp.ui.mediaviewer

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.HashMap

/**
 * MediaViewerFragment로 대체되었습니다.
 */
@Deprecated("use MediaViewerFragment")
class MediaViewerActivity : AppCompatActivity() {
    /**
     * Created lazily on first lookup; clearing keeps the map but drops all entries.
     */
    private var viewCache: HashMap<Int, View?>? = null
    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null is indistinguishable from a missing entry, so ids not found are looked up
        // again on every call.
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
