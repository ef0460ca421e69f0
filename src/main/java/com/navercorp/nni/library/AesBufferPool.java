/*
 * Reassembles received bytes into complete frames, decodes each one through AesPacket and
 * JsonTranslator, and queues the resulting JSON objects first in, first out. It also gathers
 * outgoing bytes until getSendBuffer drains them. One shared instance holds both streams and the
 * queue.
 */
package com.navercorp.nni.library;

import com.navercorp.nni.NNILogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AesBufferPool {
    private static AesBufferPool instance = null;
    private ByteArrayOutputStream recvBufferStream;
    private ByteArrayOutputStream sendBufferStream;

    private List<JSONObject> jsonPackets;

    private AesBufferPool() {
    }

    /**
     * The instance and its two streams and empty queue are created on the first call.
     */
    public static AesBufferPool getInstance() {
        if (instance == null) {
            instance = new AesBufferPool();
            instance.sendBufferStream = new ByteArrayOutputStream();
            instance.recvBufferStream = new ByteArrayOutputStream();
            instance.jsonPackets = new ArrayList<JSONObject>();
        }

        return instance;
    }

    /**
     * lookupPacket returns null on a magic-code mismatch or decryption failure, and such frames
     * are dropped; a null from toJson is queued as is.
     */
    private void restructPacket(byte[] aesPackets) {

        AesPacket aesPacket = AesPacket.getInstance();
        byte[] jsonBytes = aesPacket.lookupPacket(aesPackets);

        if (jsonBytes != null) {
            JSONObject json = JsonTranslator.toJson(jsonBytes);
            pushJsonPackets(json);
            NNILogger.i(AesBufferPool.class.getSimpleName().concat(".restruckPacket()"));
        }
    }

    /**
     * Appends the new bytes, then repeatedly cuts whole frames off the front. For example, with 10
     * bytes buffered and a header size of 3, extractPacketSize gives 7. The first 7 bytes are
     * decoded and the other 3 are kept. On the next pass, fewer than 4 bytes give -1 and the loop
     * waits for more data.
     */
    public void addRecvBuffer(byte[] value) throws IOException {

        recvBufferStream.write(value);

        while (true) {
            byte[] restBytes = getRecvBuffer();
            if (restBytes.length == 0) {
                break;
            }

            int packetLength = AesPacket.extractPacketSize(restBytes);
            // -1 means the header or the frame body has not fully arrived yet; the bytes stay
            // buffered.
            if (packetLength <= 0) {
                break;
            }

            ByteBuffer buffer = ByteBuffer.wrap(restBytes, 0, packetLength);
            byte[] sendBuffer = new byte[packetLength];
            buffer.get(sendBuffer);

            restructPacket(sendBuffer);

            // The stream is emptied and only the unconsumed tail is written back, so the next pass
            // starts at a frame boundary.
            recvBufferStream.reset();

            if (restBytes.length > packetLength) {
                recvBufferStream.write(restBytes, packetLength, restBytes.length - packetLength);
            }
        }
    }

    public void addSendBuffer(byte[] value) throws IOException {
        sendBufferStream.write(value);
    }

    /**
     * Leaves the JSON queue untouched; removeAllPacketLists clears that.
     */
    public void clearBufferPool() throws IOException {
        sendBufferStream.reset();
        recvBufferStream.reset();
    }

    /**
     * Returns null when the queue is empty, otherwise the live list field itself.
     */
    public List<JSONObject> getJsonPacketLists() {
        return jsonPackets.size() == 0 ? null : jsonPackets;
    }

    public byte[] getRecvBuffer() {
        return recvBufferStream.toByteArray();
    }

    /**
     * Drains the pending bytes, so a second call without new writes returns an empty array.
     */
    public byte[] getSendBuffer() {
        byte[] result = sendBufferStream.toByteArray();
        sendBufferStream.reset();

        return result;
    }

    /**
     * Takes from the front, so objects come out in the order their frames arrived.
     */
    public JSONObject popJsonPackets() {
        if (jsonPackets.size() == 0) {
            return null;
        }

        JSONObject jObj = jsonPackets.get(0);
        jsonPackets.remove(0);

        return jObj;
    }

    public void pushJsonPackets(JSONObject value) {
        jsonPackets.add(value);
    }

    public void removeAllPacketLists() {
        jsonPackets.clear();
    }
}
