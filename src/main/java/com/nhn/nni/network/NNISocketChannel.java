package com.nhn.nni.network;

import com.nhn.nni.Logger;
import com.nhn.nni.NNIConstant;
import com.nhn.nni.library.AesBufferPool;
import com.nhn.nni.library.AesPacket;
import com.nhn.nni.library.JsonTranslator;
import com.nhn.nni.library.PermissionManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one non-blocking NIO socket, to either the lookup or the npush server, and the selector
 * loop that reads it. Connection state is kept in static fields shared through the singleton.
 */
public class NNISocketChannel implements Runnable {

	private static NNISocketChannel instance = null;

	private static boolean isConnect = true;

	private static int networkStatus;
	private static int connectServerType;

	private static Selector channelSelector;
	private static SocketChannel npushSocketChannel;

	private ReceivedPacket receivedPacketHandler;
	private NetworkStatusChanged networkStatusChangedHandler;

	private PermissionManager.WakeLockWrapper mWakeLock = null;

	/**
	 * Status 0 is fired before any handler can be set, so only networkStatus is updated and no
	 * listener is told.
	 */
	public static NNISocketChannel getInstance() {
		if (instance == null) {
			instance = new NNISocketChannel();
			instance.fireNetworkStatusChanged(0);
			instance.mWakeLock = PermissionManager.WakeLockWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
		}
		return instance;
	}

	private NNISocketChannel() {

	}

	public void setReceivedPacket(ReceivedPacket receivedPacket) {
		this.receivedPacketHandler = receivedPacket;
	}

	public void setNetworkStatusChanged(
			NetworkStatusChanged networkStatusChanged) {
		this.networkStatusChangedHandler = networkStatusChanged;
	}

	@Override
	public void run() {
		try {
			// An interrupt during this sleep ends the thread without closing the socket.
			Thread.sleep(500);
			peekChannelEventLoop();
		} catch (InterruptedException ie) {
			// ignore exception
		} catch (Exception e) {
			Logger.e(e);
			try {
				closeNPushSocket();
			} catch (IOException e1) {
				// log 만 처리한다.
				Logger.e(e1);
			} catch (Exception e1) {
				// log 만 처리한다.
				Logger.e(e1);
			}
			// Any other failure closes the socket and reports status 4.
			fireNetworkStatusChanged(4);
		}
	}

	/**
	 * The connect is non-blocking. A result of 0 only means the first packet was queued, and that
	 * packet is written when OP_CONNECT fires in peekChannelEventLoop. -1 means an unknown server
	 * type, no npush host, or a failure, and a failure also closes the socket and reports -1.
	 */
	public synchronized int connectNPushServer(int serverType, JSONObject object)
			throws IOException, Exception {
		int result = -1;
		InetSocketAddress connectHost;
		try {
			fireNetworkStatusChanged(5);
			connectServerType = serverType;

			// IPv6 보다 IPv4 로 먼저 접속하도록 한다.
			System.setProperty("java.net.preferIPv6Addresses", "false");

			// clear all buffers before connecting.
			AesBufferPool.getInstance().clearBufferPool();

			switch (serverType) {
			case 0:
				connectHost = NNIConstant.getLookupServerHost();

				Logger.d(String.format("REQ_LOOKUP_CONNECT ip:%s, port:%d",
						connectHost.getHostName(), connectHost.getPort()));
				break;

			case 1:
				connectHost = NNIConstant.getServerHost();
				if (connectHost == null) {
					return result;
				}
				Logger.d(String.format("REQ_NPUSH_CONNECT ip:%s, port:%d",
						connectHost.getHostName(), connectHost.getPort()));
				break;
			default:
				return result;
			}

			channelSelector = Selector.open();
			npushSocketChannel = SocketChannel.open();
			npushSocketChannel.socket().setKeepAlive(true);
			npushSocketChannel.configureBlocking(false);
			// The channel is registered before connect() is called, so the selector sees the
			// connection complete.
			npushSocketChannel.register(channelSelector,
					SelectionKey.OP_CONNECT | SelectionKey.OP_READ);
			npushSocketChannel.connect(connectHost);

			// addBufferPool needs a non-null npushSocketChannel, so it can only run after the
			// channel is opened.
			if (addBufferPool(object) == true) {
				result = 0;
			}
		} catch (UnresolvedAddressException ue) {
			Logger.e(ue);
			closeNPushSocket();
			NNIConstant.nPushServerAddress = null;
			NNIConstant.lookupServerAddress = null;
			fireNetworkStatusChanged(-1);
		} catch (Exception e) {
			closeNPushSocket();
			Logger.e("connectNPushServer exception!!", e);
			fireNetworkStatusChanged(-1);
		}
		return result;
	}

	public synchronized void closeNPushSocket() throws Exception {

		// Closing also resets the AES secret key flag and both server addresses, so a reconnect
		// starts without them.
		AesPacket.getInstance().setAesSecretKey(false);

		NNIConstant.nPushServerAddress = null;
		NNIConstant.lookupServerAddress = null;

		if (npushSocketChannel != null) {
			Logger.d(String.format("%s.closeNPushSocket()",
					NNISocketChannel.class.getSimpleName()));

			npushSocketChannel.close();
			npushSocketChannel = null;
		}

		if (channelSelector != null) {
			// wakeup makes a thread blocked in select() return, so the event loop can leave.
			channelSelector.wakeup();
			channelSelector.close();
		}

		channelSelector = null;
	}

	public void disconnectNPushServer() throws Exception {
		Logger.d(String.format(
				"%s.disconnectNPushServer() ConnectServerType : %d",
				NNISocketChannel.class.getSimpleName(), connectServerType));

		fireNetworkStatusChanged(3);

		closeNPushSocket();
	}

	public void resetConnectNPushServer() throws IOException, Exception {
		Logger.d(String.format("%s.resetConnectNPushServer()",
				NNISocketChannel.class.getSimpleName()));
		closeNPushSocket();

		// Reset directly, without notifying the status handler.
		networkStatus = 0;

		try {
			NNIRequestApi.connectNPushServer();
		} catch (JSONException e) {
			Logger.e(e);
		}
	}

	public void refuseNPushServer() {

	}

	public void resetConnectLookupServer() throws Exception {
		Logger.d(String.format("%s.resetConnectLookupServer()",
				NNISocketChannel.class.getSimpleName()));
		closeNPushSocket();

		networkStatus = 0;

		try {
			NNIRequestApi.connectLookupServer();
		} catch (JSONException e1) {
			Logger.e(e1);
		}
	}

	public synchronized int sendRequestPacket(JSONObject object)
			throws IOException {
		// The result is -2 when the packet cannot be queued or the socket is not connected. The
		// packet is queued first, so on a socket that is still connecting it goes out when the
		// connection completes.
		int result = -2;

		if (addBufferPool(object) && npushSocketChannel != null
				&& npushSocketChannel.isConnected()) {
			Logger.i(String.format(
					"%s[Send] sendRequestPacket() %s",
					NNISocketChannel.class.getSimpleName(),
					String.format("%s", object.toString())));

			if (writeChannel(AesBufferPool.getInstance().getSendBuffer())) {
				result = 0;
			}
		}
		return result;
	}

	public void peekChannelEventLoop() throws IOException, Exception {
		SelectionKey key;

		Logger.d(String.format("peekChannelEventLoop thread start %s",
				!NNINetworkController.getInstance().isShutdown()));
		while (true) {
			try {
				if (NNINetworkController.getInstance().isShutdown())
					break;
				if (channelSelector == null || npushSocketChannel == null) {
					Logger.d("peekChannelEventLoop thread end");
					break;
				}

				// select() has no timeout. A wakeup with no ready keys returns 0, which ends the
				// loop.
				int selectCount = channelSelector.select();
				if (selectCount == 0) {
					Logger.d("peekChannelEventLoop thread end by selectCount == 0");
					break;
				}

				Iterator<SelectionKey> iter = channelSelector.selectedKeys()
						.iterator();
				while (iter.hasNext()) {
					key = (SelectionKey) iter.next();
					// The key is removed from the selected set so the next select does not handle
					// it again.
					iter.remove();

					if (key.isConnectable() && key.isValid()) {
						if ((npushSocketChannel != null)
								&& (npushSocketChannel.isConnectionPending())) {
							npushSocketChannel.finishConnect();
						}

						// OP_CONNECT is cleared once the connection is finished, otherwise the
						// selector keeps reporting it. The packet queued by connectNPushServer is
						// then written.
						key.interestOps(key.interestOps()
								& ~SelectionKey.OP_CONNECT);
						writeChannel(AesBufferPool.getInstance()
								.getSendBuffer());

						switch (connectServerType) {
						case 1:
							fireNetworkStatusChanged(2);
							Logger.d("peekChannelEventLoop NETWORK_STATUS_CONNECTED_NPUSH, REQ_NPUSH_CONNECT");
							break;

						case 0:
							fireNetworkStatusChanged(8);
							Logger.d("peekChannelEventLoop NETWORK_STATUS_CONNECTED_LOOKUP, REQ_LOOKUP_CONNECT");
							break;
						}
					}

					if (key.isReadable() && key.isValid()) {
						// The count is raised before acquire and lowered again if acquire fails,
						// so it counts only wake locks actually held.
						NNIConstant.wakeLockRefCount.incrementAndGet();
						if (!mWakeLock.acquire(1500)) {
							NNIConstant.wakeLockRefCount.decrementAndGet();
						}

						routePackets();

						// readChannel sets isConnect to false on end of stream or when the socket
						// is not connected. The flag is reset, and the throw sends control to the
						// catch below, which closes the socket, reports -1 and ends the loop.
						if (isConnect == false) {
							Logger.d("npushSocketChennel.isConnected() : false, peekChannelEventLoop end");
							isConnect = true;
							throw new Exception();
						}
					}
				}
			} catch (Exception e) {
				closeNPushSocket();
				Logger.e("peekChannelEventLoop exception", e);
				fireNetworkStatusChanged(-1);
				break;
			}
		}
	}

	/**
	 * Packets reach the handler in the order they were received, and the list is then emptied.
	 * receivedPacketHandler must be set before any data arrives.
	 */
	synchronized void routePackets() throws IOException {

		// 수신된 packet 들을 순서대로 handler 에 전달한다.
		if (readChannel()) {
			AesBufferPool aesBufferPool = AesBufferPool.getInstance();
			List<JSONObject> jsonPackets = aesBufferPool.getJsonPacketLists();
			if (jsonPackets != null) {
				for (int i = 0; i < jsonPackets.size(); i++) {
					JSONObject packet = (JSONObject) jsonPackets.get(i);
					receivedPacketHandler.onReceivedPacket(packet);
				}
			}
			aesBufferPool.removeAllPacketLists();
		}
	}

	synchronized boolean writeChannel(byte[] output) throws IOException {

		int result;
		boolean isWriteSuccess = true;

		if ((output == null) || (npushSocketChannel == null)) {
			return false;
		}

		ByteBuffer sendBuffer = ByteBuffer.wrap(output);
		try {
			// A non-blocking write can send only part of the buffer, so it loops until every byte
			// is written.
			while (sendBuffer.hasRemaining()) {
				result = (int) npushSocketChannel.write(sendBuffer);
				Logger.d(String.format("write size = %d", result));
			}
		} catch (IOException e) {
			// A failed write closes and clears only the channel and wakes the selector; the
			// selector stays open.
			Logger.e(e);
			if (npushSocketChannel != null) {
				npushSocketChannel.close();
				npushSocketChannel = null;
				if (channelSelector != null) {
					channelSelector.wakeup();
				}
				fireNetworkStatusChanged(-1);
			}
			isWriteSuccess = false;
		} catch (Exception e) {
			if (npushSocketChannel != null) {
				npushSocketChannel.close();
				npushSocketChannel = null;
				if (channelSelector != null) {
					channelSelector.wakeup();
				}
				fireNetworkStatusChanged(-1);
			}
			Logger.e(e);
			isWriteSuccess = false;
		}

		return isWriteSuccess;
	}

	synchronized boolean readChannel() throws IOException {
		boolean isReadSuccess = false;
		AesBufferPool aesBufferPool;
		ByteBuffer inBuffer;

		if (npushSocketChannel == null) {
			return false;
		}

		aesBufferPool = AesBufferPool.getInstance();
		// Data is read in chunks of up to 4096 bytes. If end of stream comes after some data, this
		// call still returns true and isConnect is not cleared.
		inBuffer = ByteBuffer.allocate(4096);

		if (npushSocketChannel.isConnected() == false) {
			Logger.d("NniSocketChannel.readChannel(): npushSocketChannel.isConnected() = false");
			isConnect = false;
			return false;
		} else {
			// -1 : 연결 끊김, 0 : 읽을 데이터 없음
			int bytesRead = npushSocketChannel.read(inBuffer);
			switch (bytesRead) {
			case -1:
				Logger.i(String
						.format("NniSocketChannel.readChannel(): reason %d disconnected.",
								bytesRead));
				isConnect = false;
				isReadSuccess = false;
				break;

			case 0:
				isReadSuccess = false;
				break;

			default:
				while (bytesRead > 0) {
					// After reading 10 bytes the position is 10, so exactly 10 bytes are copied
					// out before the buffer is cleared for the next read.
					byte[] data = new byte[inBuffer.position()];
					inBuffer.flip();
					inBuffer.get(data);
					inBuffer.clear();
					aesBufferPool.addRecvBuffer(data);
					try {
						bytesRead = (int) npushSocketChannel.read(inBuffer);
					} catch (Exception e) {
						// 이어지는 read 에서 실패하면 이미 읽은 데이터까지만 처리한다.
						Logger.e("NniSocketChannel.readChannel(): readchannel failed!!", e);
						break;
					}
				}

				isReadSuccess = true;
				break;
			}
		}
		return isReadSuccess;
	}

	synchronized boolean addBufferPool(final JSONObject packet)
			throws IOException {
		boolean result = false;
		if (npushSocketChannel != null && packet != null) {
			final byte[] sendBuffer = JsonTranslator.toBytes(packet);
			if (sendBuffer != null) {
				result = addBufferPool(sendBuffer);
			}
		}
		return result;
	}

	/**
	 * This always returns true. The bytes are wrapped by AesPacket before being queued.
	 */
	synchronized boolean addBufferPool(final byte[] buffer) throws IOException {
		final AesPacket aesPacket = AesPacket.getInstance();
		aesPacket.createPacket(buffer);
		final byte[] sendBuffers = aesPacket.getPacketBytes();
		AesBufferPool.getInstance().addSendBuffer(sendBuffers);
		return true;
	}
	public int getCurrentNetworkStatus(){
		
		return networkStatus;
	}
	
	public void setCurrentNetworkStatus ( int status){
		
		fireNetworkStatusChanged(status);
	}

	void fireNetworkStatusChanged(int status) {
		// The status is recorded even when no handler is set.
		networkStatus = status;
		Logger.d("fireNetworkStatusChanged = " + status);
		if (networkStatusChangedHandler != null) {
			networkStatusChangedHandler.onNetworkStatusChanged(networkStatus);
		}
	}

	public interface ReceivedPacket {
		void onReceivedPacket(JSONObject packet);
	}

	public interface NetworkStatusChanged {
		void onNetworkStatusChanged(int networkStatus);
	}
}
