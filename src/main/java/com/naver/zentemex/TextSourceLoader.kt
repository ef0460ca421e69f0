package com.naver.zentemex

import com.naver.zentemex.api.live.Live
import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.dash.MPDParser
import com.naver.zentemex.utils.isEnclosedBy
import io.reactivex.Single
import com.naver.zentemex.api.playinfo.dash.loadMedia

/**
 * Turns TextSource content into media, delegating parsed play info to baseLoader; any other source
 * or unrecognized text yields an unsupported-operation error.
 */
class TextSourceLoader(private val baseLoader: Loader) : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is TextSource) {
            return Loader.unsupportedOperationError()
        }

        // Trimmed so surrounding whitespace does not defeat the bracket checks below.
        val text = source.text.trim()
        when {
            // markup text is read as a DASH manifest
            text.isEnclosedBy("<", ">") -> {
                // Parsed with an empty uri since the manifest comes from text, not a location.
                val mpd = MPDParser().parse(baseUri = "", xml = text)
                val single = mpd?.let { it.loadMedia(source.apiStage, source.region) }
                return single ?: Loader.unsupportedOperationError()
            }
            text.isEnclosedBy("{", "}") -> {
                // live play info is recognized by its stream or live keys
                if (text.contains("streamSeq") || text.contains("liveId")) {
                    val live = Live.playInfoOf(text)
                    if (live != null) {
                        return baseLoader.load(
                            LivePlayInfoSource(
                                playInfo = live,
                                title = source.title,
                                description = source.description,
                                coverUrl = source.coverUrl,
                                apiStage = source.apiStage,
                                region = source.region
                            ),
                            param
                        )
                    }
                } else {
                    // Only the first parsed play info is used; an empty result falls through to
                    // the error.
                    val playInfo = PlayInfo.from(text).getOrNull(0)
                    if (playInfo != null) {
                        return baseLoader.load(
                            PlayInfoSource(
                                playInfo = playInfo,
                                title = source.title,
                                description = source.description,
                                coverUrl = source.coverUrl,
                                apiStage = source.apiStage,
                                region = source.region
                            ),
                            param
                        )
                    }
                }
            }
        }
        return Loader.unsupportedOperationError()
    }

}
