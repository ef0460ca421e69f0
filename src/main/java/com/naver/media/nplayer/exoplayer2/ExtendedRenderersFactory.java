package com.naver.media.nplayer.exoplayer2;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;

public class ExtendedRenderersFactory extends DefaultRenderersFactory {

    public ExtendedRenderersFactory(Context context) {
        super(context);
    }

    /**
     * Both overloads start from the single-argument constructor and then override its defaults.
     */
    public ExtendedRenderersFactory(Context context, @ExtensionRendererMode int extensionRendererMode) {
        this(context);
        setExtensionRendererMode(extensionRendererMode);
    }

    public ExtendedRenderersFactory(Context context, @ExtensionRendererMode int extensionRendererMode, long allowedVideoJoiningTimeMs) {
        this(context);
        setExtensionRendererMode(extensionRendererMode);
        setAllowedVideoJoiningTimeMs(allowedVideoJoiningTimeMs);
    }

    // Only a single MediaCodec video renderer with the default codec selector is added.
    @Override
    protected void buildVideoRenderers(Context context,
                              @ExtensionRendererMode int extensionRendererMode,
                              MediaCodecSelector mediaCodecSelector,
                              boolean enableDecoderFallback,
                              Handler eventHandler,
                              VideoRendererEventListener eventListener,
                              long allowedVideoJoiningTimeMs,
                              ArrayList<Renderer> out) {
        MediaCodecVideoRenderer videoRenderer = new MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT, allowedVideoJoiningTimeMs, false, eventHandler, eventListener, 50);
        out.add(videoRenderer);
    }
}
