package com.navercorp.nelo2.android.util;

import com.google.crypto.tink.StreamingAead;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.navercorp.nelo2.android.NeloLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.security.MessageDigest;

/**
 * Encrypts and decrypts log files with a Tink streaming AEAD whose keyset is kept under the
 * neloSdk alias in app preferences.
 */
public class Nelo2Security {
    private static final String CLASS_NAME = "[" + Nelo2Security.class.getSimpleName() + "] ";

    private static final String NELO_SDK_ALIAS = "neloSdk";

    private static StreamingAead streamingCrypto = null;

    /**
     * Lazily builds the shared cipher once; synchronized so concurrent callers do not create the
     * keyset twice. On failure the field stays null and the next call retries.
     */
    private static synchronized void createKey() throws UnexpectedSecurityException {
        if(streamingCrypto != null) {
            return;
        }

        try {
            TinkConfig.register();
            streamingCrypto = new AndroidKeysetManager.Builder()
                    .withKeyTemplate(AesCtrHmacStreamingKeyManager.aes128CtrHmacSha2564KBTemplate())
                    .withSharedPref(NeloLog.getAndroidApplication().getApplicationContext(), NELO_SDK_ALIAS, "_neloSdk_log_crypto_pref_")
                    .build()
                    .getKeysetHandle()
                    .getPrimitive(StreamingAead.class);
        } catch (Exception e){
            streamingCrypto = null;
            throw new UnexpectedSecurityException(CLASS_NAME + "fail to create cipher key internal. "+e.getMessage(), e);
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of the text, e.g. for file names.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decryptFromFile(File file) throws UnexpectedSecurityException {
        createKey();

        try (ByteArrayOutputStream binOut = new ByteArrayOutputStream();
             FileInputStream ctext = new FileInputStream(file)){
            // The associated data is an empty array on both the encrypt and decrypt sides; the two
            // must match or decryption fails.
            ReadableByteChannel plaintextChannel =
                    streamingCrypto.newDecryptingChannel(ctext.getChannel(), new byte[0]);
            ByteBuffer buffer = ByteBuffer.allocate(256);
            while (true) {
                // Read at most buffer.remaining() bytes into the buffer,
                // returns the number of bytes read or -1 at end of file.
                int read = plaintextChannel.read(buffer);
                // A read of 0 also ends the loop, so a channel that returns no bytes yet is
                // treated as the end of the file.
                if (read <= 0) {
                    break;
                }
                binOut.write(buffer.array(), 0, read);
                ((Buffer) buffer).clear();
            }
            plaintextChannel.close();

            // The plaintext is decoded as UTF-8, which matches bytes written from UTF-8 text.
            return new String(binOut.toByteArray(), "UTF-8");
        } catch (Exception e) {
            throw new UnexpectedSecurityException(e);
        }
    }

    /**
     * Overwrites the file. The ciphertext is only finalized when encryptingChannel is closed, so
     * an exception before close leaves an unreadable file.
     */
    public static void encryptToFile(byte[] binInput, File file) throws UnexpectedSecurityException {
        createKey();

        try (ByteArrayInputStream binInputStream = new ByteArrayInputStream(binInput);
             FileOutputStream ctext = new FileOutputStream(file)){
            WritableByteChannel encryptingChannel =
                    streamingCrypto.newEncryptingChannel(ctext.getChannel(),  new byte[0]);
            ByteBuffer buffer = ByteBuffer.allocate(256);
            while (true) {
                int read = binInputStream.read(buffer.array());
                if (-1 == read) {
                    break;
                }
                ((Buffer) buffer).limit(read);
                encryptingChannel.write(buffer);
                ((Buffer) buffer).clear();
            }
            encryptingChannel.close();
        } catch (Exception e) {
            throw new UnexpectedSecurityException(e);
        }
    }
}
