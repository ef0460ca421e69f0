package com.navercorp.vtech.broadcast.record.filter;

public interface Renderer2 {
    /**
     * Takes a texture id and returns one, so calls can be chained.
     */
    int renderTexture(int texture);
    int getOffset(int ringBufferCount, int bufferIndex);
    void setSize(final int width, final int height);
    void reset();
}
