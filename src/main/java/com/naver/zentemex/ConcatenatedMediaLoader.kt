package com.naver.zentemex

import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.MediaUtils
import com.naver.zentemex.utils.applySchedulers
import io.reactivex.Single

private const val TAG = "ConcatenatedMediaLoader"

/**
 * [MediaLoader]들을 연결해서 하나의 [Media]형태로 로딩하는 composite Loader
 *
 * 해당 로더는 내부의 loader들을 compose해서 [load]시 [Media]정보를 load합니다.
 *
 * [MediaLoader]의 구현체들은 자신의 책임에 따라 동일한 단계일 수 있으며, 해당 로더에 의해 compose되어
 * 하나의 재생 가능한 단위로 사용될 수 있습니다.
 *
 * 이러한 목적을 위해 해당 로더가 사용하는 loader간 구현의 경계가 모호하지 않도록 해야 합니다.
 *
 * 로딩된 [Media]들은 loader가 전달된 순서대로 연결됩니다.
 *
 * @property loaders 조합을 이루려고 하는 [MediaLoader]들의 집합, loader의 나열 순서는 load시 사용됩니다.
 *
 *@see MediaLoader
 *@see Media
 *
 */
class ConcatenatedMediaLoader() : MediaLoader {

    private var loaders: Array<MediaLoader>? = null
    private var playInfos: Array<PlayInfo>? = null

    constructor(loaders: Array<MediaLoader>) : this() {
        this.loaders = loaders
    }

    constructor(playInfos: Array<PlayInfo>) : this() {
        this.playInfos = playInfos
    }

    /**
     * 전달된 intSet에 포함된 resolution을 가진 [MediaStream]만 필터링 되도록 변경된 [Media]를 반환합니다.
     *
     * @param intSet : 미디어에 포함되어도 좋은 resolution의 목록, null이면 전체가 포함되고 empty이면 아무것도 포함하지 않습니다.
     *
     */
    private fun filterResolutions(media: Media, intSet: Set<Int>?): Media {
        // The builder drops the manifest so the result is described only by its stream list; the
        // receiver of run is never used.
        val mediaBuilder = true.run {
            media.toBuilder().manifest(null)
        }
        // A null set keeps every stream, while an empty set removes every stream.
        if (intSet != null) {
            val mediaStreamList = mutableListOf<MediaStream>()
            mediaBuilder.streams().forEach { stream ->
                val resolution = stream.quality().resolution()
                val contains = intSet.contains(resolution)
                if (!contains) {
                    Logger.debug(TAG, "filtered resolution - $resolution")
                }
                if (contains) mediaStreamList.add(stream)
            }
            mediaBuilder.setStreams(mediaStreamList)
        }
        return mediaBuilder.build()
    }

    /**
     * 전달된 [mediaList]에 포함된 [Media]들의 [MediaStream]의 해상도들의 교집합을 반환합니다.
     * 모든 [Media]의 해상도 구성이 같으면 null을 반환합니다.
     */
    private fun getResolutionIntersectSet(mediaList: List<Media>): Set<Int>? {
        var unionSet: Set<Int>? = null
        var intersectSet: Set<Int>? = null
        // The first media seeds both sets and each later one widens the union and narrows the
        // intersection, e.g. {360,720} and {720,1080} give intersect {720}.
        mediaList.forEachIndexed { i, media ->
            val resolutions = media.streams().map { stream ->
                stream.quality().resolution()
            }
            if (i == 0) {
                unionSet = resolutions.toSet()
                intersectSet = resolutions.toSet()
            } else {
                unionSet = unionSet!!.union(resolutions)
                intersectSet = intersectSet!!.intersect(resolutions)
            }
        }
        Logger.debug(TAG, "getResolutionIntersectSet unionSet - $unionSet")
        Logger.debug(TAG, "getResolutionIntersectSet intersectSet - $intersectSet")
        // Equal union and intersection mean every media offers the same resolutions, so null
        // signals that no filtering is needed.
        return if (unionSet != intersectSet) {
            intersectSet
        } else {
            null
        }
    }

    /**
     * 전달된 [playInfos]에 포함된 [PlayInfo]들의 첫 번째 스트림 비디오 해상도(0 포함)들의 교집합을 반환합니다.
     * 모든 [PlayInfo]의 해상도 구성이 같으면 null을 반환합니다.
     */
    private fun getResolutionIntersectSetByPlayInfo(playInfos: List<PlayInfo>): Set<Int>? {
        var unionSet: Set<Int>? = null
        var intersectSet: Set<Int>? = null
        playInfos.forEachIndexed { i, playInfo ->
            val resolutions = playInfo.streams!![0].videos!!.map {
                MediaUtils.resolutionOf(it)
            }.toMutableList().apply {
                // Resolution 0 is added to every list, so streams reporting 0 stay in the
                // intersection and survive filtering.
                add(0, 0)
            }
            if (i == 0) {
                unionSet = resolutions.toSet()
                intersectSet = resolutions.toSet()
            } else {
                unionSet = unionSet!!.union(resolutions)
                intersectSet = intersectSet!!.intersect(resolutions)
            }
        }
        Logger.debug(TAG, "getResolutionIntersectSetByPlayInfo unionSet - $unionSet")
        Logger.debug(TAG, "getResolutionIntersectSetByPlayInfo intersectSet - $intersectSet")
        return if (unionSet != intersectSet) {
            intersectSet
        } else {
            null
        }
    }

    /**
     * 첫 번째 [Media]를 기반으로 [medias]를 연결한 [Media]를 만듭니다.
     */
    private fun combineMedia(medias: List<Media>): Media {
        // The first media acts as the template, so its other properties carry over to the
        // concatenated result; an empty list throws here.
        return medias[0].toBuilder().concatenatedMedias(medias).build()
    }

    override fun load(): Single<Media> {

        if (playInfos != null) {

            // The PlayInfo path builds every Media locally inside one Single, rather than zipping
            // the loaders.
            return Single.create<Media> { e ->
                if (!e.isDisposed) {
                    val list = playInfos!!.filter {
                        !it.streams.isNullOrEmpty()
                    }
                    val intSet = getResolutionIntersectSetByPlayInfo(list)
                    val medias = list.mapNotNull { playInfo ->
                        Media.CREATOR.fromPlayInfo(playInfo).let {
                            filterResolutions(it, intSet)
                        }
                    }

                    e.onSuccess(combineMedia(medias))
                }

            }.applySchedulers()
        } else {
            val rxMediaSources = loaders!!.map { mediaLoader ->
                mediaLoader.load().applySchedulers()
            }
            // The zip emits only once every loader succeeds, and a single loader error fails the
            // whole load. Results arrive in loader order, which fixes the concatenation order.
            return Single.zip(rxMediaSources) { medias ->
                val mediaList = medias.map { it as Media }
                val sourceEntries = mediaList.filter {
                    !it.streams().isNullOrEmpty()
                }
                // The intersection is taken after empty-stream media are dropped, so an empty
                // media does not empty the intersection.
                val intSet = getResolutionIntersectSet(sourceEntries)
                val resultSourceEntries = sourceEntries.map { info ->
                    filterResolutions(info, intSet)
                }

                combineMedia(resultSourceEntries)
            }
        }
    }
}
