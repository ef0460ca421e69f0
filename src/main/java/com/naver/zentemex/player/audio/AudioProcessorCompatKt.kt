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
