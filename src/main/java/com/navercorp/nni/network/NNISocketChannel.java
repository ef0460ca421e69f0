package com.navercorp.nni.network;

import com.navercorp.nni.NNIConstants;
import com.navercorp.nni.NNILogger;
import com.navercorp.nni.library.AesBufferPool;
import com.navercorp.nni.library.AesPacket;
import com.navercorp.nni.library.JsonTranslator;
import com.navercorp.nni.library.PermissionManager;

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
 * Holds one process-wide non-blocking channel to either the lookup server or the npush server. The
 * socket, selector and status are static, so every caller shares them, and run() drives the select
 * loop on its own thread.
 */
public class NNISocketChannel implements Runnable
{
	public interface NetworkStatusChanged
	{
		void onNetworkStatusChanged(int networkStatus);
	}

	public interface ReceivedPacket
	{
		void onReceivedPacket(JSONObject jsonPacket);
	}

	private static SocketChannel npushSocketChannel = null;
	private static Selector channelSelector = null;
	private static boolean isConnect = true;	
	// 0: lookup server, 1: npush server
	private static int connectServerType = 0;
	private static int networkStatus = 0;
	
	private NetworkStatusChanged networkStatusChangedHandler;
	private ReceivedPacket receivedPacketHandler;

	private static NNISocketChannel instance = null;
	
	/**
	 * wakelock
	 */
	private PermissionManager.WakeLockWrapper mWakeLock = null;

	private NNISocketChannel()
	{
	}

	/**
	 * get NNISocketChannel singleton instance
	 * 
	 * @return the shared instance
	 */
	public static NNISocketChannel getInstance()
	{
		// Created lazily. Status starts at 0, and the wake lock is fetched once here from the
		// controller's service context.
		if (instance == null)
		{
			instance = new NNISocketChannel();
			instance.fireNetworkStatusChanged(0);
			
			instance.mWakeLock = PermissionManager.WakeLockWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
		}

		return instance;
	}

	synchronized boolean addBufferPool(JSONObject jsonPacket) throws IOException
	{
		// Packets are queued only while a channel exists. With no socket, nothing is converted or
		// queued.
		final boolean connectChannel = npushSocketChannel == null;
		if (connectChannel)
		{
			return false;
		}
		
		if (jsonPacket == null)
		{
			return false;
		}

		byte[] packetBytes = JsonTranslator.toBytes(jsonPacket);
		if (packetBytes == null)
		{
			return false;
		}

		// The byte overload always returns true, so a false result here comes only from the three
		// checks above.
		return this.addBufferPool(packetBytes);
	}

	public synchronized void closeNPushSocket() throws Exception
	{
		// The key flag and both cached addresses are reset on every call, even when the socket is
		// already closed.
		AesPacket.getInstance().setAesSecretKey(false);
		
		NNIConstants.nPushServerAddress = null;
		NNIConstants.lookupServerAddress = null;
		
		if (npushSocketChannel != null)
		{
			NNILogger.d(NNISocketChannel.class.getSimpleName() + ".closeNPushSocket()");

			npushSocketChannel.close();
			npushSocketChannel = null;
		}

		// Waking and closing the selector makes a blocked select() return. The loop thread then
		// sees the nulls or a zero count and ends.
		if (channelSelector != null)
		{
			channelSelector.wakeup();
			channelSelector.close();
		}

		channelSelector = null;
	}

	/**
	 * Returns 0 once the connect is started, not completed. The event loop detects completion,
	 * sends the queued request and fires 2 or 8. Returns -1 for an unknown serverType, a missing
	 * npush host, a null or unconvertible packet, or an exception. An exception also closes the
	 * socket and fires -1.
	 */
	public synchronized int connectNPushServer(int serverType, JSONObject jsonPacket) throws IOException, Exception
	{
		try
		{
			//	connecting server
			fireNetworkStatusChanged(5);
			connectServerType = serverType;
			InetSocketAddress socketAddress;

			System.setProperty("java.net.preferIPv6Addresses", "false");

			//  reset Buffers			
			AesBufferPool.getInstance().clearBufferPool();

			switch (serverType)
			{
			case 0: // lookup server
				socketAddress = NNIConstants.getLookupServerHost();
				NNILogger.d(String.format("REQ_LOOKUP_CONNECT ip:%s, port:%d", socketAddress.getHostName(), socketAddress.getPort()));
				break;
			case 1: // npush server
				socketAddress = NNIConstants.getServerHost();
				if (socketAddress == null)
				{
					return -1;
				}
				NNILogger.d(String.format("REQ_NPUSH_CONNECT ip:%s, port:%d", socketAddress.getHostName(), socketAddress.getPort()));
				break;
			default:
				return -1;
			}

			channelSelector = Selector.open();
			npushSocketChannel = SocketChannel.open();
			npushSocketChannel.socket().setKeepAlive(true);
			// Non-blocking, so connect() returns at once and the request is only queued here.
			npushSocketChannel.configureBlocking(false);
			// Kind of channel registered
			npushSocketChannel.register(channelSelector, SelectionKey.OP_CONNECT | SelectionKey.OP_READ);
			// Connection request to server
			npushSocketChannel.connect(socketAddress);

			if (addBufferPool(jsonPacket) == false)
			{
				return -1;
			}
		}
		catch (UnresolvedAddressException uae)
		{
			NNILogger.e(uae);
			closeNPushSocket();
			
			NNIConstants.nPushServerAddress = null;
			NNIConstants.lookupServerAddress = null;
			
			fireNetworkStatusChanged(-1);
			return -1;
		}
		catch (Exception e)
		{
			closeNPushSocket();
			NNILogger.e("connectNPushServer exception!!", e);

			fireNetworkStatusChanged(-1);
			return -1;
		}

		return 0;
	}

	public void disconnectNPushServer() throws Exception
	{
		NNILogger.d(NNISocketChannel.class.getSimpleName() + ".disconnectNPushServer() ConnectServerType : " + connectServerType);
		fireNetworkStatusChanged(3);
		closeNPushSocket();
	}

	/**
	 * Fire NetworkStatusChanged
	 * 
	 * @param networkStatus
	 */
	void fireNetworkStatusChanged(int networkStatus)
	{
		// The status is stored even with no handler registered. The handler runs on the calling
		// thread.
		NNISocketChannel.networkStatus = networkStatus;
		NNILogger.d("fireNetworkStatusChanged = " + networkStatus);
		if (networkStatusChangedHandler != null)
			networkStatusChangedHandler.onNetworkStatusChanged(NNISocketChannel.networkStatus);
	}

	public int getCurrentNetworkStatus()
	{
		return networkStatus;
	}

	/**
	 * Ends when the controller shuts down, the socket or selector is null, select() returns 0
	 * after a wakeup or close, or any exception occurs. Exceptions close the socket, fire -1 and
	 * do not propagate.
	 */
	public void peekChannelEventLoop() throws IOException, Exception
	{
		NNILogger.d("peekChannelEventLoop thread start " + !NNINetworkController.getInstance().isShutdown());
		
		int selectCount = 0;
		while (!NNINetworkController.getInstance().isShutdown()) // peekChannel
																	// loop
		{
			try
			{
				if ((channelSelector == null) || (npushSocketChannel == null))
				{
					NNILogger.d("peekChannelEventLoop thread end");
					return;
				}

				selectCount = channelSelector.select();

				if (selectCount == 0)
				{
					NNILogger.d("peekChannelEventLoop thread end by selectCount == 0");
					return;
				}

				Iterator keys = channelSelector.selectedKeys().iterator();

				while (keys.hasNext())
				{
					SelectionKey key = (SelectionKey) keys.next();

					// Selected keys must be removed by hand, or the next select() would report
					// them again.
					keys.remove(); // iterator.remove The socket that is
									// complete

					if ((key.isConnectable()) && (key.isValid()))
					{
						// Socket connection complete
						if (npushSocketChannel != null)
						{
							if (npushSocketChannel.isConnectionPending())
								npushSocketChannel.finishConnect();
						}

						// It recognizes the completion of the connection
						key.interestOps(key.interestOps() & ~SelectionKey.OP_CONNECT);
						byte[] buf = AesBufferPool.getInstance().getSendBuffer();

						writeChannel(buf);

						switch (connectServerType)
						{
						case 1:
							fireNetworkStatusChanged(2);
							NNILogger.d("peekChannelEventLoop NETWORK_STATUS_CONNECTED_NPUSH, REQ_NPUSH_CONNECT");
							break;
						case 0:
							fireNetworkStatusChanged(8);
							NNILogger.d("peekChannelEventLoop NETWORK_STATUS_CONNECTED_LOOKUP, REQ_LOOKUP_CONNECT");
							break;
						}
					}

					if ((key.isReadable()) && (key.isValid()))
					{

						// The count is raised before acquiring and lowered again if acquire fails,
						// so it counts only successful acquisitions.
						NNIConstants.wakeLockRefCount.incrementAndGet();
						
						if(!mWakeLock.acquire(1500))
							NNIConstants.wakeLockRefCount.decrementAndGet();

						routePackets(); // To receive data from server

						// readChannel clears isConnect on end of stream or lost connection. The
						// flag is restored and the throw sends control to the catch, which closes
						// the socket.
						if (!isConnect)
						{
							NNILogger.d("npushSocketChennel.isConnected() : false, peekChannelEventLoop end");
							isConnect = true;
							
							throw new Exception();
						}
					}
				}
			}
			catch (Exception e)
			{
				closeNPushSocket();
				NNILogger.e("peekChannelEventLoop exception", e);

				fireNetworkStatusChanged(-1);
				break;
			}
		}// while
	}

	/**
	 * Drains everything currently readable into the receive pool in 4096-byte chunks. Example:
	 * 10000 bytes waiting gives chunks of 4096, 4096 and 1808, then a read of 0 ends the loop.
	 * Returns false when nothing was read or the peer is gone.
	 */
	synchronized boolean readChannel() throws IOException
	{
		final boolean isDisconnectedSocket = npushSocketChannel == null;
		if (isDisconnectedSocket) return false;

		AesBufferPool bufferPool = AesBufferPool.getInstance();
		ByteBuffer buffer = ByteBuffer.allocate(4096);
		int numBytesRead;
		byte[] bytes;

		final boolean disconnectedChannel = npushSocketChannel.isConnected() == false;
		if (disconnectedChannel)
		{
			NNILogger.d("NniSocketChannel.readChannel(): npushSocketChannel.isConnected() = false");
			isConnect = false;
			return false;
		}

		numBytesRead = npushSocketChannel.read(buffer);

		final boolean serverClosedSocket = numBytesRead == -1;
		if (serverClosedSocket)
		{
			NNILogger.i(String.format("NniSocketChannel.readChannel(): reason %d disconnected.", numBytesRead));
			isConnect = false;
			return false;
		}

		final boolean readMessageFlag = numBytesRead != 0;
		if (readMessageFlag == false)
		{
			return false;
		}

		while (numBytesRead > 0)
		{
			// position() is the count just read. flip and get copy exactly those bytes, and clear
			// readies the buffer for the next read.
			bytes = new byte[buffer.position()];
			buffer.flip();
			buffer.get(bytes);
			buffer.clear();

			bufferPool.addRecvBuffer(bytes);
			bytes = null;

			try
			{
				numBytesRead = npushSocketChannel.read(buffer);
			}
			catch (Exception e)
			{
				NNILogger.e("NniSocketChannel.readChannel(): readchannel failed!!", e);
				
				// numBytesRead still holds the last positive count, so this returns true and
				// chunks already pooled are still routed.
				return numBytesRead != -1;
			}
		}

		return true;
	}

	public void resetConnectLookupServer() throws Exception
	{
		NNILogger.d(NNISocketChannel.class.getSimpleName() + ".resetConnectLookupServer()");
		closeNPushSocket();
		// Set directly, bypassing fireNetworkStatusChanged, so no handler is notified.
		networkStatus = 0;
		try {
			NNIRequestApi.connectLookupServer();
		} catch (JSONException e) {
			NNILogger.e(e);
		}
	}

	public void resetConnectNPushServer() throws IOException, Exception
	{
		NNILogger.d(NNISocketChannel.class.getSimpleName() + ".resetConnectNPushServer()");
		closeNPushSocket();
		networkStatus = 0;
		try {
			NNIRequestApi.connectNPushServer();
		} catch (JSONException e) {
			NNILogger.e(e);
		}
	}

	/**
	 * Packets are handed on only after a successful read. receivedPacketHandler must be set by
	 * then. The list is cleared afterwards so each packet is delivered once.
	 */
	synchronized void routePackets() throws IOException
	{
		boolean recvResult;
		recvResult = readChannel(); // Put data to bufferPool
		if (recvResult == false)
		{
			return;
		}

		AesBufferPool bufferPool = AesBufferPool.getInstance();

		List<JSONObject> packetLists = bufferPool.getJsonPacketLists();
		if (packetLists != null)
		{
			for (int i = 0; i < packetLists.size(); i++)
			{
				JSONObject jsonPacket = packetLists.get(i);
				receivedPacketHandler.onReceivedPacket(jsonPacket);

			}
		}

		bufferPool.removeAllPacketLists();
	}

	@Override
	public void run()
	{
		try
		{
			Thread.sleep(500);

			peekChannelEventLoop();
		}
		catch (Exception e)
		{
			NNILogger.e(e);
		
			// Failures here, including an interrupted sleep, end with status 4 instead of -1.
			try {
				closeNPushSocket();
			} catch (IOException e1) {
				NNILogger.e(e1);
			} catch (Exception e1) {
				NNILogger.e(e1);
			}
			
			fireNetworkStatusChanged(4);
		}
	}

	/**
	 * @param packet
	 *            packet to send
	 * @return 0 on success, -2 on failure
	 */
	public synchronized int sendRequestPacket(JSONObject packet) throws IOException
	{
		// Returns -2 when there is no socket, the packet is null or cannot be converted, the
		// channel is not yet connected, or the write fails.
		final boolean isFailedToAddData = addBufferPool(packet) == false;
		if (isFailedToAddData)
		{
			return -2;
		}

		final boolean isDisconnectedSocket = npushSocketChannel == null;
		if (isDisconnectedSocket)
		{
			return -2;
		}

		final boolean disconnectedChannel = npushSocketChannel.isConnected() == false;
		if (disconnectedChannel)
		{
			return -2;
		}

		NNILogger.i(NNISocketChannel.class.getSimpleName() + "[Send] sendRequestPacket() " + String.format("%s", packet.toString()));

		boolean sendMessageSuccess;
		sendMessageSuccess = writeChannel(AesBufferPool.getInstance().getSendBuffer());
		if (!sendMessageSuccess)
		{
			return -2;
		}

		return 0;
	}

	public void setCurrentNetworkStatus(int networkStatus)
	{
		fireNetworkStatusChanged(networkStatus);
	}

	public void setNetworkStatusChanged(NetworkStatusChanged handler)
	{
		networkStatusChangedHandler = handler;
	}

	public void setReceivedPacket(ReceivedPacket handler)
	{
		receivedPacketHandler = handler;
	}

	/**
	 * Send a buffer the Requests a buffer to send
	 * 
	 */
	synchronized boolean writeChannel(byte[] sendData) throws IOException
	{
		// Returns false for null data or no socket. A write error closes and nulls the channel but
		// leaves the selector open.
		if ((sendData == null) || (npushSocketChannel == null))
		{
			return false;
		}

		ByteBuffer buffer = ByteBuffer.wrap(sendData);

		try
		{
			// A non-blocking write may take fewer bytes than remain, so it repeats until the
			// buffer is drained.
			while (buffer.hasRemaining()) // Repeated until all the data is sent
			{
				long nbytes = npushSocketChannel.write(buffer);
				NNILogger.d(String.format("write size = %d", nbytes));
			}
		}
		catch (IOException e)
		{
			NNILogger.e(e);
			if (npushSocketChannel != null)
			{
				npushSocketChannel.close();
				npushSocketChannel = null;
				if (channelSelector != null)
				{
					channelSelector.wakeup();
				}
				fireNetworkStatusChanged(-1);
			}

			return false;
		}
		catch (Exception e)
		{
			if (npushSocketChannel != null)
			{
				npushSocketChannel.close();
				npushSocketChannel = null;
				if (channelSelector != null)
				{
					channelSelector.wakeup();
				}
				fireNetworkStatusChanged(-1);
			}
			NNILogger.e(e);

			return false;
		}

		return true;
	}

	// Message queue to put data in the queue creates.
	synchronized boolean addBufferPool(byte[] jsonPacketData) throws IOException
	{
		byte[] bytes;
		AesPacket aesPacket = AesPacket.getInstance();

		aesPacket.createPacket(jsonPacketData);
		bytes = aesPacket.getPacketBytes();

		AesBufferPool bufferPool = AesBufferPool.getInstance();
		bufferPool.addSendBuffer(bytes);

		return true;
	}
	
	public void refuseNPushServer(){
		
	}
}
