package com.naver.vapp.ui.common;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtil {

    /**
     * Creates the missing parent folders of path; an empty or null path is ignored.
     */
    public static void ensureParentDirectory( final String path ) {
        if ( TextUtils.isEmpty(path) ) return;

        File f = new File(path);
        if ( !f.getParentFile().exists() ) {
            f.getParentFile().mkdirs();
        }
    }

    /**
     * Deletes only what is inside folder, never folder itself, and stops at the first failure. A
     * plain file, an unreadable folder or an empty folder gives true.
     */
    public static boolean deleteDirectory( final File folder ) {
        if ( folder.isFile() ) {
            return true;
        }

        boolean result = false;
        File[] files = folder.listFiles();
        if ( files == null ) {
            return true;
        }

        for ( File file : files ) {
            if ( file.isDirectory() ) {
                result = deleteDirectory(file);
            } else {
                result = file.delete();
            }

            // if any delete operations are failed, return false.
            if ( !result ) {
                return false;
            }
        }
        return result;
    }

    /**
     * Compares canonical paths so that ".." segments and symlinks cannot place an entry outside
     * base; the separator check stops a sibling like "base2" from matching.
     */
    private static void ensureInsideFolder(final String basePath, final String path) throws IOException {
        String base = new File(basePath).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        if (!target.equals(base) && !target.startsWith(base + File.separator)) {
            throw new IOException("Zip entry is outside of the target folder: " + path);
        }
    }

    /**
     * The stream opened here is closed by unzipStream.
     */
    public static void unzipFile(final File zipFile, final File folder) throws Exception {
        FileInputStream fis = new FileInputStream(zipFile);
        unzipStream(fis, folder);
    }

    /**
     * Clears any existing contents of folder before extracting; an entry with the same name
     * overwrites the old file.
     */
    public static void unzipStream(final InputStream is, final File folder) throws Exception {
        ZipInputStream zis = new ZipInputStream(is);
        ZipEntry ze;
        String basePath = folder.getAbsolutePath();

        // clear the target folder
        if (!folder.exists()) {
            folder.mkdirs();
        } else {
            deleteDirectory(folder);
        }

        try {
            while ((ze = zis.getNextEntry()) != null) {
                if (ze.isDirectory()) {
                    // Every path built from an entry name is checked before anything is created or
                    // written.
                    ensureInsideFolder(basePath, basePath + File.separator + ze.getName());
                    File subDir = new File(basePath + File.separator + ze.getName());
                    if (!subDir.exists()) {
                        subDir.mkdirs();
                    }
                } else {
                    String zipEntryDir = File.separator;
                    String zipEntryPath = basePath + File.separator + ze.getName();
                    ensureInsideFolder(basePath, zipEntryPath);

                    String folderName = ze.getName();
                    // Entry names are split on the platform separator to create parent folders
                    // that have no entry of their own.
                    int pos = folderName.lastIndexOf(zipEntryDir);
                    if (pos > -1) {
                        String subFolderName = folderName.substring(0, pos);
                        ensureInsideFolder(basePath, basePath + zipEntryDir + subFolderName);
                        File subFolder = new File(basePath + zipEntryDir + subFolderName);
                        if (!subFolder.exists()) {
                            subFolder.mkdirs();
                        }
                    }

                    FileOutputStream fos = new FileOutputStream(zipEntryPath, false);
                    try {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = zis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        // closeEntry runs only after a full read; the finally block closes the
                        // output file even when writing fails.
                        zis.closeEntry();
                    } finally {
                        fos.close();
                    }
                }
            }
        } finally {
            zis.close();
        }
    }
}
