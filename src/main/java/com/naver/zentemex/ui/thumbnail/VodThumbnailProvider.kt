package com.naver.zentemex.ui.thumbnail

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.zentemex.Media
import com.naver.zentemex.MediaSprite
import com.naver.zentemex.ui.Null
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class VodThumbnailProvider : ThumbnailProvider() {

    override var totalDuration: Long = 0
    override var intervalMs: Long = DEFAULT_DURATION_MS
    override var position: Long = 0
        private set

    private val timestamps: List<Long>
        get() = media?.segmentStartTimes ?: emptyList()

    private var sprites: List<MediaSprite>? = null

    private var lastTileIndex = -1
    private var currentUri: Uri = Uri.EMPTY

    private fun loadTile(position: Long, sprite: MediaSprite) {

        // A segment without sheets leaves the current tile as it is.
        if (sprite.urls.isEmpty()) {
            return
        }
        // Picks the sheet holding the tile. With a 1000 ms interval and a 5x5 grid, 30000 ms is
        // tile 30, so sheet 1.
        val spriteIndex =
            (position / sprite.intervalMs).toInt() / (sprite.columns * sprite.rows)
        // Past the last sheet the current tile is left as it is.
        if (spriteIndex >= sprite.urls.size) {
            return
        }
        val tileIndex = tileIndexInSprite(position, sprite)
        val uri = sprite.urls[spriteIndex]
        // A new sheet is fetched only when its URL changes. Otherwise the loaded bitmap is reused
        // and only the tile rect moves.
        if (currentUri != uri) {
            currentUri = uri
            val target = object : Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }

                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // The timer stays idle until the first sheet has loaded.
                    isReady = true
                    listener?.onSpriteLoaded(bitmap, true)
                    showTile(tileIndex, sprite)
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    listener?.onError(e)
                }
            }
            // Picasso holds targets weakly, so this list keeps them alive and lets release()
            // cancel them.
            targets.add(target)
            picasso.load(uri).into(target)
        } else {
            showTile(tileIndex, sprite)
        }
    }

    private fun showTile(tileIndex: Int, sprite: MediaSprite) {
        val y = (tileIndex / sprite.columns).toFloat() * sprite.tileHeight
        val x = tileIndex % sprite.columns * sprite.tileWidth.toFloat()
        val rect = RectF(x, y, x + sprite.tileWidth, y + sprite.tileHeight)
        // Listeners hear only real tile changes. firstTile is true for the first tile after a
        // start or release.
        if (lastTileIndex != tileIndex) {
            listener?.onTileChanged(rect, lastTileIndex == -1)
        }
        lastTileIndex = tileIndex
    }

    /**
     * For concatenated media, returns the last segment whose start is strictly before position.
     * With starts [0, 60000, 120000], 90000 gives 1 and 60000 gives 0.
     */
    private fun findSpriteIndex(position: Long): Int {
        if (media?.concatenatedMedia != null) {
            if (position > 0) {
                for (i in (timestamps.size - 1) downTo 0) {
                    if (position > timestamps[i]) {
                        return i
                    }
                }
            }
        }
        return 0
    }

    private fun tileIndexInSprite(position: Long, sprite: MediaSprite): Int {
        val tileIndex = (position / sprite.intervalMs).toInt()
        // Equals tileIndex modulo tiles per sheet, so tile 30 in a 25-tile sheet is 5.
        return tileIndex - (tileIndex / (sprite.columns * sprite.rows)) * sprite.columns * sprite.rows
    }

    override fun startUpdates(media: Media?) {
        if (media == null) return
        this.media = media
        val sprite = media.resource.sprite
        intervalMs = sprite?.intervalMs?.toLong() ?: DEFAULT_DURATION_MS
        totalDuration = media.durationInMsec
        // Concatenated items without a sprite get Null.sprite so indices match the segments.
        // A single media falls back to Null.sprite.
        var sprites: List<MediaSprite>? = media.concatenatedMedia?.map { it.resource.sprite ?: Null.sprite }
            ?: listOf(media.resource.sprite ?: Null.sprite)
        // A null list turns seekTo into a plain position update with no tile loading.
        if (sprites.isNullOrEmpty() || sprites.all { it.urls.isEmpty() }) {
            sprites = null
        }
        this.sprites = sprites
        lastTileIndex = -1
        seekTo(0)
        currentUri = Uri.EMPTY
        super.startUpdates(media)
    }

    override fun release() {
        super.release()
        lastTileIndex = -1
        currentUri = Uri.EMPTY
    }

    override fun seekTo(value : Long) {
        sprites?.let {
            val index = findSpriteIndex(value)
            // Tiles are looked up relative to their segment's start. An index outside the
            // timestamps uses offset 0.
            val segment = (if (index in 0..timestamps.lastIndex) timestamps[index] else 0L)
            loadTile(value - segment, it[index])
        }
        // Updated even without sprites, so the timer still reaches totalDuration.
        position = value
    }
}
