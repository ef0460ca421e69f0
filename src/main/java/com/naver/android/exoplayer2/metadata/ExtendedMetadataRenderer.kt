package com.naver.android.exoplayer2.metadata

import android.os.Looper
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.MetadataRenderer

/**
 * Metadata renderer used by ExtendedRenderersFactory. ExoPlayer 2.14's [MetadataRenderer] is final,
 * so this one delegates the [Renderer] work to a [MetadataRenderer] built with the given decoder factory.
 */
class ExtendedMetadataRenderer(
    output: MetadataOutput,
    outputLooper: Looper?,
    decoderFactory: MetadataDecoderFactory = MetadataDecoderFactory.DEFAULT
) : Renderer by MetadataRenderer(output, outputLooper, decoderFactory)
