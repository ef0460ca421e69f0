/*
 * Decrypts Base64 text with a password-based key. The constructor stores the given salt and an
 * iteration count of 19. It then derives a PBEWithMD5AndDES key and sets up an encrypting and a
 * decrypting cipher with the same key and parameters. decrypt reverses data produced with the same
 * password, salt and count.
 */
package com.rennetec.library;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PbeCipher {
    byte[] salt;
    int iterationCount;
    Cipher encryptor;
    Cipher decryptor;

    public PbeCipher(byte[] salt, String password) {
        this.salt = new byte[] { 0x00, 0x00, 0x00, 0x00,
                                  0x00, 0x00, 0x00, 0x00 };
        this.iterationCount = 19;
        // setSalt has to run before initCiphers, because both the key spec and the parameter spec
        // read the salt field.
        this.setSalt(salt);
        initCiphers(password);
    }

    private void initCiphers(String password) {
        try {
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
            SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec);

            encryptor = Cipher.getInstance(key.getAlgorithm());
            decryptor = Cipher.getInstance(key.getAlgorithm());

            PBEParameterSpec paramSpec = new PBEParameterSpec(salt, iterationCount);

            encryptor.init(Cipher.ENCRYPT_MODE, key, paramSpec);
            decryptor.init(Cipher.DECRYPT_MODE, key, paramSpec);
        } catch (InvalidAlgorithmParameterException | InvalidKeySpecException | NoSuchPaddingException
                | NoSuchAlgorithmException | InvalidKeyException e) { }
    }

    public String decrypt(String message) {
        try {
            // Flag 0 is Base64.DEFAULT. Bad padding or a wrong block length, for example from
            // ciphertext made with another password or salt, returns null. Decrypted bytes are
            // read as UTF-8.
            byte[] encrypted = Base64.decode(message, 0);
            byte[] result = decryptor.doFinal(encrypted);
            return new String(result, "UTF8");
        } catch (BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException e) { return null; }
    }

    public void setSalt(byte[] salt) { this.salt = salt; }
}
