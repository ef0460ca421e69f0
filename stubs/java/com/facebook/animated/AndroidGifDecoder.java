// Stand-in for the GIF decoder that the broadcast library imports (com.facebook.animated),
// written from this app's callers: decodes a GIF (LZW image data, colour tables, transparency,
// interlacing, frame delays and disposal) into full-size frames composed one over another.
package com.facebook.animated;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AndroidGifDecoder implements IGifDecoder {

    private static final int MAX_CODES = 4096;
    private static final int DEFAULT_DELAY_MS = 100;

    private int width;
    private int height;
    private final List<int[]> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    private int frameIndex;
    private Bitmap frameBitmap;

    @Override
    public int read(InputStream input, int contentLength) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(contentLength, 1024));
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return decode(out.toByteArray());
        } catch (IOException e) {
            return STATUS_OPEN_ERROR;
        }
    }

    @Override
    public int read(String path) {
        try (InputStream input = new BufferedInputStream(new FileInputStream(path))) {
            return read(input, 0);
        } catch (IOException e) {
            return STATUS_OPEN_ERROR;
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getFrameCount() {
        return frames.size();
    }

    @Override
    public int getDelay(int n) {
        return n >= 0 && n < delays.size() ? delays.get(n) : -1;
    }

    @Override
    public int getNextDelay() {
        return getDelay(frameIndex);
    }

    @Override
    public Bitmap getNextFrame() {
        if (frames.isEmpty()) {
            return null;
        }
        if (frameBitmap == null) {
            frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        frameBitmap.setPixels(frames.get(frameIndex), 0, width, 0, 0, width, height);
        return frameBitmap;
    }

    @Override
    public void advance() {
        if (!frames.isEmpty()) {
            frameIndex = (frameIndex + 1) % frames.size();
        }
    }

    @Override
    public void resetFrameIndex() {
        frameIndex = 0;
    }

    @Override
    public void close() {
        frames.clear();
        delays.clear();
        if (frameBitmap != null) {
            frameBitmap.recycle();
            frameBitmap = null;
        }
    }

    private int decode(byte[] gif) {
        close();
        frameIndex = 0;
        Reader in = new Reader(gif);
        try {
            String signature = new String(in.bytes(6), java.nio.charset.StandardCharsets.US_ASCII);
            if (!signature.startsWith("GIF")) {
                return STATUS_FORMAT_ERROR;
            }
            width = in.u16();
            height = in.u16();
            int packed = in.u8();
            in.skip(2);
            int[] globalTable = (packed & 0x80) != 0 ? in.colorTable(2 << (packed & 7)) : null;
            int[] canvas = new int[width * height];
            int[] saved = null;
            int disposal = 0;
            int delay = 0;
            int transparent = -1;
            int[] lastRect = null;
            int lastDisposal = 0;
            while (in.has()) {
                int block = in.u8();
                if (block == 0x3B) {
                    break;
                } else if (block == 0x21) {
                    int label = in.u8();
                    if (label == 0xF9) {
                        in.u8();
                        int flags = in.u8();
                        disposal = (flags >> 2) & 7;
                        delay = in.u16() * 10;
                        int index = in.u8();
                        transparent = (flags & 1) != 0 ? index : -1;
                        in.u8();
                    } else {
                        in.subBlocks();
                    }
                } else if (block == 0x2C) {
                    int x = in.u16();
                    int y = in.u16();
                    int w = in.u16();
                    int h = in.u16();
                    int flags = in.u8();
                    int[] table = (flags & 0x80) != 0 ? in.colorTable(2 << (flags & 7)) : globalTable;
                    boolean interlaced = (flags & 0x40) != 0;
                    int minCodeSize = in.u8();
                    byte[] indices = lzw(in.subBlocks(), minCodeSize, w * h);
                    if (lastRect != null && lastDisposal == 2) {
                        clear(canvas, lastRect);
                    } else if (lastDisposal == 3 && saved != null) {
                        System.arraycopy(saved, 0, canvas, 0, canvas.length);
                    }
                    saved = disposal == 3 ? canvas.clone() : null;
                    draw(canvas, indices, table, transparent, x, y, w, h, interlaced);
                    frames.add(canvas.clone());
                    delays.add(delay <= 10 ? DEFAULT_DELAY_MS : delay);
                    lastRect = new int[]{x, y, w, h};
                    lastDisposal = disposal;
                    disposal = 0;
                    delay = 0;
                    transparent = -1;
                } else {
                    return frames.isEmpty() ? STATUS_FORMAT_ERROR : STATUS_OK;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // A truncated file keeps the frames read before the cut.
            return frames.isEmpty() ? STATUS_FORMAT_ERROR : STATUS_OK;
        }
        return frames.isEmpty() ? STATUS_FORMAT_ERROR : STATUS_OK;
    }

    private void draw(int[] canvas, byte[] indices, int[] table, int transparent,
                      int x, int y, int w, int h, boolean interlaced) {
        if (table == null) {
            return;
        }
        int[] rows = rowOrder(h, interlaced);
        for (int pass = 0; pass < h; pass++) {
            int row = y + rows[pass];
            if (row >= height) {
                continue;
            }
            for (int col = 0; col < w; col++) {
                int index = indices[pass * w + col] & 0xff;
                int column = x + col;
                if (index == transparent || column >= width || index >= table.length) {
                    continue;
                }
                canvas[row * width + column] = table[index];
            }
        }
    }

    private void clear(int[] canvas, int[] rect) {
        for (int row = rect[1]; row < Math.min(rect[1] + rect[3], height); row++) {
            for (int col = rect[0]; col < Math.min(rect[0] + rect[2], width); col++) {
                canvas[row * width + col] = 0;
            }
        }
    }

    /** Image row of each stored row: interlaced images store rows 0, 8.., 4.., 2.., 1... */
    private static int[] rowOrder(int h, boolean interlaced) {
        int[] rows = new int[h];
        if (!interlaced) {
            for (int i = 0; i < h; i++) {
                rows[i] = i;
            }
            return rows;
        }
        int[][] passes = {{0, 8}, {4, 8}, {2, 4}, {1, 2}};
        int n = 0;
        for (int[] pass : passes) {
            for (int row = pass[0]; row < h; row += pass[1]) {
                rows[n++] = row;
            }
        }
        return rows;
    }

    private static byte[] lzw(byte[] data, int minCodeSize, int pixelCount) {
        byte[] out = new byte[pixelCount];
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        int codeSize = minCodeSize + 1;
        int codeMask = (1 << codeSize) - 1;
        int available = clear + 2;
        short[] prefix = new short[MAX_CODES];
        byte[] suffix = new byte[MAX_CODES];
        byte[] stack = new byte[MAX_CODES + 1];
        for (int i = 0; i < clear && i < MAX_CODES; i++) {
            suffix[i] = (byte) i;
        }
        int oldCode = -1;
        int first = 0;
        int bits = 0;
        int datum = 0;
        int position = 0;
        int top = 0;
        int written = 0;
        while (written < pixelCount) {
            if (top == 0) {
                while (bits < codeSize) {
                    if (position >= data.length) {
                        return out;
                    }
                    datum |= (data[position++] & 0xff) << bits;
                    bits += 8;
                }
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;
                if (code == clear) {
                    codeSize = minCodeSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = -1;
                    continue;
                }
                if (code == end || code > available) {
                    return out;
                }
                if (oldCode == -1) {
                    stack[top++] = suffix[code];
                    oldCode = code;
                    first = code;
                    continue;
                }
                int inCode = code;
                if (code == available) {
                    stack[top++] = (byte) first;
                    code = oldCode;
                }
                while (code >= clear) {
                    stack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;
                stack[top++] = (byte) first;
                if (available < MAX_CODES) {
                    prefix[available] = (short) oldCode;
                    suffix[available] = (byte) first;
                    available++;
                    if ((available & codeMask) == 0 && available < MAX_CODES) {
                        codeSize++;
                        codeMask += available;
                    }
                }
                oldCode = inCode;
            }
            out[written++] = stack[--top];
        }
        return out;
    }

    private static final class Reader {
        private final byte[] data;
        private int position;

        Reader(byte[] data) {
            this.data = data;
        }

        boolean has() {
            return position < data.length;
        }

        int u8() {
            return data[position++] & 0xff;
        }

        int u16() {
            return u8() | (u8() << 8);
        }

        void skip(int count) {
            position += count;
        }

        byte[] bytes(int count) {
            byte[] out = new byte[count];
            System.arraycopy(data, position, out, 0, count);
            position += count;
            return out;
        }

        int[] colorTable(int entries) {
            int[] table = new int[entries];
            for (int i = 0; i < entries; i++) {
                table[i] = 0xFF000000 | (u8() << 16) | (u8() << 8) | u8();
            }
            return table;
        }

        byte[] subBlocks() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int size;
            while ((size = u8()) != 0) {
                out.write(data, position, size);
                position += size;
            }
            return out.toByteArray();
        }
    }
}
