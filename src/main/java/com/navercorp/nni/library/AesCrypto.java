/*
 * AES helpers in ECB mode. The key is the string's default-charset bytes, or, when specialUse is
 * true, the bytes of the string parsed as a base-36 number.
 */
package com.navercorp.nni.library;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

	private static final String TRANSFORM_PKCS5 = "AES/ECB/PKCS5Padding";
	private static final String TRANSFORM_AES = "AES";
	private static final String TRANSFORM_NOPADDING = "AES/ECB/NoPadding";
	private static final int CRYPT_BLOCK_SIZE = 16;

	/**
	 * Bytes needed to reach the next 16-byte boundary: size 20 gives 16 - 4 = 12, and size 32
	 * gives 16, which is turned into 0.
	 */
	public static int GetPaddingSize(int size) {
		int padding = CRYPT_BLOCK_SIZE - (size % CRYPT_BLOCK_SIZE);

		if (CRYPT_BLOCK_SIZE == padding) {
			padding = 0;
		}

		return padding;
	}

	/**
	 * Always uses NoPadding, so the input length must be a multiple of 16 or doFinal throws, and
	 * any padding bytes stay in the output.
	 */
	public static byte[] decrypt(byte[] value, String encodeAESKey, boolean specialUse) throws Exception {
		KeyGenerator kgen = KeyGenerator.getInstance(TRANSFORM_AES);
		kgen.init(128);

		byte[] key;

		if(specialUse) {
			// BigInteger.toByteArray can add a leading sign byte, so the key length depends on the
			// value; Cipher.init throws unless the length is 16, 24 or 32.
			BigInteger b = new BigInteger(encodeAESKey, 36);
			key = b.toByteArray();
		} else {
			key = encodeAESKey.getBytes();
		}

		SecretKeySpec keyS = new SecretKeySpec(key, TRANSFORM_AES);

		Cipher cipher = Cipher.getInstance(TRANSFORM_NOPADDING);
		cipher.init(Cipher.DECRYPT_MODE, keyS);
		return cipher.doFinal(value);
	}

	public static byte[] encrypt(byte[] value, String encodeAESKey, int paddingSize, boolean specialUse) throws Exception {
		KeyGenerator kgen = KeyGenerator.getInstance(TRANSFORM_AES);
		kgen.init(128);

		byte[] key;

		if(specialUse) {
			BigInteger b = new BigInteger(encodeAESKey, 36);
			key = b.toByteArray();
		} else {
			key = encodeAESKey.getBytes();
		}

		SecretKeySpec keyS = new SecretKeySpec(key, TRANSFORM_AES);

		Cipher cipher = null;
		// Any nonzero padding selects PKCS5, which pads up to the next block, so 24 bytes become
		// 32; with 0, NoPadding keeps 32 bytes as 32.
		if (paddingSize > 0)
			cipher = Cipher.getInstance(TRANSFORM_PKCS5);
		else
			cipher = Cipher.getInstance(TRANSFORM_NOPADDING);

		cipher.init(Cipher.ENCRYPT_MODE, keyS);
		return cipher.doFinal(value);
	}

}
