package com.naver.vapp.downloader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    private static final String TAG = "MD5Util";

    private static byte[] computeFileDigest(String filePath) throws IOException, NoSuchAlgorithmException {
        MessageDigest complete = MessageDigest.getInstance("MD5");
        InputStream fis = new FileInputStream(filePath);

        int numRead;
        // Reads in 16 KiB chunks. A read of 0 bytes is skipped, and the loop ends only at end of
        // stream.
        byte[] buffer = new byte[4096 * 4];
        do {
            numRead = fis.read(buffer);
            if (numRead > 0) {
                complete.update(buffer, 0, numRead);
            }
        } while (numRead != -1);

        // The close is skipped if a read throws.
        fis.close();
        return complete.digest();
    }

    public static String md5OfFile(String filePath) throws IOException, NoSuchAlgorithmException {
        return toHex(computeFileDigest(filePath));
    }

    public static String md5OfString(String value) throws IOException, NoSuchAlgorithmException {
        MessageDigest complete = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so the hash of non-ASCII text depends on
        // that charset.
        complete.update(value.getBytes(), 0, value.getBytes().length);

        return toHex(complete.digest());
    }

    private static String toHex(byte[] bytes) {
        String digested = "";
        for (int i = 0; i < bytes.length; i++)
            digested += Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1);

        return digested;
    }
}
