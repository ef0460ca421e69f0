package com.peldatia.core.sos.library.model;

/**
 * How much of a file was sent: the file length and the bytes transferred.
 */
public class FileDataTransferInfo {
    private final long fileLength;
    private final long transferredBytes;

    public FileDataTransferInfo(long fileLength, long transferredBytes) {
        this.fileLength = fileLength;
        this.transferredBytes = transferredBytes;
    }

    public long getFileLength() {
        return fileLength;
    }

    public long getTransferredBytes() {
        return transferredBytes;
    }

    @Override
    public String toString() {
        return FileDataTransferInfo.class.getSimpleName() + "[fileLength=" + fileLength + ", transferredBytes=" + transferredBytes + "]";
    }
}
