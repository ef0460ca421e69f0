package com.navercorp.nelo2.android;

import android.util.Log;

import com.navercorp.nelo2.android.util.JSONUtil;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.Nelo2Security;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Json 형태로 로그 파일을 관리하는 클래스
 *
 * file meta structure
 * lowIndex,highIndex,totalSize
 * 
 *
 */
public class JSONLogFilesHandler {
	/**
	 * Files are named basePath.0 to basePath.1024, a ring of 1025 slots. One slot always stays
	 * empty, so at most 1024 logs are stored and lowIndex == highIndex can mean empty.
	 */
	private static final int FILE_COUNT_LIMIT = 1024;
	private static final String FILE_NAME_SEPARATOR = ".";
	private static final String FILE_META_SUFFIX = ".meta";
	private static final String TAG = "[NELO2]";	
	private static final String CLASS_NAME = "[" + JSONLogFilesHandler.class.getSimpleName() + "] ";
	private final boolean debug;
	private String basePath;
	private String logDir;	
	private String filesDir;
	
	/**
	 * FileMeta file structure : lowIndex,highIndex,totalLogFileSize ==> write to file
	 * Example of fileMeta in memory 
	 * ==> fileMeta.lowIndex = 0, fileMeta.highIndex=2, fileMeta.totalLogFileSize=1024
	 * ==> This means, there are 2 files there and all file size are 1024 bytes.
	 *  
	 */
	private FileMeta fileMeta;	
	private boolean isInitialized;
	private String hashedID;
	
	public String getHashedID() {
		return hashedID;
	}
	
	/**
	 * 
	 * @param debug (필수) : true일 경우 debugging log를 logcat에서 확인할 수 있음
	 */
	public JSONLogFilesHandler(String projectName, boolean debug) {
		this.debug = debug;
		if (NeloLog.isInit(projectName)) {
			try {
				createBasePath(projectName);
			} catch (Exception e) {
				Log.e(TAG, CLASS_NAME + "init failed : " + e.toString() + " / message : " + e.getMessage());
			}
		}
		
	}
	
	public JSONLogFilesHandler(String logDir) {
		this.debug = false;
		//로그 디렉토리로부터 해쉬값얻어내기
		hashedID = getHashedIDFromPath(logDir);
		if(new File(logDir).exists()){
			this.logDir = logDir;
			// basePath is set first, so createBasePath skips deriving the directory and only loads
			// the meta file.
			basePath = this.logDir + File.separator + "1_0";
			
			try {
				createBasePath(null);
			} catch (Exception e) {
				Log.e(TAG, CLASS_NAME + "init failed : " + e.toString() + " / message : " + e.getMessage());
			}
		}
	}
	

	private String createBasePath(String projectName) throws Exception {
		if (filesDir == null) {
			filesDir = NeloLog.getFilesDir(projectName);
		}
		
		if (basePath == null) {
			// Example: projectName "app" with no project name registered gives "app_nelo2".
			String dirName = projectName + "_" + StringUtils.defaultIsNull(NeloLog.getProjectName(projectName), "nelo2");
			// Returning here leaves isInitialized false.
			if (filesDir == null) {
				return null;
			}
			
			// Separators are replaced so the id stays a single directory level under nelolog.
			hashedID = dirName.replace(File.separator, "_");	
			logDir = filesDir + File.separator + "nelolog" + File.separator + hashedID;
			File baseDir = new File(logDir);
			baseDir.mkdirs();
			basePath = logDir + File.separator + "1_0";	
		}
		
		// A missing or malformed meta file gives all zeros, which is an empty ring. A non-numeric
		// field throws, which fails initialization.
		fileMeta = new FileMeta(basePath + FILE_META_SUFFIX, debug);
		this.isInitialized = true;
		return basePath;
	}	
	
	public static class FileMeta {
		private boolean debug;
		/**
		 * The default is 1 MiB. It is held only in memory and never written to the meta file.
		 */
		private int maxLogFileSize = 1048576;
		private int lowIndex;
		private int highIndex;
		private int totalLogFileSize;
		private File file;
		
		public FileMeta(String fileMetaPath,boolean debug) throws IOException {
			this.debug=debug;
			file = new File(fileMetaPath); 
			if (file.exists()) {
				Scanner scanner = null;
				try {	
					scanner = new Scanner(file);
					if (scanner.hasNext()) {	
						// The meta is one token with no whitespace, "low,high,total", as
						// writeMetaToFile writes it.
						String[] meta = scanner.next().split(",");
						if (3 == meta.length) {
							lowIndex = Integer.parseInt(meta[0].trim());
							highIndex = Integer.parseInt(meta[1].trim()); 
							totalLogFileSize = Integer.parseInt(meta[2].trim()); 
						}
					}
				} finally {
					if (scanner != null) {
						scanner.close();
					}
				}
			}
		}
		
		public boolean allFilesConsumed() {
			return (getLowIndex() == getHighIndex());
		}

		public int getHighIndex() {
			return highIndex;
		}

		public int getLowIndex() {
			return lowIndex;
		}

		public int getMaxLogFileSize() {
			return maxLogFileSize;
		}

		public int getTotalLogFileSize() {
			return totalLogFileSize;
		}

		/**
		 * Full means one more write would make highIndex equal lowIndex. That is the empty state,
		 * so one slot is kept spare.
		 */
		public boolean reachFilesCountLimit() {
			/** +1은 보증금... 꼭 있어야 함 */
			return (getHighIndex() + 1) % (FILE_COUNT_LIMIT + 1) == getLowIndex();
		}

		public void setHighIndex(int highIndex) {
			// Example: 1024 + 1 wraps to 0.
			this.highIndex = highIndex % (FILE_COUNT_LIMIT + 1);  // 0~1024 => total 1025개
		}

		public void setLowIndex(int lowIndex) {
			this.lowIndex = lowIndex % (FILE_COUNT_LIMIT + 1); // 0~1024 => total 1025개
		}

		public void setMaxLogFileSize(int maxLogFileSize) {
			this.maxLogFileSize = maxLogFileSize;
		}

		public void setTotalLogFileSize(int totalLogFileSize) {
			this.totalLogFileSize = totalLogFileSize;
		}
		
		public void writeMetaToFile() {
			FileWriter writer = null;
			try {
				// This overwrites the whole file. A failure is only logged, so memory can run
				// ahead of what is on disk.
				writer = new FileWriter(file);
				LogUtil.printDebugLog(debug,TAG, CLASS_NAME + "writeMetaToFile / lowIndex : " + lowIndex + " / highIndex : " + highIndex + "  / totalLogSize : " + totalLogFileSize);
				writer.write(lowIndex + "," + highIndex + "," + totalLogFileSize);
				writer.flush();					
			} catch (Exception e) {
				Log.e(TAG, CLASS_NAME + "writeMetaToFile fail to write : " + e.toString() + " / message : " + e.getMessage());
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException e) {
						Log.e(TAG, CLASS_NAME + "writeMetaToFile fail to close stream : " + e.toString() + " / message : " + e.getMessage());
					}
				}
			}
		}
	}
	
	public synchronized int getFileSize() {
		return fileMeta.getTotalLogFileSize();
	}
	
	public synchronized int getMaxFileSize() {
		if (fileMeta != null) {
			return fileMeta.getMaxLogFileSize();
		}
		// -1 means the meta file was never loaded.
		return -1;
	}

	/**
	 * @param limitFileSize byte 단위
	 */
	public synchronized void setMaxFileSize(int limitFileSize) {
		if (fileMeta != null) {
			LogUtil.printDebugLog(debug,TAG, CLASS_NAME + "setMaxFileSize / size : " + limitFileSize);
			fileMeta.setMaxLogFileSize(limitFileSize);
		} else {
			LogUtil.printDebugLog(debug,TAG, CLASS_NAME + "setMaxFileSize fileMeta is null, can't set max file size");
		}
	}

	public synchronized NeloEvent pollNeloEventFromDevice() throws Exception {
		if (!this.isInitialized) {
			Log.e(TAG, CLASS_NAME + "pollNeloEventFromDevice not initialized");
			return null;
		}
		
		NeloEvent event = null;
		if (this.fileMeta.allFilesConsumed()) {
			// 모든 파일을 읽었는데 남은 크기가 0이 아니면 0으로 맞춤
			if (this.fileMeta.getTotalLogFileSize() > 0) {
				this.fileMeta.setTotalLogFileSize(0);
				this.fileMeta.writeMetaToFile();
			}
		} else {
			int fileSize = 0;
			try {
				File file = new File(basePath + "." + this.fileMeta.getLowIndex());
				// A missing slot file counts as size 0 and still consumes its index.
				if (file.exists()) {
					fileSize = (int)file.length();
					LogUtil.printDebugLog(debug,TAG, CLASS_NAME + "pollNeloEventFromDevice at / index: " + this.fileMeta.getLowIndex() + " / size: " + fileSize);
					if (fileSize > 0) {
						String log = Nelo2Security.decryptFromFile(file);
						event = JSONUtil.json2NeloEvent(log); 	
					}
					file.delete();
				}			
				return event;
			} finally {
				// This runs in finally, so a file that fails to decrypt or parse is still skipped.
				// It is never retried forever.
				this.fileMeta.setLowIndex(this.fileMeta.getLowIndex()+1); 
				this.fileMeta.setTotalLogFileSize(this.fileMeta.getTotalLogFileSize()-fileSize);
				this.fileMeta.writeMetaToFile();
			}
		}
		return event;
	}

	public synchronized void saveNeloEventToDevice(NeloEvent event) throws Exception {
		if (!this.isInitialized) {
			Log.e(TAG, CLASS_NAME + "saveNeloEventToDevice not initialized");
			return;
		}
		
		if (event != null) {
			File file = new File(basePath + "." + this.fileMeta.getHighIndex()); 
			// When full, the oldest log is read and discarded to free a slot.
			if (this.fileMeta.reachFilesCountLimit()) {
				pollNeloEventFromDevice();
			}
			// This clears a leftover file from an earlier wrap or a failed write.
			if (file.exists()) {
				file.delete();
			}
			String asJSON = JSONUtil.neloEvent2Json(event);
	   		byte[] contentsBytes = asJSON.getBytes("UTF-8");
	   		int contentsByteLength = contentsBytes.length;
			// The limit applies to the plaintext UTF-8 bytes, while the total size counts the
			// encrypted file length.
			if (contentsByteLength > this.fileMeta.getMaxLogFileSize()) {
				Log.w(TAG, "saveNeloEventToDevice fail because log exceed max log file size, / size : " + contentsByteLength + ", enable debug for more info");
				LogUtil.printDebugLog(debug,TAG, "saveNeloEventToDevice fail because log exceed max log file size, / size : " + contentsByteLength + ", / log : " + asJSON);
				return;
			}
			LogUtil.printDebugLog(debug,TAG, CLASS_NAME + "saveNeloEventToDevice  / file : " + file.getName() + " / length : " + asJSON.length());
			Nelo2Security.encryptToFile(contentsBytes, file);
			int newFileSize = (int)file.length();
			this.fileMeta.setTotalLogFileSize(this.fileMeta.getTotalLogFileSize()+newFileSize);
			this.fileMeta.setHighIndex(this.fileMeta.getHighIndex()+1); // value range : 0~1024
			this.fileMeta.writeMetaToFile();
		}
	}
	
	public void clearLog() {
		checkExistingLog(false, null);
	}

	public List<NeloEvent> getExistingLog() {
		List<NeloEvent> result = new ArrayList<NeloEvent>();
		checkExistingLog(false, result);
		return result;
	}
	
	public void checkExistingLog(boolean send, List<NeloEvent> logs) {
		LogUtil.printDebugLog(debug,TAG, CLASS_NAME + "checkExistingLog start check, " 
				+ (send ? "send, " : "no send, ") + (logs != null ? "read to buffer" : "no read to buffer"));
		if (!this.isInitialized) {
			Log.e(TAG, CLASS_NAME + "checkExistingLog not initialized");
			return;
		}
		
		int logCount = 0;
		synchronized (this) {
			// The count is taken once under the lock. Example: high=3, low=1020 gives 3+1025-1020
			// = 8. Each poll then takes the lock separately.
			logCount = this.fileMeta.getHighIndex() >= this.fileMeta.getLowIndex() ?
				(this.fileMeta.getHighIndex() - this.fileMeta.getLowIndex()) :
				(this.fileMeta.getHighIndex() + FILE_COUNT_LIMIT + 1 - this.fileMeta.getLowIndex());
		}
		for (int i=0; i<logCount; i++) {
			try {
				NeloEvent log = pollNeloEventFromDevice();
				if (log != null) {
					if (send) {
						NeloLog.getLogQueue().put(log);
					}
					if (logs != null) {
						logs.add(log);
					}
				}
			} catch (Exception e) {
				Log.e(TAG, CLASS_NAME + "checkExistingLog error occurs : " + e.toString() + " / message : " + e.getMessage());
			}
		}
		LogUtil.printDebugLog(debug,TAG, CLASS_NAME + "checkExistingLog end");
	}
	
	public Future<Boolean> sendExistingLogAsync() {
		// This is a one-shot thread. shutdown lets the task finish, and the Future yields true
		// when the drain is done.
		ExecutorService exec = Executors.newSingleThreadExecutor();
		Future<Boolean> ret = exec.submit(() -> {
			checkExistingLog(true, null);
			return true;
		});
		exec.shutdown();
		return ret;
	}
	
	public static String getHashedIDFromPath(String certainPath){
		String sep = File.separator;
		// With "/" this matches "nelolog/" and the rest. Example: ".../nelolog/app_nelo2" gives
		// "app_nelo2". The greedy group also keeps anything after a further separator.
		String compiledPattern = String.format("nelolog\\%s(.+)(\\%s)?", sep, sep);
		Pattern pattern = Pattern.compile(compiledPattern);
		Matcher matcher = pattern.matcher(certainPath);

		if(matcher.find())
		{
			return matcher.group(1);
		}
		else{
			Log.e("[NELO2]", "["+ JSONLogFilesHandler.class.getSimpleName()
					+"] getHashedIDFromPath no match found"
					+ " / pattern : " + pattern.toString()
					+ " / path : " + certainPath);
			return null;
		}
	}
}
