/*
 * Keeps a queue of serialized elements both in memory and on disk. The constructor loads the file
 * into the records list, and each add or remove changes the list first and then rewrites the whole
 * file from it. Each record is a four-byte big-endian length followed by the Converter's bytes.
 * fileSize tracks the written total, so add can evict from the head before appending. Every public
 * method that touches the list is synchronized on the tape.
 */
package com.navercorp.nelo2.android.tape;

import android.util.Log;

import com.navercorp.nelo2.android.exception.Nelo2Exception;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

/**
 * File-backed FIFO queue of log events. Each element is stored as a length-prefixed record
 * written by the Converter; the file is rewritten after every change, so it always holds the
 * current queue. When adding would grow the file past the maximum size, the oldest elements are
 * dropped first. I/O failures after opening are thrown as Nelo2Exception.
 */
public class Nelo2Tape<T> {
    private static final String TAG = "Nelo2Tape";
    private static final int DEFAULT_MAX_FILE_SIZE = 1024 * 1024;
    /**
     * Size of the int length that DataOutputStream.writeInt puts before each record.
     */
    private static final int RECORD_HEADER_SIZE = 4;

    private final File file;
    private final Converter<T> converter;
    private final boolean debug;
    /**
     * Raw record bytes, oldest first; peek converts the head only when asked, and add evicts from
     * this end.
     */
    private final LinkedList<byte[]> records = new LinkedList<>();
    private int maxFileSize = DEFAULT_MAX_FILE_SIZE;
    /**
     * Bytes in the file as last read or written; add budgets new elements against it.
     */
    private int fileSize;

    /**
     * Turns an element into bytes and back.
     */
    public interface Converter<T> {
        T from(byte[] data) throws IOException;

        void toStream(T value, ByteArrayOutputStream stream) throws IOException;
    }

    public Nelo2Tape(File file, Converter<T> converter, boolean debug) throws IOException {
        this.file = file;
        this.converter = converter;
        this.debug = debug;
        // An existing file is loaded as it is. Otherwise the parent directories are made and an
        // empty file is written, so the path exists from the start.
        if (file.exists()) {
            read();
        } else {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            write();
        }
    }

    private void read() throws IOException {
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            while (true) {
                int length;
                try {
                    length = in.readInt();
                } catch (EOFException end) {
                    break;
                }
                // A negative length, or one longer than the whole file, marks the file as corrupt
                // instead of allocating a bogus array. A record cut short fails in readFully with
                // an EOFException, which the inner catch does not cover.
                if (length < 0 || length > file.length()) {
                    throw new IOException("Corrupt queue file: " + file);
                }
                byte[] data = new byte[length];
                in.readFully(data);
                records.add(data);
            }
        } finally {
            in.close();
        }
        // Taken from the file itself; it equals the sum of headers and record bytes when the file
        // ended cleanly.
        fileSize = (int) file.length();
    }

    /**
     * Rewrites the whole file from records, truncating what was there, then recomputes fileSize
     * from what was written.
     */
    private void write() throws IOException {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        int size = 0;
        try {
            for (byte[] data : records) {
                out.writeInt(data.length);
                out.write(data);
                size += RECORD_HEADER_SIZE + data.length;
            }
        } finally {
            out.close();
        }
        fileSize = size;
    }

    public synchronized void add(T value) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            converter.toStream(value, stream);
            byte[] data = stream.toByteArray();
            int needed = RECORD_HEADER_SIZE + data.length;
            // An element that could not fit even in an empty file is refused before anything is
            // dropped.
            if (needed > maxFileSize) {
                throw new Nelo2Exception("Element larger than max file size : " + needed + " > " + maxFileSize);
            }
            int size = fileSize;
            // Drops the oldest records until the new one fits. With max 1024, fileSize 1000 from
            // two 496-byte records (500 each with header), and a 100-byte element (needed 104),
            // the first record is removed, leaving 500 + 104 = 604.
            while (!records.isEmpty() && size + needed > maxFileSize) {
                size -= RECORD_HEADER_SIZE + records.removeFirst().length;
            }
            records.add(data);
            // The file is rewritten only after eviction and append, so it matches the list.
            write();
            if (debug) {
                Log.d(TAG, "add : " + getQueueFile());
            }
        } catch (IOException e) {
            throw new Nelo2Exception("Failed to add to queue : " + e.getMessage());
        }
    }

    public synchronized T peek() {
        if (records.isEmpty()) {
            // An empty queue gives null rather than throwing.
            return null;
        }
        try {
            // Converts the head without taking it off; only remove does that, so the element stays
            // queued until remove is called.
            return converter.from(records.getFirst());
        } catch (IOException e) {
            throw new Nelo2Exception("Failed to read queue head : " + e.getMessage());
        }
    }

    public synchronized void remove() {
        if (records.isEmpty()) {
            // Removing from an empty queue does nothing and leaves the file untouched.
            return;
        }
        records.removeFirst();
        try {
            write();
        } catch (IOException e) {
            throw new Nelo2Exception("Failed to remove queue head : " + e.getMessage());
        }
    }

    public synchronized int size() {
        return records.size();
    }

    /**
     * No stream stays open between calls, so closing only writes the current list out once more.
     */
    public synchronized void close() throws IOException {
        write();
    }

    public String getFileName() {
        return file.getAbsolutePath();
    }

    public synchronized int getFileSize() {
        return fileSize;
    }

    public synchronized int getMaxFileSize() {
        return maxFileSize;
    }

    /**
     * A smaller limit does not trim the file now; it takes effect at the next add.
     */
    public synchronized void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    /**
     * Header summary of the queue file, for logging.
     */
    public synchronized String getQueueFile() {
        return Nelo2Tape.class.getSimpleName() + "[file=" + file + ", elements=" + records.size()
                + ", fileSize=" + fileSize + ", maxFileSize=" + maxFileSize + "]";
    }
}
