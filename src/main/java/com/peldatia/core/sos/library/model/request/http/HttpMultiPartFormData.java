package com.peldatia.core.sos.library.model.request.http;

import com.peldatia.core.sos.library.common.HttpContentType;
import com.peldatia.core.sos.library.common.HttpField;
import com.peldatia.core.sos.library.export.FileUploadListener;
import com.peldatia.core.sos.library.model.FileDataTransferInfo;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Multipart body with text parts followed by at most one file byte range.
 */
public class HttpMultiPartFormData extends HttpData {

    private List<NameValuePair> parts = new ArrayList<>();

    private FileParam fileParam = null;

    /**
     * Stays -1 until write sends a file; writeFileBody returns elapsed write time in milliseconds,
     * and that is what is stored here.
     */
    private long uploadedBytes = -1;

    public HttpMultiPartFormData(HttpContentType contentType) {
        super(contentType);
    }

    public HttpMultiPartFormData addPart(NameValuePair part) {
        this.parts.add(part);
        return this;
    }

    public FileParam getFileParam() {
        return fileParam;
    }

    public void setFileParam(FileParam fileParam) {
        this.fileParam = fileParam;
    }

    /**
     * The range is inclusive: start 0 and end 99 give Content-Length 100.
     */
    private static String filePartHeader(String key, File file, long byteRangeStart, long byteRangeEnd) throws Exception {
        StringBuffer partHeader = new StringBuffer()
                .append(lineBreak)
                .append(boundaryPrefix).append(boundaryToken).append(lineBreak) // Multipart boundary delimiter
                .append(HttpField.CONTENT_DISPOSITION.getValue())
                .append(headerValueSeparator)
                .append(formDataType)
                .append(headerSeparator)
                .append(nameParam)
                .append(nameValueSeparator)
                .append(quote(key))
                .append(headerSeparator)
                .append(fileNameParam)
                .append(nameValueSeparator)
                .append(quote(new String(file.getName().getBytes(), latin1Charset)))
                .append(lineBreak)
                .append(HttpField.CONTENT_TYPE.getValue())
                .append(headerValueSeparator)
                .append(HttpContentType.APPLICATION_OCTET_STREAM_TYPE.getValue())
                .append(lineBreak)
                .append(HttpField.CONTENT_TRANSFER_ENCODING.getValue())
                .append(headerValueSeparator)
                .append(binaryEncoding)
                .append(lineBreak)
                .append(HttpField.CONTENT_LENGTH.getValue())
                .append(headerValueSeparator)
                .append(byteRangeEnd - byteRangeStart + 1)
                .append(lineBreak)
                .append(lineBreak);

        return partHeader.toString();
    }

    private static String textPartHeader(String key, String value) throws Exception {
        return new StringBuffer()
                .append(lineBreak)
                .append(boundaryPrefix).append(boundaryToken).append(lineBreak) // Multipart boundary delimiter
                .append(HttpField.CONTENT_DISPOSITION.getValue())
                .append(headerValueSeparator)
                .append(formDataType)
                .append(headerSeparator)
                .append(nameParam)
                .append(nameValueSeparator)
                .append(quote(key))
                .append(lineBreak)
                .append(HttpField.CONTENT_TYPE.getValue())
                .append(headerValueSeparator)
                .append(HttpContentType.TEXT_PLAIN_TYPE.getValue())
                .append(headerSeparator)
                .append(charsetParam)
                .append(nameValueSeparator)
                .append(latin1Charset)
                .append(lineBreak)
                .append(lineBreak)
                .append(new String(value.getBytes(), latin1Charset))
                .toString();
    }

    /**
     * Sends the inclusive range in chunks of at most chunkSize bytes; a chunkSize of 0 or less
     * sends it in one buffer. Returns total milliseconds spent writing.
     */
    private static long writeFileBody(DataOutputStream writer, File file, int index, int count, long byteRangeStart, long byteRangeEnd, int chunkSize, boolean skipProgress, final FileUploadListener listener) throws Exception {
        long elapsedTimeMillis = 0;

        RandomAccessFile in = null;

        try {
            // An end before start is raised to start, so at least one byte is sent.
            byteRangeEnd = byteRangeEnd < byteRangeStart ? byteRangeStart : byteRangeEnd;

            in = new RandomAccessFile(file, "r"); // Open for reading
            // The int cast limits one range to 2 GB.
            int remain = (int) (byteRangeEnd - byteRangeStart + 1);
            int readLength = remain;

            if (chunkSize > 0) {
                readLength = Math.min(remain, chunkSize);
            }

            byte[] buff = new byte[readLength];
            Arrays.fill(buff, (byte) 0);
            in.seek(byteRangeStart);

            // The read's return count is not used; the full readLength bytes are written and
            // counted as progress.
            while (in.read(buff, 0, readLength) != -1) {
                long start = System.currentTimeMillis(); // 루프 시작시간 저장
                writer.write(buff, 0, readLength);
                long millis = System.currentTimeMillis() - start; // 루프가 끝난 시간 = 종료시간 - 시작시간
                elapsedTimeMillis = elapsedTimeMillis + millis;

                if (listener != null && skipProgress == false) {
                    // Reports the chunk size and the total range length, not a running total.
                    listener.onProgress(readLength, (int) (byteRangeEnd - byteRangeStart + 1), index, count);
                }

                remain -= readLength;

                if (remain <= 0) {
                    break;
                } else {
                    readLength = Math.min(remain, readLength);
                }
            }

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
        return elapsedTimeMillis;
    }

    @Override
    public FileDataTransferInfo getTransferInfo() {
        // Throws NullPointerException when no file part was set.
        return new FileDataTransferInfo(fileParam.getLength(), uploadedBytes);
    }

    @Override
    public void write(HttpURLConnection connection, boolean skipProgress, final FileUploadListener listener) throws Exception {
        StringBuffer bodyHead = new StringBuffer();

        if (parts != null && !parts.isEmpty()) {
            for (NameValuePair part : parts) {
                // Each part's text is re-read as ISO-8859-1 so one char equals one byte for the
                // length sum below.
                bodyHead.append(textPartHeader(part.getName(), part.getValue()));
            }
        }

        long fileLength = 0;

        if (fileParam != null) {
            fileLength = (fileParam.getEnd() - fileParam.getStart() + 1);
            bodyHead.append(filePartHeader(fileParam.getFieldName(), fileParam.getFile(), fileParam.getStart(), fileParam.getEnd()));
        }

        // The length sums header chars, which are one byte each, the file range and the end
        // marker; the file must really hold the whole range or the fixed-length stream breaks.
        long body_length = bodyHead.toString().length() + fileLength + multipartEndMarker.length();

        connection.setDoOutput(true);
        connection.setRequestProperty(HttpField.CONTENT_TYPE.getValue(),
                contentType.getValue() + headerSeparator + boundaryParam + nameValueSeparator + boundaryToken);
        connection.setRequestProperty(HttpField.CONTENT_LENGTH.getValue(), String.valueOf(body_length));
        // Fixed-length streaming sends the body without buffering it all; the int cast caps it at
        // 2 GB.
        connection.setFixedLengthStreamingMode((int) body_length);

        DataOutputStream writer = new DataOutputStream(connection.getOutputStream());

        writer.writeBytes(bodyHead.toString());
        writer.flush();

        if (fileParam != null) {
            uploadedBytes = writeFileBody(writer, fileParam.getFile(), fileParam.getIndex(), fileParam.getCount(), fileParam.getStart(), fileParam.getEnd(), fileParam.getChunkSize(), skipProgress, listener);
        }

        writer.writeBytes(multipartEndMarker);
        writer.flush();

        try {
            writer.close();
        } catch (IOException e) {

        }
    }

    public static class FileParam {
        private String fieldName;

        private File file;

        private int index;

        private int count;

        private long start;

        private long end;

        private int chunkSize;

        public FileParam(String fieldName, File file, int index, int count, long start, long end, int chunkSize) {
            this.fieldName = fieldName;
            this.file = file;
            this.index = index;
            this.count = count;
            this.start = start;
            this.end = end;
            this.chunkSize = chunkSize;
        }

        public int getChunkSize() {
            return chunkSize;
        }

        public long getEnd() {
            return end;
        }

        public File getFile() {
            return file;
        }

        public long getLength() {
            return end - start + 1;
        }

        public String getFieldName() {
            return fieldName;
        }

        public long getStart() {
            return start;
        }

        public int getCount() {
            return count;
        }

        public int getIndex() {
            return index;
        }

    }
}
