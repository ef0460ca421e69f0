package com.naver.vapp.shared.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 파일관련 유틸리티 메소드를 제공하는 클래스
 */
public class FileUtils {

    /**
     * 화면을 캡쳐함
     * @param v 스크린샷을 찍을 뷰
     * @param quality 퀄리티 0~100
     * @return 항상 true
     */
    public static boolean saveViewAsImage(View v, int quality) {
        String path;

        // The drawing cache must be enabled before getDrawingCache, and the bitmap is copied so it
        // outlives the cache; the cache is left enabled afterwards.
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());

        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The file name carries the current time in milliseconds, so two captures in the same
        // millisecond write the same file; the log directory is not created here.
        File file = new File(path + "/napp_cs/log/", String.format(Locale.US, "screenshot-%d.png", System.currentTimeMillis()));

        // Any write failure is only printed, and the stream is not closed if compress throws.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result does not reflect whether the file was written.
        return true;
    }

    /**
     * 재귀적으로 파일 혹은 폴더를 복사함
     * @param source 원본위치
     * @param dest 대상위치
     * @throws IOException
     */
    public static void copyRecursively(File source, File dest) throws IOException {
        // directory 복사
        if (source.isDirectory()) {
            // Only the top directory is created with mkdir, which works because each level of
            // recursion creates its own level before copying children.
            if (!dest.exists()) {
                dest.mkdir();
            }

            // list() returns null when the directory cannot be read, which makes this loop throw
            // NullPointerException.
            for (String child : source.list()) {
                copyRecursively(new File(source, child), new File(dest, child));
            }
        }
        // 파일 복사
        else {
            // A failed file copy is reported to the caller of copyRecursively.
            if (!copyFileWithChannels(source, dest)) {
                throw new IOException("Failed to copy file: " + source);
            }
        }
    }

    /**
     * 파일을 복사함
     */
    public static void copyFile(File inFileName, File outFileName) {
        FileInputStream inStream;
        FileOutputStream outStream;
        try {
            inStream = new FileInputStream(inFileName);
            outStream = new FileOutputStream(outFileName);
            int c;
            // Reads and writes one byte per call on unbuffered streams, so time grows with one
            // system call per byte.
            while ((c = inStream.read()) != -1) {
                outStream.write(c);
            }
            inStream.close();
            outStream.close();
        } catch (IOException e) {
            // If the output cannot be opened, the already opened input stream is left unclosed.
            e.printStackTrace();
        }
    }

    /**
     * 재귀적으로 파일 혹은 폴더를 삭제함
     * @throws IOException 삭제에 실패한 경우
     */
    public static void deleteRecursively(File f) throws IOException {
        // Children are deleted first because File.delete fails on a non-empty directory.
        if (f.isDirectory()) {
            for (File child : f.listFiles()) {
                deleteRecursively(child);
            }
        }

        if (!f.delete()) {
            // Any failed delete aborts the walk, leaving the remaining entries in place.
            throw new FileNotFoundException("Failed to delete file: " + f);
        }
    }

    /**
     * 주어진 경로에 있는 파일 및 폴더를 읽어옴
     * @return 경로가 없는 경우 null
     */
    public static List<File> listFiles(String path) {
        File f = new File(path);
        List<File> files = null;
        if(f.exists()) {
            // listFiles returns null for a regular file, in which case null is returned.
            File[] children = f.listFiles();
            if (children != null) {
                files = Arrays.asList(children);
            }
        }
        return files;
    }

    /**
     * File 객체의 절대경로를 문자열로 반환
     */
    public static String getAbsolutePath2(File file) {
        return file.getAbsolutePath();
    }

    /**
     * 주어진 경로의 파일을 확장자를 반환
     * @param filePath 파일경로 (혹은 파일명)
     * @return 확장자, 불가능한 경우 null
     */
    public static String getFileExtension(String filePath) {
        int lastIndexOfDot = filePath.lastIndexOf(".");
        // Everything after the last dot is returned, so "a.b/c" gives "b/c", "name." gives an
        // empty string and a path without a dot gives null.
        return lastIndexOfDot >= 0 ? filePath.substring(lastIndexOfDot + 1) : null;
    }

    /**
     * 폴더의 크기를 알려줌
     *
     * @param dir 폴더의 경로
     * @return 크기(byte), 알 수 없는 경우 0
     */
    public static long getFolderSize(File dir) {
        if (dir == null)
            return 0;
        long dirSize = 0;
        // listFiles is null for a non-directory or unreadable dir; the catch below turns that into
        // a size of 0.
        File[] files = dir.listFiles();
        try {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    dirSize += getFolderSize(files[i]);
                } else {
                    dirSize += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * This shared array only serves as the lock object for copyFileWithChannels.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * 동기화된 파일 복사 메소드
     * @return 복사 중 IOException 이 발생한 경우 false
     */
    public static boolean copyFileWithChannels(File inFileName, File outFileName) {
        // One global lock serialises every channel copy in the process, regardless of which files
        // are involved.
        synchronized (EMPTY_ARRAY) {
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            try {
                inChannel = new FileInputStream(inFileName).getChannel();
                outChannel = new FileOutputStream(outFileName).getChannel();
                // transferTo may move fewer bytes than requested and its count is not checked, so
                // a large file can be copied short.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } catch (IOException ex) {
                return false;
            } finally {
                // Only the channels are closed; closing a FileChannel also closes the stream it
                // came from.
                if (inChannel != null && inChannel.isOpen()) {
                    try {
                        inChannel.close();
                    } catch (IOException ex) {}
                }
                if (outChannel != null && outChannel.isOpen()) {
                    try {
                        outChannel.close();
                    } catch (IOException ex) {}
                }
            }
        }
        return true;
    }
}
