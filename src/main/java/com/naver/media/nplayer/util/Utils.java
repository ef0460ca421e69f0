package com.naver.media.nplayer.util;

import android.content.Context;

import com.naver.media.nplayer.NPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Helpers shared by the player, the playback service and the HTTP proxy.
 */
public final class Utils {

    private static final int BUFFER_SIZE = 8 * 1024;

    private Utils() {
    }

    /**
     * Reads the whole stream as UTF-8 text. Returns null when the stream cannot be read.
     */
    public static String readString(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out, -1);
        } catch (IOException e) {
            return null;
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Copies {@code length} bytes from {@code in} to {@code out}, or everything up to the end of
     * {@code in} when {@code length} is negative.
     */
    public static long copy(InputStream in, OutputStream out, long length) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long copied = 0;
        while (length < 0 || copied < length) {
            int toRead = length < 0 ? buffer.length : (int) Math.min(buffer.length, length - copied);
            int read = in.read(buffer, 0, toRead);
            if (read == -1) {
                break;
            }
            out.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }

    /**
     * Returns the first player of the given class in the chain of decorated players, starting with
     * {@code player} itself, or null when there is none.
     */
    public static <T extends NPlayer> T findPlayer(NPlayer player, Class<T> playerClass) {
        while (player != null) {
            if (playerClass.isInstance(player)) {
                return playerClass.cast(player);
            }
            player = player instanceof NPlayer.Decoratable ? ((NPlayer.Decoratable) player).getDecoratedPlayer() : null;
        }
        return null;
    }

    /**
     * Returns a user agent for {@code applicationName}, as ExoPlayer builds it.
     */
    public static String getUserAgent(Context context, String applicationName) {
        return com.google.android.exoplayer2.util.Util.getUserAgent(context, applicationName);
    }
}
