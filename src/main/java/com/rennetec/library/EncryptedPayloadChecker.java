/*
 * Recognises and unwraps the encrypted payload record of an NFC tag. isEncryptedRecord matches a
 * MIME-media record by its exact type bytes, and parse decodes the payload bytes of such a record
 * as UTF-8 text. Instances come only from parse.
 */
package com.rennetec.library;

import android.nfc.NdefRecord;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Recognises the encrypted payload record of an NFC tag (MIME type
 * "application/vnd.proximity.encrypted") and reads its payload text.
 */
public class EncryptedPayloadChecker {

  /**
   * Types are compared byte for byte, so a type that differs only in letter case does not match.
   */
  private static final byte[] TYPE = "application/vnd.proximity.encrypted".getBytes(Charset.forName("US-ASCII"));

  private final String payload;

  private EncryptedPayloadChecker(String payload) {
    this.payload = payload;
  }

  public static boolean isEncryptedRecord(NdefRecord record) {
    return record.getTnf() == NdefRecord.TNF_MIME_MEDIA && Arrays.equals(record.getType(), TYPE);
  }

  public static EncryptedPayloadChecker parse(NdefRecord record) {
    // Callers should test with isEncryptedRecord first or catch this exception.
    if (!isEncryptedRecord(record)) throw new IllegalArgumentException("not an encrypted payload record");
    return new EncryptedPayloadChecker(new String(record.getPayload(), Charset.forName("UTF-8")));
  }

  public String getPayload() {
    return payload;
  }
}
