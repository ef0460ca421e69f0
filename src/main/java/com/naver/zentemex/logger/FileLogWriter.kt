package com.naver.zentemex.logger

import com.naver.zentemex.security.Crypto
import com.naver.zentemex.utils.intToBytes
import java.io.BufferedOutputStream
import java.io.FileOutputStream

internal class FileLogWriter(name: String) : LogWriter {
    private val output = BufferedOutputStream(FileOutputStream(name))

    override fun write(log: String) {
        // Logs that fail to encrypt are dropped; each record is the encrypted length then the
        // bytes.
        Crypto.encryptString(log)?.let { encrypted ->
            output.write(encrypted.size.intToBytes())
            output.write(encrypted)
        }
    }

    override fun close() {
        output.close()
    }
}
