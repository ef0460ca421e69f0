package com.nhncorp.nstatlog;

import android.content.Context;

import com.nhncorp.nstatlog.ace.AceClient;
import com.nhncorp.nstatlog.ace.ParamRepository;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Builds AceClient instances that share one ClientInfo and one thread pool.
 */
public class StatLogClientFactory {

	private static final int DEFAULT_CORE_POOL_SIZE = 2;

	private static final int DEFAULT_WORK_QUEUE_SIZE = 4;

	private Context context;
	private ExecutorService executor;

	private ClientInfo clientInfo;

	/**
	 * ClientInfo is built here, so device lookups happen once per factory rather than once per
	 * client.
	 */
	public StatLogClientFactory(Context context, String appName) {
		this.context = context;
		this.clientInfo = new ClientInfo(appName, context);
		executor = createExecutionPool();
	}

	/**
	 * Fixed pool of 2 threads with a queue of 4 pending requests. When 2 requests are running and
	 * 4 are queued, a 7th submission evicts the oldest queued request. Under bursts, log requests
	 * are dropped rather than blocking the caller.
	 */
	protected ThreadPoolExecutor createExecutionPool() {

		RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardOldestPolicy();
		final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(DEFAULT_WORK_QUEUE_SIZE);

		return new ThreadPoolExecutor(DEFAULT_CORE_POOL_SIZE, DEFAULT_CORE_POOL_SIZE, 0L, TimeUnit.SECONDS, workQueue, handler);
	}

	/**
	 * The paramRepository argument is not passed on. Login cookie use defaults to true.
	 */
	public AceClient createAceClient(String aceServer, ParamRepository paramRepository) {
		return new AceClient(context, aceServer, clientInfo, executor, true);
	}

	public AceClient createAceClient(String aceServer, ParamRepository paramRepository, boolean useLoginCookie) {
		return new AceClient(context, aceServer, clientInfo, executor, useLoginCookie);
	}

	public AceClient createAceClient(String aceServer) {
		return new AceClient(context, aceServer, clientInfo, executor, true);
	}

	public AceClient createAceClient(String aceServer, boolean useLoginCookie) {
		return new AceClient(context, aceServer, clientInfo, executor, useLoginCookie);
	}

	/**
	 * Shared by every client from this factory. After shutdown, their requests are rejected by the
	 * pool.
	 */
	public void shutdownThreadPool() {
		executor.shutdown();
	}

	public ExecutorService getExecutor() {
		return executor;
	}
}
