package com.naver.zentemex.api.playinfo.dash

/**
 * Period.
 *
 * @property id Identifier of period.
 * @property range Range of period.
 * @property adaptationSets List of [AdaptationSet]s of period.
 * @property baseURL Base URL of period.
 * @property assetIdentifier the asset identifier for this period.
 * @property eventStreams List of [EventStream]s of period.
 * @property supplementalProperties List of [Descriptor]s of period.
 */
internal data class Period(
    val id: String,
    // start and duration both unset by default
    val range: Range = Range(-9223372036854775807L, -9223372036854775807L),
    val baseURL: BaseURL? = null,
    val assetIdentifier: Descriptor? = null,
    val adaptationSets: List<AdaptationSet> = emptyList(),
    val eventStreams: List<EventStream>? = null,
    val supplementalProperties: List<Descriptor>? = null
) {
    /**
     * Returns the first supplemental property that is a VideoMeta, ignoring any other descriptors
     * before it. Yields null when the list is absent, empty, or holds no VideoMeta. The list is
     * scanned again on every read, since nothing is cached.
     */
    val videoMeta: VideoMeta?
        get() = supplementalProperties?.firstOrNull { it is VideoMeta } as? VideoMeta
}
