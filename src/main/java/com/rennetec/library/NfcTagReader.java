package com.rennetec.library;

import android.net.Uri;
import android.nfc.NdefRecord;

/**
 * Reads the tag URI of an NFC record; the tag code is its last path segment.
 */
public class NfcTagReader {

  private final Uri uri;

  private NfcTagReader(Uri uri) {
    this.uri = uri;
  }

  /**
   * True for a URI record (well-known URI or absolute URI).
   */
  public static boolean isTagRecord(NdefRecord record) {
    short tnf = record.getTnf();
    if (tnf != NdefRecord.TNF_ABSOLUTE_URI && tnf != NdefRecord.TNF_WELL_KNOWN) return false;
    return record.toUri() != null;
  }

  public static NfcTagReader parse(NdefRecord record) {
    if (!isTagRecord(record)) throw new IllegalArgumentException("not a tag URI record");
    return new NfcTagReader(record.toUri());
  }

  public Uri getUri() {
    return uri;
  }
}
