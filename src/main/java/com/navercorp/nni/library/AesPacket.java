/*
 * Frames and encrypts outgoing JSON, and checks and decrypts incoming frames. Outgoing, a plain
 * 4-byte size header is put before the JSON and the two are encrypted together. A second header
 * whose byte 0 is a magic code derived from the size then goes in front, and one trailing byte
 * records the padding count. Incoming reverses this: check the magic, decrypt the body without the
 * trailing byte, read the inner size and return the JSON bytes. One shared instance holds the last
 * frame and the key mode. The key string is static and switched by setAesSecretKey.
 */
package com.navercorp.nni.library;

import com.navercorp.nni.NNILogger;

import java.io.ByteArrayOutputStream;

public class AesPacket {
    /**
     * Header layout: byte 0 is the magic code (outer header) or 0 (inner header), and bytes 1 to 3
     * hold a big-endian 24-bit size, so sizes top out at 16777215.
     */
    static final int PACKET_HEADER_SIZE = 4; // header array size
    static final int PACKET_PADDING = 1; // trailing padding-size byte
    /**
     * Overwritten by both createPacket and lookupPacket, so it holds whichever ran last.
     */
    private byte[] packetBytes; // AES Header + Packet(Json string)

    /**
     * Static, so a key change applies to every later encrypt and decrypt; it is built lazily by
     * getAesSecretKey.
     */
    private static String AES_SECRET_KEY = "";
    private String NEW_AES_SECRET_KEY = "";
    // placeholder key
    private static int[] ENCODE_AES_KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Passed to AesCrypto as specialUse, turning on base-36 key parsing; false until
     * setAesSecretKey(true).
     */
    private boolean enable = false;

    /**
     * Writes the size bytes first, then overwrites byte 0 with the magic code computed from the
     * same size.
     */
    private boolean addMagicCode(byte[] headerBytes, int packetSize) {

        try {
            // convert header (Protocol standard byte arrays)
            generateHeader(headerBytes, packetSize);

            // make magic code
            byte magicCode = generateMagicCode(packetSize);
            headerBytes[0] = magicCode;

            logbytes(headerBytes);

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Returns the payload size plus 4 (the full frame length), or -1 if there are fewer than 4
     * bytes or the frame has not fully arrived. Byte 0 is ignored. Bytes [m, 0, 1, 2] give
     * 0x000102 = 258 + 4 = 262, which is -1 if only 100 bytes are buffered.
     */
    public static int extractPacketSize(byte[] recvBuffer) {
        if (recvBuffer == null || recvBuffer.length < 4)
            return -1;

        int packetSize = ((recvBuffer[3] & 0xff) + ((recvBuffer[2] & 0xff) << 8) + ((recvBuffer[1] & 0xff) << 16)) + PACKET_HEADER_SIZE;
        if (packetSize > recvBuffer.length) {
            return -1;
        }

        return packetSize;
    }

    /**
     * Packs bits 0, 2, 4 and 6 of the size into bits 0 to 3 over a fixed 0x50. For size 33 (0x21)
     * only bit 0 is set, giving 0x51; for size 85 (0x55) all four are set, giving 0x5F.
     */
    private byte generateMagicCode(int packetSize) {
        byte magic = 0;
        byte len_5 = 0;
        byte len_4 = 0;
        byte len_1 = 0;
        byte len_0 = 0;

        len_5 = (byte) (packetSize & 0x40);
        len_4 = (byte) (packetSize & 0x10);
        len_1 = (byte) (packetSize & 0x04);
        len_0 = (byte) (packetSize & 0x01);

        magic = (byte) (0x50 | (len_0) | (len_1 >> 1) | (len_4 >> 2) | (len_5 >> 3));

        String binaryCode = Integer.toBinaryString(magic);
        while ((binaryCode.length() % 8) != 0) {
            binaryCode = "0" + binaryCode;
        }

        return magic;
    }

    /**
     * Built from the int table only while the static key is still empty.
     */
    private String getAesSecretKey() {
        if (AES_SECRET_KEY.length() == 0) {
            AES_SECRET_KEY = keyConvertIntArrayToString();
        }

        return AES_SECRET_KEY;
    }

    private static volatile AesPacket instance = null;

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance.
     */
    public static AesPacket getInstance() {

        if (instance == null) {
            synchronized (AesPacket.class) {
                if (instance == null) {
                    instance = new AesPacket();
                }
            }
        }

        return instance;
    }

    /**
     * Each int is narrowed to a byte and then to a char, and a negative byte sign-extends, so 200
     * becomes the char 0xFFC8, not 0x00C8.
     */
    private String keyConvertIntArrayToString() {
        String key = "";

        for (int i = 0; i < ENCODE_AES_KEY.length; i++) {
            byte keyByte = (byte) ENCODE_AES_KEY[i];
            char keyChar = (char) keyByte;
            key += Character.toString(keyChar);
        }

        return key;
    }

    /**
     * For 20 JSON bytes, the inner packet is 24 bytes and the padding is 8. PKCS5 makes 32
     * ciphertext bytes, the outer size is 33 with magic 0x51, and the frame is 4 + 32 + 1 = 37
     * bytes. For 12 JSON bytes, the padding is 0, the ciphertext is 16 bytes and the outer size is
     * 17.
     */
    public boolean createPacket(byte[] jsonBytes) {

        try {
            // packetSize: jsonBytes
            int packetSize = jsonBytes.length;

            // make header
            final byte[] headerBytes = new byte[PACKET_HEADER_SIZE];

            // Byte 0 of this inner header stays 0, which lookupPacket later reads as the top byte
            // of a 32-bit size.
            generateHeader(headerBytes, packetSize);

            // mix header and encoded json
            ByteArrayOutputStream af = new ByteArrayOutputStream();
            af.write(headerBytes, 0, headerBytes.length); // wite header
            af.write(jsonBytes, 0, jsonBytes.length); // write json

            // json + protocol header
            byte[] packet = af.toByteArray();
            af.close();

            final int padding = AesCrypto.GetPaddingSize(packet.length);
            final byte[] paddingByte = new byte[1];
            // lookupPacket does not read this byte; it trims by the inner size instead.
            paddingByte[0] = (byte) (padding & 0xff);

            // encrypt the packet (jsonBytes + protocol header)
            byte[] encryptBytes = AesCrypto.encrypt(packet, getAesSecretKey(), padding, enable); // AES 128 encryption
            packetSize = encryptBytes.length;

            // json + protocol header + magic code
            af = new ByteArrayOutputStream();

            final byte[] headerBytes2 = new byte[PACKET_HEADER_SIZE];

            // The +1 counts the trailing padding byte, so the header size covers everything after
            // the header.
            addMagicCode(headerBytes2, packetSize + 1);

            af.write(headerBytes2, 0, headerBytes2.length); // wite header
            af.write(encryptBytes, 0, encryptBytes.length); // write json
            af.write(paddingByte, 0, paddingByte.length); // write padding

            packetBytes = af.toByteArray();
            af.close();

        } catch (Exception e) {
            // Any exception returns false and leaves packetBytes as it was before.
            return false;
        }

        return true;
    }

    /**
     * Byte 0 is not touched here; callers set it or leave it 0.
     */
    public void generateHeader(byte[] headerBytes, int packetSize) {
        // size, high byte
        headerBytes[1] = (byte) ((packetSize >> 16) & 0xFF);
        // size, middle byte
        headerBytes[2] = (byte) ((packetSize >> 8) & 0xFF);
        // size, low byte
        headerBytes[3] = (byte) (packetSize & 0xFF);

        logbytes(headerBytes);
    }

    public byte[] getPacketBytes() {
        return packetBytes;
    }

    /**
     * Expects one complete frame, as cut by AesBufferPool. For the 37-byte frame above, the size
     * is 33 and matches magic 0x51. The 32-byte body decrypts to 32 bytes, the inner size reads
     * 20, and bytes 4 to 23 are returned. Decryption uses NoPadding, so the body length must be a
     * multiple of 16.
     */
    public byte[] lookupPacket(byte[] aesPackets) {

        try {
            packetBytes = aesPackets;

            int packetSize = AesPacket.extractPacketSize(packetBytes) - PACKET_HEADER_SIZE;

            if (!checkMagicCode(generateMagicCode(packetSize), packetBytes[0])) {
                return null;
            }

            ByteArrayOutputStream encryptPackets = new ByteArrayOutputStream();
            // packetSize - 1 drops the trailing padding byte that createPacket appended.
            encryptPackets.write(packetBytes, PACKET_HEADER_SIZE, packetSize - PACKET_PADDING);

            byte[] jsonByte = encryptPackets.toByteArray();
            encryptPackets.close();

            byte[] decryptByte = AesCrypto.decrypt(jsonByte, getAesSecretKey(), enable); // AES 128 decryption

            ByteArrayOutputStream jsonPackets = new ByteArrayOutputStream();

            // Reads all four bytes as a 32-bit size, unlike extractPacketSize, which ignores byte
            // 0.
            int jsonSize = ((decryptByte[3] & 0xFF) | (decryptByte[2] & 0xFF) << 8 | (decryptByte[1] & 0xFF) << 16 | (decryptByte[0] & 0xFF) << 24);

            jsonPackets.write(decryptByte, PACKET_HEADER_SIZE, jsonSize);

            byte[] convertByte = jsonPackets.toByteArray();
            jsonPackets.close();

            return convertByte;

        } catch(Exception e) {
            // Exceptions are logged, and null is returned so the caller drops the frame.
            NNILogger.e(String.format("%s", e.toString()), e);
            return null;
        }

    }

    // switch between the received key and the built-in key
    public void setAesSecretKey(boolean useNewKey) {
        // true installs the key last given to setNewSecretKey and turns on base-36 parsing; false
        // rebuilds the key from the table and turns parsing off. The key is copied at call time,
        // so setNewSecretKey must come first.
        if (useNewKey) {
            AES_SECRET_KEY = NEW_AES_SECRET_KEY;
            enable = useNewKey;
        } else {
            AES_SECRET_KEY = keyConvertIntArrayToString();
            enable = useNewKey;

        }
    }

    public void setNewSecretKey(String value){
        NEW_AES_SECRET_KEY = value;
    }

    private boolean checkMagicCode(byte magicCode, byte header) {
        return magicCode == header;
    }

    public void logbytes(byte[] header) {
    }
}
