package com.nhn.android.inappwebview.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.nhn.webkit.WebView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Collects renderer crash dumps from the app files directory for reporting, and remembers which
 * recovery action to take after a renderer crash.
 */
public class RendererCrashManager {
	private static RendererCrashManager mInstance;
	/**
	 * Non-null while a report thread runs, so that sendDumpFile starts at most one at a time.
	 */
	public static Thread mReportThread;
	
	public static interface OnSendDumpListener {
		public void onCrashDump(EncodedDump encodedDump, boolean sendAborted);
	}
	
	public static class EncodedDump {
		public String log;
		public String filename;
		
		public EncodedDump(String log, String filename) {
			this.log = log;
			this.filename = filename;
		}
	}

	/**
	 * Writes the source file as a single zip entry, Base64-encoded, into toFilename. Returns false
	 * on any exception, leaving a possibly partial output file.
	 */
	public static boolean createZippedBase64File(String fromFileName, String toFilename) {
		FileInputStream inputFileStream = null;
		try {
			inputFileStream = new FileInputStream(fromFileName);
			
			FileOutputStream fileOutputStream = new FileOutputStream(toFilename);
			Base64OutputStream base64OutputStream = new Base64OutputStream(fileOutputStream, Base64.DEFAULT);
			ZipOutputStream zipOutputStream = new ZipOutputStream(base64OutputStream);
	        zipOutputStream.putNextEntry(new ZipEntry("higgs_webview_crash.dmp"));
	        
	        OutputStream bufferedOutputStream = new BufferedOutputStream(zipOutputStream);
	        
	        byte[] fileBuffer = new byte[2048];
	        int read;
            while (true) {
                read = inputFileStream.read(fileBuffer, 0, fileBuffer.length);
                if (read <= 0) {
                    break;
                }
                bufferedOutputStream.write(fileBuffer, 0, read);
            }

	         // Closing the buffered stream closes the zip, Base64 and file streams too, which
	         // finishes the zip and Base64 output. Without it the output is truncated.
	         bufferedOutputStream.flush();
	         bufferedOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if(inputFileStream != null) {
				try {
					inputFileStream.close();
				} catch(IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Deletes only regular files and counts the ones actually removed. A null or empty array gives
	 * 0.
	 */
	public static int deleteAll(File[] files) {
		int deleted = 0;

        if (files == null || files.length == 0) {
            return 0;
        }

		for (File file : files) {
			if (file.isFile() && file.delete()) {
				deleted++;
			}
		}
		return deleted;
	}
	
	/**
	 * Reads the whole file as a string in the platform charset. Returns null if reading fails.
	 */
	public static String getDumpFile(Context context, String logFileName) {
        String logStr = null;
        try {
            FileInputStream logFile = new FileInputStream(logFileName);
            byte[] b = new byte[1024];
            StringBuilder sb = new StringBuilder();
            for (int n; (n = logFile.read(b)) != -1; ) {
                sb.append(new String(b, 0, n));
            }
            logFile.close();
            logStr = sb.toString();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return logStr;
    }
	
    /**
     * Matches non-empty files whose extension starts with "dmp", such as "a.dmp" or "a.dmp2". It
     * may return null if the directory cannot be listed.
     */
    public static File[] getDumpFileList(Context context) {
        File filesDir = context.getFilesDir();
        File resultFiles[];
        if (filesDir == null) {
            filesDir = new File("/data/data/com.nhn.android.search/files/");
        }
        resultFiles = filesDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                int pos = filename.lastIndexOf('.');
                if (pos != -1 && filename.substring(pos + 1).startsWith("dmp") && new File(dir, filename).length() > 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        return resultFiles;
    }
	
	/**
	 * With flush set, every dump is deleted and null is returned. Otherwise only the newest dump
	 * is encoded, and all dumps are deleted only after encoding succeeds.
	 */
	public static EncodedDump searchDumpFile(Context context, boolean flush) {
        EncodedDump result = null;

        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            filesDir = new File("/data/data/com.nhn.android.search/files/");
        }
        File files[] = getDumpFileList(context);
        File latestFile;

        if (flush) {
            deleteAll(files);
        } else {
            // A null list from getDumpFileList gives no dump.
            if (files != null && files.length > 1) {
                latestFile = files[0];

                for (File file : files) {
                    if (file.lastModified() > latestFile.lastModified()) {
                        latestFile = file;
                    }
                }
            } else if (files != null && files.length == 1) {
                latestFile = files[0];
            } else {
                latestFile = null;
            }

            if (latestFile != null) {
                // Strips the last extension, so "abc.dmp" becomes "abc".
                String encodeFileName = latestFile.getName().replaceFirst("[.][^.]+$", "");
                // No separator is added, so the temporary file lands next to the files directory,
                // not inside it.
                String zippedFilename = filesDir.getAbsolutePath() + System.currentTimeMillis() + ".TMP";
                if (createZippedBase64File(latestFile.getAbsolutePath(), zippedFilename)) {
                    String log = getDumpFile(context, zippedFilename);
                    deleteAll(files);
                    File tmpFile = new File(zippedFilename);
                    tmpFile.delete();
                    result = new EncodedDump(log, encodeFileName);
                }
            }
        }
        return result;
    }
    
  	/**
  	 * Returns at once if a report is already running. The listener is called on the worker thread,
  	 * and dumpData may be null.
  	 */
  	public static synchronized void sendDumpFile(final Context context, final OnSendDumpListener listener) {
          if (mReportThread != null) {
              return;
          }
          mReportThread = new Thread(new Runnable() {
              @Override
              public void run() {
                  // About 90% of runs, those with a millisecond remainder of 10 to 99, flush the
                  // dumps without sending them.
                  boolean flush = (System.currentTimeMillis() % 100) >= 10;
                  EncodedDump dumpData = searchDumpFile(context, flush);
              if (listener != null) {
              listener.onCrashDump(dumpData, flush);
              }
              // This is cleared without holding the class lock.
              mReportThread = null;
              }
          });
          mReportThread.start();
      }

    public enum PAGE_TYPE { MAIN, NOT_MAIN, STOP };
    private PAGE_TYPE mPageType = null;

    public synchronized void clearRendererCrashAction() {
        mPageType = PAGE_TYPE.STOP;
    }

    public static RendererCrashManager getInstance() {
        synchronized (RendererCrashManager.class) {
            if (mInstance == null) {
                mInstance = new RendererCrashManager();
            }
            return mInstance;
        }
    }

    /**
     * Once a type other than MAIN is set, it is kept until it is consumed or cleared. Only MAIN or
     * null can be overwritten.
     */
    public synchronized void setRendererCrashAction(PAGE_TYPE type) {
        if (mPageType != null) {
            if (mPageType == PAGE_TYPE.MAIN) {
                mPageType = type;
            }
        } else {
            mPageType = type;
        }
    }

    /**
     * Acts once on the stored type. MAIN reloads the current URL, and NOT_MAIN finishes the
     * activity and returns to the main screen. The state is always reset to null afterwards.
     */
    public synchronized void startRendererCrashAction(Activity activity, WebView webView) {
        if (mPageType != null) {
            if (mPageType == PAGE_TYPE.MAIN) {
                webView.loadUrl(webView.getUrl());
            } else if (mPageType == PAGE_TYPE.NOT_MAIN) {
                final Intent intent = new Intent();
                intent.setClassName(activity, "com.nhn.android.search.proto.MainActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("go2home", true);
                activity.finish();
                activity.startActivity(intent);
            } else {
                mPageType = null;
            }
        }

        mPageType = null;
    }
}
