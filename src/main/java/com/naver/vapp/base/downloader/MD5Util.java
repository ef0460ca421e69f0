package com.naver.vapp.base.downloader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util
{
	private static final String TAG = "MD5Util";

	/**
	 * Reads the file in 16 KB chunks. If read throws, the stream is not closed.
	 */
	private static byte[] computeFileDigest(String path) throws IOException, NoSuchAlgorithmException
	{
		MessageDigest digest = MessageDigest.getInstance("MD5");
		InputStream in = new FileInputStream(path);
		byte[] buffer = new byte[16 * 1024];
		int len;
		do {
			len = in.read(buffer);
			if (len > 0) {
				digest.update(buffer, 0, len);
			}
		} while (len != -1);
		in.close();
		return digest.digest();
	}

	private static String toHexString(byte[] b)
	{
		// Adding 0x100 forces three hex digits, and substring(1) drops the leading 1. This keeps
		// leading zeros: byte 0x0a gives "10a" and then "0a", so the output is 32 characters.
		String result = "";
		for (int i = 0; i < b.length; i++) {
			result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
		}
		return result;
	}

	/**
	 * 파일의 MD5 값을 16진수 문자열로 반환한다.
	 */
	public static String getFileMd5(String path) throws IOException, NoSuchAlgorithmException
	{
		byte[] digest = computeFileDigest(path);
		return toHexString(digest);
	}

	public static String getStringMd5(String msg) throws IOException, NoSuchAlgorithmException
	{
		MessageDigest md5Instance = MessageDigest.getInstance("MD5");

		// getBytes() uses the platform default charset, so non-ASCII input can hash differently
		// across devices.
		md5Instance.update(msg.getBytes(), 0, msg.getBytes().length);
		byte[] digestBytes = md5Instance.digest();

		return toHexString(digestBytes);
	}
}
