package com.navercorp.vtech.broadcast.util;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

public class MediaCodecs {

    @SuppressWarnings("serial")
    public static final class MediaCodecException extends IllegalStateException {
        public MediaCodecException(String msg, Throwable cause) {
            super(msg, cause);
        }
    }

    public static String getMime(@NonNull MediaFormat format)  {
        return format.getString(MediaFormat.KEY_MIME);
    }

    public static MediaCodec createAudioDecoder(@NonNull MediaFormat inputFormat) throws MediaCodecException {
        final String mime = getMime(inputFormat);

        // Holds the last call attempted, so the exception message names the call that failed.
        String step = "";

        try {
            step = "createDecoderByType(" + mime + ")";
            MediaCodec decoder = MediaCodec.createDecoderByType(mime);
            step = "configure(" + inputFormat + ", null, null, 0)";
            decoder.configure(inputFormat, null, null, 0);
            step = "start()";
            decoder.start();
            return decoder;
        } catch (Exception e) {
            // The thrown exception is unchecked, since it extends IllegalStateException, and it
            // wraps any failure including the codec-not-found IOException.
            throw new MediaCodecException("Fail to create audio decoder for " + mime + " on " + step + "with " + e + "\n format = " + inputFormat, e);
        }
    }

    public static MediaCodec createAudioEncoder(@NonNull MediaFormat format) throws MediaCodecException {
        final String mime = getMime(format);

        String step = "";

        try {
            step = "createEncoderByType(" + mime + ")";
            MediaCodec encoder = MediaCodec.createEncoderByType(mime);
            // The step text says 0, but the real call passes CONFIGURE_FLAG_ENCODE.
            step = "configure(" + format+ ", null, null, 0)";
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            step = "start()";
            encoder.start();
            return encoder;
        } catch (Exception e) {
            throw new MediaCodecException("Fail to create audio encoder for " + mime + " on " + step + "with " + e + "\n format = " + format, e);
        }
    }

    public static MediaCodec createVideoDecoder(@NonNull MediaFormat inputFormat, Surface surface) throws MediaCodecException {
        final String mime = getMime(inputFormat);

        String step = "";

        try {
            step = "createDecoderByType(" + mime + ")";
            MediaCodec decoder = MediaCodec.createDecoderByType(mime);
            step = "configure(" + inputFormat + ", " + surface + ", null, 0)";
            // When surface is non-null, decoded frames are rendered to it instead of being
            // returned in output buffers.
            decoder.configure(inputFormat, surface, null, 0);
            step = "start()";
            decoder.start();
            return decoder;
        } catch (Exception e) {
            throw new MediaCodecException("Fail to create video decoder for " + mime + " on " + step + "with " + e + "\n format = " + inputFormat, e);
        }
    }

    public static MediaCodec createVideoEncoder(@NonNull MediaFormat inputFormat, AtomicReference<Surface> surfaceRef) throws MediaCodecException {
        final String mime = getMime(inputFormat);

        String step = "";

        try {
            step = "createEncoderByType(" + mime + ")";
            MediaCodec encoder = MediaCodec.createEncoderByType(mime);
            step = "configure(" + inputFormat + ", null, null, 0)";
            // Input comes from a surface, so configure happens before createInputSurface, and both
            // happen before start as MediaCodec requires.
            encoder.configure(inputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            step = "createInputSurface()";
            // The surface is published before start, so if start fails the caller's reference
            // still holds a surface.
            surfaceRef.set(encoder.createInputSurface());
            step = "start()";
            encoder.start();
            return encoder;
        } catch (Exception e) {
            throw new MediaCodecException("Fail to create video encoder for " + mime + " on " + step + "with " + e + "\n format = " + inputFormat, e);
        }
    }
}
