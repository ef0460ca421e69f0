package com.navercorp.nelo2.android;

import android.os.AsyncTask;
import android.util.Log;

import com.navercorp.nelo2.android.exception.Nelo2Exception;
import com.navercorp.nelo2.android.tape.Nelo2Tape;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.Nelo2Security;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps NeloEvent logs in a file-backed tape so they persist across restarts; every method
 * tolerates a null queue after a failed init.
 */
public class FileHandler {

    private static final String TAG = "[NELO2]";
    private Nelo2Tape<NeloEvent> neloFileQueue = null;

    private final boolean debug;

    public FileHandler(String instanceName, boolean debug) {

        this.debug = debug;

        // Kept outside the try so the catch block can delete a half-written or unreadable file.
        String fileName = null;
        try {
            if (NeloLog.isInit(instanceName)) {
                // A null project name falls back to "nelo2", so the file name stays stable for
                // that instance.
                String projectName = StringUtils.defaultIsNull(NeloLog.getProjectName(instanceName), "nelo2");
                String key = instanceName + "_" + projectName;

                // The file name is the md5 of "instance_project" plus a fixed suffix, so each
                // instance/project pair gets its own file.
                fileName = NeloLog.getFilesDir(instanceName) + File.separator
                        + Nelo2Security.md5(key) + ".1_0"
                        + ".nelolog";

                File neloFile = new File(fileName);
                // Events are stored with Java serialization; a read that cannot be cast or
                // deserialized yields null instead of throwing.
                neloFileQueue = new Nelo2Tape<NeloEvent>(neloFile, new Nelo2Tape.Converter<NeloEvent>() {
                    @Override
                    public NeloEvent from(byte[] data) throws IOException {
                        ByteArrayInputStream in = new ByteArrayInputStream(data);
                        ObjectInputStream inStream = new ObjectInputStream(in);
                        NeloEvent body = null;
                        try {
                            body = (NeloEvent) inStream.readObject();
                        } catch (Exception e) {
                            Log.w(TAG, "[FileHandler] from Exception : " + e.getMessage());
                        }

                        return body;
                    }

                    @Override
                    public void toStream(NeloEvent neloEvent, ByteArrayOutputStream stream) throws IOException {
                        ObjectOutputStream objectOutputStream = new ObjectOutputStream(stream);
                        try {
                            objectOutputStream.writeObject(neloEvent);

                        } catch (Exception e) {
                            Log.w(TAG, "[FileHandler] toStream Exception : " + e.getMessage());
                        }
                    }

                }, debug);

                LogUtil.printDebugLog(debug, TAG, "[FileHandler] queue Header : " + neloFileQueue.getQueueFile());
            }
        } catch (Exception e) {
            Log.e(TAG, "[FileHandler] init failed : " + e.toString() + " / message : " + e.getMessage());
            // On any init failure the queue is dropped and the file removed so the next start
            // begins from an empty file.
            neloFileQueue = null;

            try {
                if (fileName != null) {
                    File file = new File(fileName);
                    if (file.exists()) {
                        if (file.delete()) {
                            LogUtil.printDebugLog(debug, TAG, "[FileHandler] delete file success");
                        } else {
                            LogUtil.printDebugLog(debug, TAG, "[FileHandler] delete file failed");
                        }
                    }
                }
            } catch (Exception ee) {
                Log.e(TAG, "[FileHandler] init failed and failed to delete file : " + ee.getMessage());
            }
        }
    }

    /**
     * 파일로 저장되어 있는 로그를 메모리의 Queue로 옮기는 메소드
     * @return int
     * -1이면 정상적이지 않은 값
     *
     */
    public int checkExistingLog() {
        // Returns -1 for both an uninitialized and an empty queue, so callers cannot tell those
        // two cases apart.
        if (neloFileQueue == null || neloFileQueue.size() < 1) {
            Log.w(TAG, "[FileHandler] checkExistingLog neloFileQueue is not initialized or empty");
            return -1;
        } else {
            int queueSize = neloFileQueue.size();
            LogUtil.printDebugLog(debug, TAG, "[FileHandler] checkExistingLog Queue Size : " + queueSize);
            // Loops over the size read up front; each step removes the head, and null entries are
            // dropped without being forwarded.
            for (int i = 0; i < queueSize; i++) {
                try {
                    NeloEvent peeked = neloFileQueue.peek();
                    if (peeked != null) {
                        NeloLog.getLogQueue().put(peeked);
                        // Removes only after put succeeds, so an event is never lost between the
                        // file and the memory queue.
                        neloFileQueue.remove();
                    } else {
                        neloFileQueue.remove();
                    }
                } catch (Nelo2Exception e) {
                    Log.e(TAG, "[FileHandler] checkExistingLog error occur : " + e.toString());
                }
            }
            // Returns the number of entries examined, not the number moved; nulls and failed
            // entries are counted too.
            return queueSize;
        }
    }



    /**
     * Same transfer as checkExistingLog but on a background task; the returned size is read before
     * any entries move.
     */
    public int checkExistingLogAsync() {
        if (neloFileQueue == null || neloFileQueue.size() < 1) {
            Log.w(TAG, "[FileHandler] checkExistingLog neloFileQueue is not initialized or empty");
            return -1;
        } else {
            int queueSize = neloFileQueue.size();
            CheckExistLogAsyncTask checkExistLogAsyncTask = new CheckExistLogAsyncTask();
            checkExistLogAsyncTask.execute(neloFileQueue);
            return queueSize;
        }
    }

    public void clearLog() {
        if (neloFileQueue == null || neloFileQueue.size() < 1) {
            Log.w(TAG, "[FileHandler] clearLog neloFileQueue is not initialized or empty");
            return;
        } else {
            int queueSize = neloFileQueue.size();
            LogUtil.printDebugLog(debug, TAG, "[FileHandler] clearLog Queue Size : Before " + queueSize);
            // Reads each head before removing it; only the size taken at the start is cleared, so
            // entries added meanwhile stay.
            for (int i = 0; i < queueSize; i++) {
                try {
                    neloFileQueue.peek();
                    neloFileQueue.remove();
                } catch (Nelo2Exception e) {
                    Log.e(TAG, "[FileHandler] checkExistingLog error occur : " + e.toString());
                }
            }
            LogUtil.printDebugLog(debug, TAG, "[FileHandler] clearLog Queue Size : After " + neloFileQueue.size());
        }
    }

    public void close() throws IOException {
        if (neloFileQueue == null) return;
        neloFileQueue.close();
    }

    public String getFileName() {
        return neloFileQueue != null ? neloFileQueue.getFileName() : "";
    }

    public int getFileSize() {
        return neloFileQueue != null ? neloFileQueue.getFileSize() : 0;
    }

    public int getMaxFileSize() {
        // -1 marks a missing queue, unlike getFileSize, which returns 0.
        return neloFileQueue != null ? neloFileQueue.getMaxFileSize() : -1;
    }

    public int getQueueSize() {
        return neloFileQueue != null ? neloFileQueue.size() : 0;
    }

    /**
     * Drains the file into a new list; after the call those events exist only in the returned
     * list.
     */
    public List<NeloEvent> getSavedLogs() {
        if (neloFileQueue == null || neloFileQueue.size() < 1) {
            Log.w(TAG, "[FileHandler] checkExistingLog neloFileQueue is not initialized or empty");
            return Collections.emptyList();
        } else {
            int queueSize = neloFileQueue.size();
            List<NeloEvent> existLogList = new ArrayList<>();
            LogUtil.printDebugLog(debug, TAG, "[FileHandler] checkExistingLog Queue Size : " + queueSize);
            for (int i = 0; i < queueSize; i++) {
                try {
                    NeloEvent peeked = neloFileQueue.peek();
                    if (peeked != null) {
                        existLogList.add(peeked);
                        neloFileQueue.remove();
                    } else {
                        neloFileQueue.remove();
                    }
                } catch (Nelo2Exception e) {
                    Log.e(TAG, "[FileHandler] checkExistingLog error occur : " + e.toString());
                }
            }
            return existLogList;
        }
    }

    @SuppressWarnings("ForLoopReplaceableByForEach")
    public void saveNeloEventToDevice(NeloEvent neloEvent) {
        try {

            if (neloFileQueue == null) {
                Log.w(TAG, "[FileHandler] saveNeloEventToDevice neloFileQueue is not initialized");
            } else {
                if (neloEvent != null) {
                    // A null event is skipped, but the memory queue is still drained below.
                    neloFileQueue.add(neloEvent);
                }

                LogQueue logQueue = NeloLog.getLogQueue();
                LogUtil.printDebugLog(debug, TAG, "[saveNeloEventToDevice] Log queue : " + logQueue.size());

                // Events of the same instance go to the file; all others are kept aside
                List<NeloEvent> logList = new ArrayList<>();
                while (logQueue.size() != 0) {
                    NeloEvent tempLog = logQueue.get();
                    // With a null neloEvent nothing matches, so every memory event is put back and
                    // none is written to the file.
                    if (neloEvent != null && neloEvent.getInstanceName().equalsIgnoreCase(tempLog.getInstanceName())) {
                        neloFileQueue.add(tempLog);
                    } else {
                        logList.add(tempLog);
                    }
                }

                // 꺼내온 로그를 다시 채워넣는다.
                for (int i = 0; i < logList.size(); i++) {
                    logQueue.put(logList.get(i));
                }
                LogUtil.printDebugLog(debug, TAG, "[saveNeloEventToDevice] File queue : " + neloFileQueue.size() + " / FileSize : " + getFileSize() + " / MaxFileSize : " + getMaxFileSize());
            }
        } catch (Nelo2Exception e) {
            Log.e(TAG, "[FileHandler] saveNeloEventToDevice error occur : " + e.toString());
        }
    }

    public void setMaxFileSize(int maxFileSize) {
        if (neloFileQueue != null) {
            LogUtil.printDebugLog(debug, TAG, "[FileHandler] setMaxFileSize : " + maxFileSize);
            neloFileQueue.setMaxFileSize(maxFileSize);
        } else {
            LogUtil.printDebugLog(debug, TAG, "[FileHandler] neloFileQueue is null, Cann't set Max File Size");
        }
    }

    @Override
    public String toString() {
        return "FileHandler{" +
                "neloFileQueue=" + neloFileQueue +
                '}';
    }


    /**
     * Background drain of the file queue into the memory log queue.
     */
    public class CheckExistLogAsyncTask extends AsyncTask<Nelo2Tape<NeloEvent>, Void, Integer> {

        @Override
        public Integer doInBackground(Nelo2Tape<NeloEvent>... nelo2TapeList) {
            try {
                // Expects exactly one tape; any other count returns -1 without touching the file.
                if (nelo2TapeList.length != 1) return -1;

                // The size comes from the tape argument, but the loop below reads and removes from
                // the outer field.
                int queueSize = nelo2TapeList[0].size();
                LogUtil.printDebugLog(debug, TAG, "[FileHandler] checkExistingLog Queue Size : " + queueSize);

                for (int i = 0; i < queueSize; i++) {
                    try {
                        NeloEvent peeked = neloFileQueue.peek();
                        if (peeked != null) {
                            NeloLog.getLogQueue().put(peeked);
                            neloFileQueue.remove();
                        } else {
                            neloFileQueue.remove();
                        }
                    } catch (Nelo2Exception e) {
                        Log.e(TAG, "[FileHandler] checkExistingLog error occur : " + e.toString());
                    }
                }

                return queueSize;

            } catch (Exception e) {
                Log.e(TAG, "[NeloLog] FileCheckLogExistAsyncTask : check exist log > " + e.getMessage());
            }

            return -1;
        }
    }

    /**
     * Opens an existing log file at a given path with debug output off; on failure the queue is
     * null and the file is left untouched.
     */
    public FileHandler(String logFilePath){
        debug = false;

        try {
            File neloFile = new File(logFilePath);

            neloFileQueue = new Nelo2Tape<NeloEvent>(neloFile, new Nelo2Tape.Converter<NeloEvent>() {
                @Override
                public NeloEvent from(byte[] data) throws IOException {
                    ByteArrayInputStream in = new ByteArrayInputStream(data);
                    ObjectInputStream inStream = new ObjectInputStream(in);
                    NeloEvent body = null;
                    try {
                        body = (NeloEvent) inStream.readObject();
                    } catch (Exception e) {
                        Log.w(TAG, "[FileHandler] from Exception : " + e.getMessage());
                    }

                    return body;
                }

                @Override
                public void toStream(NeloEvent neloEvent, ByteArrayOutputStream stream) throws IOException {
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(stream);
                    try {
                        objectOutputStream.writeObject(neloEvent);

                    } catch (Exception e) {
                        Log.w(TAG, "[FileHandler] toStream Exception : " + e.getMessage());
                    }
                }

            }, false);

            LogUtil.printDebugLog(false, TAG, "[FileHandler] queue Header : " + neloFileQueue.getQueueFile());
        } catch (Exception e) {
            Log.e(TAG, "[FileHandler] init failed : " + e.toString() + " / message : " + e.getMessage());
            neloFileQueue = null;
        }
    }
}
