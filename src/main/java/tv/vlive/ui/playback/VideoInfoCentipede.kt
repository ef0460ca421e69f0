package tv.vlive.ui.playback

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that the video lists (feed, discover, playlist and hot live strips) attach to
 * their RecyclerView. It keeps the host context for the video info it works on; the lists only
 * attach it, nothing else calls into it.
 */
class VideoInfoCentipede(private val context: Context) : RecyclerView.OnScrollListener()
