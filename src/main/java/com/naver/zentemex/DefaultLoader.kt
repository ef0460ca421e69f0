package com.naver.zentemex

import io.reactivex.Single

open class DefaultLoader : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        // The first matching type wins, so a source matching several checks gets the earlier
        // loader. Loaders given this send nested sources back through this loader.
        val loader = when (source) {
            is MediaSource -> MediaSourceLoader()
            is DownloadSource -> DownloadSourceLoader()
            is DownloadedSecureHlsSource -> DownloadedSecureHlsSourceLoader()
            is ConcatenatedSource -> ConcatenatedSourceLoader(this)
            is OptionalAdSource -> OptionalAdSourceLoader(this)
            is UriSource -> UriSourceLoader()
            is ClippingSource -> ClippingSourceLoader(this)
            is MediaOverrideSource -> MediaOverrideSourceLoader(this)
            is LazySource -> LazySourceLoader(this)
            is StreamSource -> StreamSourceLoader()
            else -> when (MediaStreamProtocol.fromString(source.url)) {
                // Sources of no listed type fall back on their URL's protocol.
                MediaStreamProtocol.UNKNOWN -> UnsupportedLoader()
                else -> UrlLoader()
            }
        }
        // Every chosen loader, UnsupportedLoader included, is wrapped in SourceMetaLoader.
        return SourceMetaLoader(loader).load(source, param)
    }
}
