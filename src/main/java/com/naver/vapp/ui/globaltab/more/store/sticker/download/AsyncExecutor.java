package com.naver.vapp.ui.globaltab.more.store.sticker.download;

import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.downloader.MD5Util;
import com.naver.vapp.ui.common.FileUtil;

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

/**
 * One-shot task that downloads a sticker pack archive, verifies it, and unpacks it under the pack
 * directory named by uid.
 */
public class AsyncExecutor<T> extends AsyncTask<Void, Integer, File> {

    private String uid;
    private String url;
    private String checksum;
    private File destFile;
    private Exception exception;

    private AsyncCallback<File> callback;

    private void checkStatus(HttpResponse response) throws IOException {
        StatusLine statusLine = response.getStatusLine();
        int statusCode = statusLine.getStatusCode();
        if (statusCode != HttpStatus.SC_OK) {
            throw new IOException("invalid response code: " + statusCode);
        }
    }

    private boolean hasError() {
        return exception != null;
    }

    private void notifyStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    private void notifyError() {
        if (callback != null) {
            callback.onError(exception);
        }
    }

    private void notifySuccess(File file) {
        if (callback != null) {
            callback.onSuccess(file);
        }
    }

    private File extractZip(File zipFile) throws IOException {
        try {
            // Target is files/stickerPack/<uid>; uid must be set before execution or the directory
            // is named "null".
            String zipFileName = VApplication.getContext().getFilesDir().getPath() + File.separator + DownloadConstant.STICKER_PACK_DIR + File.separator + uid;
            File destDir = new File(zipFileName);
            if (!destDir.exists()) {
                destDir.mkdir();
            }
            // Called on the pack directory before entries are written, so every archive entry
            // lands in a freshly prepared directory.
            FileUtil.deleteDirectory(destDir);
            String destDirPath = destDir.getCanonicalPath() + File.separator;
            ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
            try {
                ZipEntry ze;
                while ((ze = zis.getNextEntry()) != null) {
                    // entries must stay inside the pack directory
                    File target = new File(zipFileName + File.separator + ze.getName());
                    // Both sides are canonical paths and destDirPath ends in a separator, so "../"
                    // entries and sibling directories such as "<uid>x" are rejected.
                    if (!target.getCanonicalPath().startsWith(destDirPath)) {
                        throw new IOException("Entry outside target dir: " + ze.getName());
                    }
                    if (ze.isDirectory()) {
                        File directory = new File(zipFileName + File.separator + ze.getName());
                        if (!directory.exists()) {
                            directory.mkdir();
                        }
                    } else {
                        String filePath = zipFileName + File.separator + ze.getName();
                        FileUtil.ensureParentDirectory(filePath);
                        FileOutputStream fout = new FileOutputStream(filePath, false);
                        try {
                            final byte[] buffer = new byte[4096];
                            int count;
                            while ((count = zis.read(buffer)) != -1) {
                                fout.write(buffer, 0, count);
                            }
                            zis.closeEntry();
                        } finally {
                            fout.close();
                        }
                    }
                }
                // Extraction reports 100 only once it is complete; the download phase stops at 99.
                publishProgress(100);
            } finally {
                zis.close();
                // The archive is deleted whether or not it unpacked, so a failed pack has to be
                // downloaded again.
                zipFile.delete();
            }
            return destDir;
        } catch (Exception e) {
            // any failure, a broken archive included, is passed on as an IOException, so it
            // reaches onError, not onSuccess
            throw (e instanceof IOException) ? (IOException) e : new IOException(e);
        }
    }

    private File writeEntityToFile(HttpEntity entity, File destFile) throws IOException {
        InputStream is = null;
        OutputStream os = null;

        try {
            is = entity.getContent();
            os = new BufferedOutputStream(new FileOutputStream(destFile));

            byte buf[] = new byte[1024 * 4];
            long total = entity.getContentLength();
            int percent;
            long current = 0;
            int lastPosted = -1;
            int count;
            while ((count = is.read(buf)) != -1) {
                current += count;
                // Scaled to 99 so the bar never shows done before unzipping; e.g. 50 of 200 bytes
                // gives 24. An unknown length (-1) gives negative values, which are never posted.
                percent = (total == 0) ? 0 : (int) (99 * current / total);
                // Posts only when the percentage rises, so progress updates arrive at most about
                // 100 times.
                if (lastPosted < percent) {
                    publishProgress(percent);
                    lastPosted = percent;
                }
                os.write(buf, 0, count);
            }
            os.close();
            // An empty checksum skips verification; a missing MD5 algorithm is logged and the file
            // is accepted.
            if (!TextUtils.isEmpty(checksum)) {
                try {
                    String digest_string = MD5Util.getFileMd5(destFile.getAbsolutePath());
                    if (!digest_string.equals(checksum)) {
                        throw new IOException("Not matched checksum");
                    }
                } catch (NoSuchAlgorithmException ex) {
                    ex.printStackTrace();
                }
            }
        } finally {
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }

            entity.consumeContent();
        }
        return destFile;
    }

    @Override
    public File doInBackground(Void... args) {
        File result = null;
        try {
            result = download(url, destFile);
        } catch (Exception e) {
            exception = e;
        }
        return result;
    }

    public File download(String srcUrl, File destDir) throws IOException {
        AndroidHttpClient client = AndroidHttpClient.newInstance("VLIVE");
        HttpGet request = new HttpGet(srcUrl);
        try {
            HttpResponse response = client.execute(request);
            checkStatus(response);
            File downloaded = writeEntityToFile(response.getEntity(), destDir);
            return extractZip(downloaded);
        } catch (IOException ex) {
            request.abort();
            throw ex;
        } finally {
            client.close();
        }
    }

    @Override
    public void onPostExecute(File result) {
        // A cancelled task reports onStart, not an error or success.
        if (isCancelled()) {
            notifyStart();
        } else if (hasError()) {
            notifyError();
        } else {
            notifySuccess(result);
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (callback != null) {
            callback.onProgress(values[0]);
        }
    }

    public AsyncExecutor<T> setCallback(AsyncCallback<File> callback) {
        this.callback = callback;
        return this;
    }

    public AsyncExecutor<T> setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public AsyncExecutor<T> setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public AsyncExecutor<T> setSource(String url, File destFile) {
        this.url = url;
        this.destFile = destFile;
        return this;
    }
}
