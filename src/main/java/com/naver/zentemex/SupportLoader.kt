package com.naver.zentemex

import com.naver.zentemex.api.Gpop
import com.naver.zentemex.glad.GladSource
import com.naver.zentemex.glad.GladSourceLoader
import com.naver.zentemex.glad.applyCustomParamsForGlad
import com.naver.zentemex.utils.io
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * [Loader] that can load Vod, Live, Audio, Text source
 *
 * @see [VodSource]
 * @see [LiveSource]
 */
open class SupportLoader(
    private val inKeyLoader: InKeyLoader? = null
) : DefaultLoader() {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        // Types not listed fall through to DefaultLoader; listed ones are wrapped in
        // SourceMetaLoader.
        val loader = when (source) {
            is VodSource -> VodSourceLoader(inKeyLoader)
            is LiveSource -> LiveSourceLoader()
            is LivePlayInfoSource -> LivePlayInfoSourceLoader()
            is PlayInfoSource -> PlayInfoSourceLoader()
            is AudioSource -> AudioSourceLoader()
            is AudioTokenSource -> AudioTokenSourceLoader()
            is TextSource -> TextSourceLoader(this)
            is GladSource -> GladSourceLoader(this)
            is DrmTokenSource -> DrmTokenSourceLoader(this)
            else -> null
        }

        val rootObservable = when (loader) {
            null -> super.load(source, param)
            else -> SourceMetaLoader(loader).load(source, param)
        }

        // The result waits for Gpop.load() and keeps only the media, so a Gpop failure fails the
        // whole load.
        return rootObservable
            .io()
            .zipWith(Gpop.load(), BiFunction<Media, Boolean, Media> { media, _ -> media })
            .map { media ->
                media.applyCustomParamsForGlad()
            }
    }
}
