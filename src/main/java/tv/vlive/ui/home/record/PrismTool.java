package tv.vlive.ui.home.record;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.shared.api.managers.HmacManager;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PrismTool {

  private static final String CHARSET = "UTF-8";
  private static final String ALGORITHM = "AES";
  private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

  /**
   * Encrypts the plain text with AES/CBC and returns it Base64 encoded, or null on failure.
   */
  public static String encryptAes(String key, String iv, String plainText) {
    try {
      SecretKeySpec spec = new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM);
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(iv.getBytes(CHARSET)));
      byte[] encrypted = cipher.doFinal(plainText.getBytes(CHARSET));

      return Base64.encodeToString(encrypted, Base64.DEFAULT);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
	
	/**
	 * Returns a 16-byte string. If the source has fewer than 16 bytes, the remaining bytes stay
	 * zero. The bytes are decoded with the platform default charset.
	 */
	public static String getKeySuffix(Context context) {
		try {
			final String key = HmacManager.INSTANCE._getHmacKey();
			final byte[] keyBuff = new byte[16];
			final byte[] keyArray = key.getBytes("UTF-8");
			final int suffixSize = keyArray.length > 16 ? 16 : keyArray.length;
			System.arraycopy(keyArray, keyArray.length - suffixSize, keyBuff, 0, suffixSize);
			return new String(keyBuff);
		} catch (UnsupportedEncodingException ignored) {
		}
		return null;
	}

	/**
	 * Copies the first 16 bytes of the key into a zero-filled 16-byte buffer, so a shorter key is
	 * padded with zero bytes.
	 */
	public static String getKeyPrefix(Context context) {
		try {
			final String key = HmacManager.INSTANCE._getHmacKey();
			final byte[] keyBuff = new byte[16];
			final byte[] keyArray = key.getBytes("UTF-8");
			final int prefixSize = keyArray.length > 16 ? 16 : keyArray.length;
			System.arraycopy(keyArray, 0, keyBuff, 0, prefixSize);
			return new String(keyBuff);
		} catch (UnsupportedEncodingException ignored) {
		}
		return null;
	}

	public static String encryptForLogin(Context context) {
		// Returns null when logged out or when any input is empty, so callers must handle a
		// missing value.
		if (!LoginManager.isLoggedIn()) {
			return null;
		}
		final String iv = getKeyPrefix(context);
		final String secretKey = getKeySuffix(context);
		final String idToken = LoginManager.getNeoIdToken();
		if (TextUtils.isEmpty(iv) || TextUtils.isEmpty(secretKey) || TextUtils.isEmpty(idToken)) {
			return null;
		}
		return encryptAes(iv, secretKey, idToken);
	}
}
