package com.naver.vapp.sticker.download;

import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.downloader.MD5Util;
import com.naver.vapp.utils.FileUtil;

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
import org.apache.http.client.methods.HttpGet;

/**
 * AsyncTask를 이용해서 스티커팩의 download와 unzip을 진행
 */
public class AsyncExecutor<T> extends AsyncTask<Void, Integer, File> {

    private AsyncCallback<File> callback;
    private String url;
    private String packName;
    private File targetFile;
    private Exception exception;
    private String checksum;

    private void notifyError() {
        if (callback != null) {
            callback.onError(exception);
        }
    }

    private boolean hasError() {
        return exception != null;
    }

    public AsyncExecutor<T> setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public AsyncExecutor<T> setPackName(String packName) {
        this.packName = packName;
        return this;
    }

    public AsyncExecutor<T> setCallback(AsyncCallback<File> callback) {
        this.callback = callback;
        return this;
    }

    public AsyncExecutor<T> setUrlAndTarget(String url, File targetFile) {
        this.url = url;
        this.targetFile = targetFile;
        return this;
    }

    /**
     * Download에서 받은 다운로드 파일을 unzip하여 압축해제한다
     */
    private File unzipPack(final File zipFile) throws IOException {
        File dir = null;

        try {
            // Each pack unpacks into its own folder named by packName under the files directory.
            final String dirName = VApplication.getContext().getFilesDir().getPath() + File.separator + DownloadConstant.PACK_DIR_NAME + File.separator + packName;
            dir = new File(dirName);

            if (!dir.exists()) {
                dir.mkdir();
            }

            // remove all previous items
            FileUtil.deleteRecursively(dir);
            InputStream is;
            ZipInputStream zis;

            is = new FileInputStream(zipFile);
            zis = new ZipInputStream(is);

            try {
                ZipEntry ze;
                while ((ze = zis.getNextEntry()) != null) {
                    if (ze.isDirectory()) {
                        // Each entry path is checked to stay inside dir, so names like "../x" are
                        // rejected with an IOException.
                        File f = resolveEntry(dir, ze.getName());
                        if (!f.exists()) {
                            f.mkdir();
                        }
                    } else {
                        String filename = resolveEntry(dir, ze.getName()).getPath();

                        FileUtil.ensureParentDirectory(filename);
                        FileOutputStream fout = new FileOutputStream(filename, false);
                        try {
                            byte[] buffer = new byte[4096];
                            int count;

                            while ((count = zis.read(buffer)) != -1) {
                                fout.write(buffer, 0, count);
                            }
                            // closeEntry is skipped if a write fails, but the finally block still
                            // closes the output file.
                            zis.closeEntry();
                        } finally {
                            fout.close();
                        }
                    }
                }
                publishProgress(100);

            } finally {
                // The temporary zip is deleted whether extraction worked or not.
                zis.close();
                // delete tmp zip file
                zipFile.delete();
            }
        } catch (Exception e) {
            // Any failure is passed on as an IOException, so onPostExecute reports it through
            // onError rather than completion.
            throw (e instanceof IOException) ? (IOException) e : new IOException(e);
        }

        return dir;
    }

    private static File resolveEntry(File dir, String entryName) throws IOException {
        File f = new File(dir, entryName);
        String basePath = dir.getCanonicalPath();
        String entryPath = f.getCanonicalPath();
        // The separator suffix stops a sibling such as "packA2" from passing as a child of
        // "packA".
        if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
            throw new IOException("Invalid zip entry: " + entryName);
        }
        return f;
    }

    @Override
    protected File doInBackground(Void... params) {
        try {
            return download(url, targetFile);
        } catch (Exception e) {
            // The exception is stored so onPostExecute, running on the UI thread, can report it
            // through onError.
            this.exception = e;
        }
        return null;
    }

    private void notifyCanceled() {
        if (callback != null) {
            // Cancellation is reported through onStart, because the callback has no method for
            // cancel.
            callback.onStart();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if (callback != null) {
            callback.onProgress(progress[0]);
        }
    }

    private void notifyCompleted(File file) {
        if (callback != null) {
            callback.onComplete(file);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Cancellation is checked before the error check, so a cancelled task never calls onError.
        if (this.isCancelled()) {
            notifyCanceled();
        } else if (hasError()) {
            notifyError();
        } else {
            notifyCompleted(file);
        }
    }

    public File download(String requestUrl, File targetFile) throws IOException {
        AndroidHttpClient client = AndroidHttpClient.newInstance("VLIVE");
        HttpGet get = new HttpGet(requestUrl);

        try {
            HttpResponse httpResponse = client.execute(get);
            checkStatusCode(httpResponse);
            return unzipPack(saveEntity(httpResponse.getEntity(), targetFile));

        } catch (IOException e) {
            get.abort();
            throw e;
        } finally {
            client.close();
        }
    }

    private void checkStatusCode(HttpResponse response) throws IOException {
        int status = response.getStatusLine().getStatusCode();
        if (status != HttpStatus.SC_OK) {
            throw new IOException("invalid response code: " + status);
        }
    }

    private File saveEntity(HttpEntity entity, File file) throws IOException {
        InputStream is = null;
        OutputStream os = null;

        try {
            is = entity.getContent();
            os = new BufferedOutputStream(new FileOutputStream(file));

            byte[] buffer = new byte[4096];
            long totalLength = entity.getContentLength();

            int count;
            long totalCount = 0;
            int ratio;
            int previousRatio = -1;

            while ((count = is.read(buffer)) != -1) {
                totalCount += count;
                // The scale stops at 99 so that 100 is sent only after the unzip finishes; for
                // example 512 of 1024 bytes gives 49. An unknown length of -1 gives negative
                // values, and those are never published.
                ratio = (totalLength == 0) ? 0 : (int) (99 * totalCount / totalLength);

                // Progress is published only when the percentage goes up, which limits UI updates
                // to about 100.
                if (previousRatio < ratio) {
                    publishProgress(ratio);
                    previousRatio = ratio;
                }

                os.write(buffer, 0, count);
            }
            // The stream is closed before hashing so the whole file is on disk; setting it to null
            // stops the finally block from closing it twice.
            os.close();
            os = null;

            if (!TextUtils.isEmpty(checksum)) {
                try {
                    if (!MD5Util.md5OfFile(file.getAbsolutePath()).equals(checksum)) {
                        throw new IOException("Not matched checksum");
                    }
                } catch (NoSuchAlgorithmException e) {
                    // If MD5 is unavailable, the check is skipped and the file is accepted.
                    e.printStackTrace();
                }
            }

            return file;

        } finally {
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }

            // Frees the connection even when reading or the checksum check fails.
            entity.consumeContent();
        }
    }
}
