package com.naver.vapp.ui.live.tool;

import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.shared.api.managers.HmacManager;
import com.naver.vapp.shared.manager.LoginManager;

import java.io.UnsupportedEncodingException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PrismTool {
	
	private static final String ALGORITHM_AES = "AES";
	private static final String TRANSFORMATION_AES_CBC = "AES/CBC/PKCS5Padding";
	private static final String CHARSET_UTF8 = "UTF-8";
	
	/**
	 * Returns Base64 of AES/CBC/PKCS5 ciphertext, or null on any failure. The key and IV are the
	 * UTF-8 bytes of the strings, so each must encode to a valid length (16 bytes for the IV).
	 */
	public static String encryptAes(String keyString, String iv, String message) {
		String encryptedBase64 = null;
		
		try {
			SecretKeySpec key = new SecretKeySpec(keyString.getBytes(CHARSET_UTF8), ALGORITHM_AES);
		
			Cipher cipher = Cipher.getInstance(TRANSFORMATION_AES_CBC);
			
			AlgorithmParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(CHARSET_UTF8));
			
			cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
			
			byte[] cipherText = cipher.doFinal(message.getBytes(CHARSET_UTF8));
			
			//encrypted Base64
			encryptedBase64 = android.util.Base64.encodeToString(cipherText, android.util.Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
			// null 반환.
			return null;
		}
		return encryptedBase64;
	}
	
	/**
	 * Returns null when logged out, when either key half is empty, or when there is no token.
	 */
	public static String buildEncryptedToken(Context context) {
		if (!LoginManager.isLoggedIn()) {
			return null;
		}
		final String keyStringHead = getHmacKeyHead(context);
		final String keyStringTail = getHmacKeyTail(context);
		
		String plainToken = LoginManager.getToken();
		
		if (TextUtils.isEmpty(keyStringHead) || TextUtils.isEmpty(keyStringTail) || TextUtils.isEmpty(plainToken)) {
			return null;
		}
		
		// The head half is used as the AES key and the tail half as the IV.
		return PrismTool.encryptAes(keyStringHead,keyStringTail,plainToken);
	}
	
	/**
	 * Builds a 16-byte string from the last 16 bytes of the HMAC key; a shorter key leaves the
	 * rest as zero bytes.
	 */
	public static String getHmacKeyTail(Context context) {
		String keyString = null;

		try {
			keyString = HmacManager.INSTANCE._getHmacKey();
			byte[] ecmKeyBuf = new byte[16];
			byte[] b = keyString.getBytes("UTF-8");
			int len = b.length;
			if (len > 16) {
				len = 16;
			}
			System.arraycopy(b, b.length - len, ecmKeyBuf, 0, len);

			keyString = new String(ecmKeyBuf);
		} catch (UnsupportedEncodingException e) {
			keyString = null;
		}

		return keyString;
	}
	 
	/**
	 * Builds a 16-byte string from the first 16 bytes of the HMAC key; a shorter key leaves the
	 * rest as zero bytes.
	 */
	public static String getHmacKeyHead(Context context) {
		String keyString = null;

		try {
			keyString = HmacManager.INSTANCE._getHmacKey();
			byte[] ecmKeyBuf = new byte[16];
			byte[] b = keyString.getBytes("UTF-8");
			int len = b.length;
			if (len > 16) {
				len = 16;
			}
			System.arraycopy(b, 0, ecmKeyBuf, 0, len);

			keyString = new String(ecmKeyBuf);
		} catch (UnsupportedEncodingException e) {
			keyString = null;
		}

		return keyString;
	}

}
