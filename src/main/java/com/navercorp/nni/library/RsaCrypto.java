package com.navercorp.nni.library;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

/**
 * The RSA key pair of the session key exchange: the public modulus and exponent are sent to the
 * server as text in radix {@link #getStringRadix()}, and the server's reply, the new AES session key
 * encrypted with that public key, is decrypted with the private key.
 */
public class RsaCrypto {
    private static final int KEY_SIZE = 1024;
    private static final int RADIX = 16;

    private static RsaCrypto instance;
    private RSAPublicKey publicKey;
    private RSAPrivateKey privateKey;

    private RsaCrypto() {
    }

    public static synchronized RsaCrypto getInstance() {
        if (instance == null) {
            instance = new RsaCrypto();
        }
        return instance;
    }

    /** Makes a new key pair; the one before is dropped. */
    public synchronized void createKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(KEY_SIZE);
        KeyPair pair = generator.generateKeyPair();
        publicKey = (RSAPublicKey) pair.getPublic();
        privateKey = (RSAPrivateKey) pair.getPrivate();
    }

    /** Empty until a key was created. */
    public synchronized String getPublicKeyModulus() {
        return publicKey == null ? "" : publicKey.getModulus().toString(RADIX);
    }

    public synchronized String getPublicKeyExponent() {
        return publicKey == null ? "" : publicKey.getPublicExponent().toString(RADIX);
    }

    public int getStringRadix() {
        return RADIX;
    }

    /**
     * Decrypts a value written as a number in the given radix and returns the plain text. Throws
     * when no key was created or the value does not decrypt.
     */
    public synchronized String decrypt(String value, int radix) throws Exception {
        if (privateKey == null) {
            throw new IllegalStateException("no RSA key");
        }
        byte[] encrypted = new BigInteger(value, radix).toByteArray();
        // BigInteger adds a leading zero byte when the top bit is set; the cipher wants the bare
        // modulus-length block.
        int blockSize = (privateKey.getModulus().bitLength() + 7) / 8;
        if (encrypted.length == blockSize + 1 && encrypted[0] == 0) {
            byte[] trimmed = new byte[blockSize];
            System.arraycopy(encrypted, 1, trimmed, 0, blockSize);
            encrypted = trimmed;
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }
}
