package com.naver.zentemex

import com.naver.zentemex.utils.takeIfNotEmpty
import com.naver.zentemex.utils.toUriFromString

import io.reactivex.Single

/**
 * [Source]에 지정된 표지, 제목, 설명으로 로드된 [Media]의 정보를 덮어쓰는 [Loader]입니다.
 */
internal class SourceMetaLoader(private val baseLoader: Loader) : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {

        // MediaOverrideSource is passed straight to the base loader, with no meta override.
        val metaSource = if (source !is MediaOverrideSource) source else return baseLoader.load(source, param)

        return baseLoader.load(source, param).map { media ->

            val thumbnailUri = metaSource.coverUrl
                ?.takeIfNotEmpty
                ?.toUriFromString()
                ?: media.resource.thumbnailUri

            // A null or empty title on the Source keeps the title from the loaded media. The cover
            // and description follow the same rule.
            val title = metaSource.title
                ?.takeIfNotEmpty
                ?: media.meta.title

            val description = metaSource.description
                ?.takeIfNotEmpty
                ?: media.meta.description

            // Only the thumbnail, title and description change. All other resource and meta fields
            // are copied unchanged.
            media.toBuilder()
                .setResource(media.resource.copy(coverImage = thumbnailUri))
                .setMeta(media.meta.copy(title = title, description = description))
                .build()
        }
    }
}
