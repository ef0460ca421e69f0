package tv.vlive.ui.live.fragment.filter.tool.download;

import android.net.Uri;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.downloader.MD5Util;
import com.naver.vapp.utils.LogManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;

import tv.vlive.ui.error.FullStorageException;
import tv.vlive.ui.live.fragment.filter.tool.FilterFileSystem;

/**
 * Runs one download off the main thread; AsyncTask delivers progress and results to the callback
 * on the main thread.
 */
public class AsyncExecutor<T> extends AsyncTask<Void, Integer, File> {

    private final String TAG = AsyncExecutor.class.getSimpleName();

    private String url;

    private String itemId;

    private File file;

    private String checkSum;

    private Exception exception;

    private AsyncCallback<T> callback;

    private void notifyCancelled() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void notifyError() {
        if (callback != null) {
            callback.onError(exception);
        }
    }

    private void notifySuccess(File value) {
        if (callback != null) {
            callback.onSuccess(value);
        }
    }

    /**
     * Path for non-zip downloads. Any failure yields null instead of throwing, and the temp file
     * is always deleted.
     */
    private File copyToItemDirectory(String itemId, String url, File tempFile) throws IOException {
        File result = null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            File itemDirectory = FilterFileSystem.getItemDirectory(VApplication.c(), itemId);
            itemDirectory.mkdirs();

            String lastPathSegment = Uri.parse(url).getLastPathSegment();
            // Rejects names such as "../x" that would resolve outside the item folder.
            if (!isInsideDirectory(itemDirectory, new File(itemDirectory + File.separator + lastPathSegment))) {
                throw new IOException("Invalid file name: " + lastPathSegment);
            }

            inputStream = new FileInputStream(tempFile);
            outputStream = new FileOutputStream(itemDirectory + File.separator + lastPathSegment);

            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();

            File file = new File(itemDirectory + File.separator + lastPathSegment);
            if (file.exists()) {
                FilterFileSystem.createMarkerFile(VApplication.c(), itemId);
                result = file;
            }
        } catch (Exception e) {
            // a failed copy leaves the result null
        } finally {
            tempFile.delete();
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return result;
    }

    /**
     * The trailing separator stops a sibling like "abc2" from passing for "abc", and excludes the
     * directory itself.
     */
    private static boolean isInsideDirectory(File directory, File target) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.startsWith(directoryPath + File.separator);
    }

    public AsyncExecutor<T> configure(String itemId, String url, String checkSum, File file) {
        this.url = url;
        this.itemId = itemId;
        this.file = file;
        this.checkSum = checkSum;
        return this;
    }

    public AsyncExecutor<T> setCallback(AsyncCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Exceptions are stored rather than thrown and reported later in onPostExecute.
     */
    @Override
    protected File doInBackground(Void... params) {
        try {
            return download(itemId, url, file);
        } catch (Exception e) {
            exception = e;
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (callback != null) {
            callback.onProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(File result) {
        if (isCancelled()) {
            notifyCancelled();
        }
        // An error takes precedence, so onSuccess is not called when one was stored.
        if (hasError()) {
            notifyError();
            return;
        }
        notifySuccess(result);
    }

    private boolean hasError() {
        return exception != null;
    }

    public File download(String itemId, String url, File file) throws IOException {
        AndroidHttpClient client = AndroidHttpClient.newInstance("VLIVE");
        HttpGet getRequest = new HttpGet(url);

        try {
            HttpResponse response = client.execute(getRequest);
            checkStatus(response);
            HttpEntity entity = response.getEntity();
            File downloadedFile = writeEntity(entity, file);

            // Any URL containing ".zip" anywhere, query included, goes to the unzip path.
            if (url.contains(".zip")) {
                return verifyAndUnzip(itemId, downloadedFile);
            } else
                return copyToItemDirectory(itemId, url, downloadedFile);

        } catch (IOException e) {
            // Aborting releases the connection before the error propagates.
            getRequest.abort();
            throw e;
        } finally {
            client.close();
        }
    }

    private void checkStatus(HttpResponse httpResponse) throws IOException {
        StatusLine statusLine = httpResponse.getStatusLine();
        int statusCode = statusLine.getStatusCode();
        if (statusCode != HttpStatus.SC_OK) {
            throw new IOException("invalid response code: " + statusCode);
        }
    }

    /**
     * A read or write failure is rethrown, unless closing also fails, which is then reported as
     * full storage.
     */
    private File writeEntity(HttpEntity entity, File dstFile) throws IOException {
        IOException thrown = null;
        InputStream stream = null;
        OutputStream output = null;
        try {
            stream = entity.getContent();
            output = new BufferedOutputStream(new FileOutputStream(dstFile));

            byte data[] = new byte[4096];
            int count;
            long downloaded = 0;
            long entityLength = entity.getContentLength();
            while ((count = stream.read(data)) != -1) {
                downloaded += count;
                // the transfer covers the first 90 percent, unzipping reports the rest
                long progress = (entityLength == 0) ? 0 :
                        90L * downloaded / entityLength;

                publishProgress((int) progress);
                output.write(data, 0, count);
            }
        } catch (IOException e) {
            thrown = e;
        } finally {
            try {
                if (stream != null) stream.close();
                if (output != null) output.close();
                entity.consumeContent();
            } catch (IOException e2) {
                if (thrown != null)
                    throw new FullStorageException();
                throw e2;
            }
        }

        if (thrown != null) {
            throw thrown;
        }
        return dstFile;
    }

    private File verifyAndUnzip(String itemId, File zipFile) throws IOException {

        // Verified only when a checksum was supplied, compared case-insensitively. If MD5 is
        // unavailable the digest stays empty and the check passes.
        if (!TextUtils.isEmpty(checkSum)) {
            String downloadedCheckSum = "";
            try {
                downloadedCheckSum = MD5Util.md5OfFile(zipFile.getAbsolutePath());
            } catch (NoSuchAlgorithmException e) {
                LogManager.error(TAG, "Downloaded item has not checksum : " + this.itemId + " url : " + this.url);
            }

            LogManager.debug(TAG, "serverCheckSum : " + checkSum.toLowerCase());
            LogManager.debug(TAG, "downloadedCheckSum : " + downloadedCheckSum.toLowerCase());

            boolean isCheckSumEqual = TextUtils.equals(checkSum.toLowerCase(), downloadedCheckSum.toLowerCase());

            LogManager.debug(TAG, "checkSum equal check : " + isCheckSumEqual);

            if ((!TextUtils.isEmpty(downloadedCheckSum) && !isCheckSumEqual)) {
                LogManager.error(TAG, "This is not totally Downloaded Item id : " + this.itemId + " url : " + this.url);
                // The parent is the item folder; its delete succeeds only when empty, otherwise
                // just the zip is removed.
                File parentDir = new File(zipFile.getParent());
                if (parentDir.isDirectory()) {
                    if (!parentDir.delete())
                        zipFile.delete();
                } else
                    zipFile.delete();
                throw new IOException("This is not totally Downloaded Item");
            }
        }

        ZipInputStream inputStream = null;

        File file = null;
        try {
            String rootDirectory = FilterFileSystem.getItemDirectoryPath(VApplication.c(), itemId);
            File itemDirectory = FilterFileSystem.getItemDirectory(VApplication.c(), itemId);
            inputStream = new ZipInputStream(new FileInputStream(zipFile));

            int directoryCount = 0;

            try {
                ZipEntry entry;
                while ((entry = inputStream.getNextEntry()) != null) {
                    // Only file entries are written and counted; their folders come from mkdirs on
                    // the parent path.
                    if (!entry.isDirectory()) {
                        File unzipDir = new File(rootDirectory + File.separator + entry.getName());
                        if (!isInsideDirectory(itemDirectory, unzipDir)) {
                            throw new IOException("Invalid zip entry: " + entry.getName());
                        }
                        File parentDir = new File(unzipDir.getParent());
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(unzipDir);
                        try {

                            byte[] buffer = new byte[4096];
                            int len;
                            while ((len = inputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, len);
                            }

                            inputStream.closeEntry();
                        } finally {
                            fileOutputStream.close();
                        }

                        directoryCount++;
                    }
                }

                // The marker is written only when more than one file was extracted, so a
                // single-file archive is not marked downloaded.
                if (directoryCount > 1) {
                    FilterFileSystem.createMarkerFile(VApplication.c(), itemId);
                }

                // Completes the range after the transfer's 90.
                publishProgress(100);
            } catch (Exception e) {
                // Extraction failure returns null; the finally block still closes the stream and
                // deletes the zip.
                return null;
            } finally {
                inputStream.close();
                zipFile.delete();
            }
            file = itemDirectory;
        } catch (Exception e) {
            // any failure while unzipping yields no directory
        }

        return file;
    }
}
