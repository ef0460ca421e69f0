package com.naver.zentemex.security

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

@Throws(IOException::class)
fun File.getMD5Checksum() = inputStream()
    .buffered()
    .use { it.getMD5Checksum() }

@Throws(IOException::class)
fun InputStream.getMD5Checksum(): String {
    val digest = MessageDigest.getInstance("MD5")

    // Reads in 8 KB chunks until read returns 0 or -1; a zero read also ends hashing.
    val buffer = ByteArray(8192)
    var readCount = read(buffer)
    while (readCount > 0) {
        digest.update(buffer, 0, readCount)
        readCount = read(buffer)
    }

    val digestBytes = digest.digest()
    // Signum 1 keeps the digest positive, and %032x pads leading zeros to 32 hex chars.
    val bigInt = BigInteger(1, digestBytes)
    return String.format(Locale.US, "%032x", bigInt)
}

@Throws(IOException::class)
fun String.getMD5Checksum() = ByteArrayInputStream(toByteArray(Charsets.UTF_8))
    .use { it.getMD5Checksum() }

/**
 * Name-based version 3 UUID; equal strings always give the same UUID.
 */
fun String.toNameUUID(): UUID = UUID.nameUUIDFromBytes(toByteArray(Charsets.UTF_8))
