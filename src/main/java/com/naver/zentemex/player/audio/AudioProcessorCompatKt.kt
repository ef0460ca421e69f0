package com.naver.zentemex.player.audio

/**
 * AudioProcessor 체인을 생성합니다.
 */
fun createProcessorChain(factories: Array<AudioProcessorCompat.Factory>?,
                         audioEffectParams: Set<AudioEffectParams>? = null): AudioProcessorChain? =
        if (factories != null && factories.isNotEmpty()) {
            // Returns null when there are no factories, so callers need no empty chain.
            DefaultAudioProcessorChain(factories, audioEffectParams)
        } else {
            null
        }

/**
 * The audio processor factory a session uses when it names none; this build ships no
 * AudioProcessorCompat implementation, so there is none.
 */
fun defaultAudioProcessorFactory(): AudioProcessorCompat.Factory? = null
