package tv.vlive.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Result of one chunk send: the chunk's index, its size, and a success flag.
 */
@Keep
public class Upload {

    private int chunkIndex;
    private int chunkSize;
    private boolean result;

    public int getChunkIndex() {
        return chunkIndex;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public boolean getResult() {
        return result;
    }

    public void setChunkIndex(int chunkIndex) {
        this.chunkIndex = chunkIndex;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
