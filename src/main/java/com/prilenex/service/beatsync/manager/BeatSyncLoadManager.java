package com.prilenex.service.beatsync.manager;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.prilenex.service.beatsync.interfaces.BeatSyncLoadInterface;
import com.prilenex.service.utils.LogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeatSyncLoadManager {
    private static final String TAG = "[BeatSyncLoadManager]";
    private static final boolean DEBUG = false;

    /**
     * Every request URL starts with this, so it must keep its trailing slash.
     */
    private static String BASE_URL = "http://beatsync.example:8080/";

    private static BeatSyncLoadManager instance;

    private BeatSyncLoadInterface listener;

    private BeatSyncData[] syncData;
    private String lastDataName;

    private static String syncKey;
    private int tickCount;

    public static final int LOAD_STATE_IDLE = 0;
    public static final int LOAD_STATE_LOADING = 1;
    public static final int LOAD_STATE_DONE = 2;

    private static int loadType = 0;

    public static final int STATUS_NONE = 0;
    public static final int STATUS_URL_ERROR = 1;
    public static final int STATUS_KEY_ERROR = 2;
    public static final int STATUS_DATA_ERROR = 3;
    public static final int STATUS_UPDATE_ERROR = 4;
    public static final int STATUS_UNKNOWN_ERROR = 99;

    /**
     * Static, so status outlives a release and a new instance until the next start call resets it.
     */
    private static int status = STATUS_UNKNOWN_ERROR;

    private final int MSG_TICK = 1000;
    private final int MSG_DATA_READY = 1001;

    private final int INITIAL_TICK_DELAY = 20000;  //20sec
    private final int URL_RETRY_DELAY = 10000;     //10sec
    private final int KEY_RETRY_DELAY = 5000;
    private final int UPDATE_RETRY_DELAY = 5000;
    private final int DATA_RETRY_DELAY = 5000;

    private final int MAX_READ_LINES = 100000;

    private Context     context;

    /**
     * Both message kinds are handled on the thread that created this handler, so listener
     * callbacks run there, not on the loading task's thread.
     */
    public Handler      handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            if (msg.what == MSG_TICK)
                onTick();

            if (msg.what == MSG_DATA_READY)
                onDataReady();
        }
    };

    private BeatSyncLoadManager(@NonNull Context context) {
        this.context = context;

        listener = null;

        reset();
    }

    public static void applyStatus(BeatSyncLoadManager manager, int stat) {
        manager.setStatus(stat);
    }

    /**
     * The context passed first is kept for the life of the instance; later calls ignore their
     * argument until release clears it.
     */
    public static BeatSyncLoadManager getInstance(@NonNull Context context) {
        if (instance == null)
            instance = new BeatSyncLoadManager(context);

        return instance;
    }

    private void clearSyncData() {
        syncData = null;
    }

    private void setSyncData(BeatSyncData[] data) {
        syncData = data;
    }

    private void clearLastDataName() {
        lastDataName = null;
    }

    private void setLastDataName(String name) {
        lastDataName = name;
    }

    private void setStatus(int stat) {
        status = stat;
    }

    public void reset() {
        clearLastDataName();
        clearSyncData();

        // onTick pre-increments, so the first tick delivered after a reset reports 2.
        tickCount = 1;
    }

    public String randomString(int size) {
        StringBuffer key = new StringBuffer();
        Random rand = new Random();
        int index = 0;

        for(int i=0; i < size; i++) {
            index = rand.nextInt(3);

            switch(index) {
                case 0:
                    key.append( (char) (rand.nextInt(26)+97));
                    break;
                case 1:
                    key.append( (char) (rand.nextInt(26)+65));
                    break;
                case 2:
                    key.append(rand.nextInt(10));
                    break;
            }
        }

        return key.toString();
    }

    public String randomDigit() {
        StringBuffer digit = new StringBuffer();
        Random rand = new Random();

        digit.append(rand.nextInt(10));

        return digit.toString();
    }

    /**
     * Returns 0 (STATUS_NONE) on success or one of the STATUS_ error codes; runs on the background
     * thread and writes lastDataName and syncData.
     */
    public int fetchSyncData(String syncKey, String loadType) {
        String urlString = new String();;
        String currentDate = new String();;
        String syncKeyName = new String();;
        String syncDataName = new String();;

        try {
            currentDate = String.valueOf(System.currentTimeMillis());

            // The first ten digits of the millisecond clock are seconds for current dates, so the
            // tm value is rounded down to a whole second, e.g. 1700000000123 becomes
            // 1700000000000.
            urlString = BASE_URL
                    + "?id="
                    + syncKey
                    + "&tm="
                    + currentDate.substring(0, 10) + "000"
                    + "&type="
                    + loadType;

            LogHelper.debugIf(DEBUG, TAG, "SyncDataLoad", "[BEAT-SYNC INFORMATION QUERY] : " + urlString);

            // Network failures are logged inside getStringFromUrl and yield an empty string, which
            // the JSON parse below turns into STATUS_KEY_ERROR rather than STATUS_URL_ERROR.
            String jsonText = getStringFromUrl(urlString);

            try {
                JSONArray jsonArray = new JSONArray(jsonText);

                if (jsonArray.length() > 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0); //first entry only

                    syncKeyName = jsonObject.getString("LK");
                    syncDataName = jsonObject.getString("J");

                    LogHelper.debugIf(DEBUG, TAG, "SyncDataLoad", "[BEAT-SYNC DATA QUERY] ResSyncKeyName : " + syncKeyName + "ResSyncDataName : " + syncDataName);

                    // The same-name check runs only after a name has been stored, so the first
                    // load after a reset never reports STATUS_UPDATE_ERROR.
                    if (getLastDataName() != null) {
                        if ((syncKeyName == null) || (syncDataName == null)) {
                            return STATUS_KEY_ERROR;
                        }

                        // An unchanged data name means nothing new to fetch, so the second request
                        // is skipped.
                        if (getLastDataName().equals(syncDataName)) {
                            return STATUS_UPDATE_ERROR;
                        }
                    }
                }
                else
                    return STATUS_KEY_ERROR;
            }
            catch(Exception e) {
                LogHelper.debugIf(DEBUG, TAG, "SyncDataLoad", " " + e);

                return STATUS_KEY_ERROR;
            }
        }
        catch(Exception e) {
            LogHelper.debugIf(DEBUG, TAG, "SyncDataLoad", " " + e);

            return STATUS_URL_ERROR;
        }

        // Stored before the data request, so a later data failure still makes the next query with
        // this name return STATUS_UPDATE_ERROR.
        setLastDataName(syncDataName);

        BeatSyncData[] syncData;

        try {
            currentDate = String.valueOf(System.currentTimeMillis());

            // A non-numeric loadType throws here and is reported as STATUS_URL_ERROR.
            if (Integer.parseInt(loadType) == 1)
                urlString = BASE_URL
                        .concat("live_file/")
                        .concat(syncKeyName)
                        .concat("/")
                        .concat(syncDataName)
                        .concat(".json");

            else
                urlString = BASE_URL
                        .concat("stream_file/")
                        .concat(syncKeyName)
                        .concat("/")
                        .concat(syncDataName)
                        .concat(".json");

            LogHelper.debugIf(DEBUG, TAG, "SyncDataLoad", "[BEAT-SYNC DATA QUERY] : " + urlString);

            String jsonText = getStringFromUrl(urlString);

            try {
                JSONArray jsonArray = new JSONArray(jsonText);

                // An empty array succeeds with null data, so listeners must handle a null array on
                // STATUS_NONE.
                if (jsonArray.length() > 0) {
                    syncData = new BeatSyncData[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String dataTime = jsonObject.getString("S");
                        String dataColor = jsonObject.getString("C");
                        String dataMode = jsonObject.getString("M");
                        String dataOrder = jsonObject.getString("O");

                        long time = Long.parseLong(dataTime);
                        // Color.parseColor throws on an unknown format, which fails the whole file
                        // as STATUS_DATA_ERROR rather than skipping the entry.
                        int color = Color.parseColor(dataColor);
                        int mode = Integer.parseInt(dataMode);
                        int order = Integer.parseInt(dataOrder);

                        syncData[i] = new BeatSyncData(time, color, mode, order);
                    }
                }
                else {
                    syncData = null;
                }
            }
            catch(Exception e) {
                LogHelper.debugIf(DEBUG, TAG, "SyncDataLoad", " " + e);

                return STATUS_DATA_ERROR;
            }
        }
        catch(Exception e) {
            LogHelper.debugIf(DEBUG, TAG, "SyncDataLoad", " " + e);

            return STATUS_URL_ERROR;
        }

        setSyncData(syncData);

        LogHelper.debugIf(DEBUG, TAG, "SyncDataLoad", " ");

        return 0;
    }

    /**
     * Formats each entry for display; on a parse error the lines built so far are returned.
     */
    public String getJsonText(String jsonText) {
            StringBuffer jsonText_ = new StringBuffer();

            try {
                JSONArray jsonArray = new JSONArray(jsonText);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String dataTime = jsonObject.getString("S");
                    String dataMode = jsonObject.getString("M");
                    String dataColor = jsonObject.getString("C");
                    String dataOrder = jsonObject.getString("O");

                    jsonText_.append("[" + dataTime + "] [" + dataMode + "] [" + dataColor + "] [" + dataOrder + "]\n");

                    LogHelper.debugIf(DEBUG, TAG, "getJsonText", "[" + i + "] [" + dataTime + "] [" + dataMode + "] [" + dataColor + "] [" + dataOrder + "]\n");
                }
            }
            catch(Exception e) {
                LogHelper.debugIf(DEBUG, TAG, "getJsonText", " " + e);
            }

        return jsonText_.toString();
    }

    public BeatSyncData[] getSyncData() {
        return syncData;
    }

    public String getLastDataName() {
        return lastDataName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns whatever was read, possibly partial or empty, and never throws for an IOException;
     * at most MAX_READ_LINES + 1 lines are kept, joined without newlines.
     */
    public String getStringFromUrl(String urlString) {
        StringBuffer jsonText = new StringBuffer();
        BufferedReader br = null;
        HttpURLConnection con = null;

        try {
            URL url = new URL(urlString);

            con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);

            InputStream is = con.getInputStream();
            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            int  i = 0;
            String info = null;

            while((info = br.readLine()) != null) {
                jsonText.append(info);
                i++;

                if (i > MAX_READ_LINES)
                    break;
            }
        }

        catch(IOException e) {
            LogHelper.debugIf(DEBUG, TAG, "getStringFromUrl", " " + e);
            e.printStackTrace();
        }

        finally {

            try {
                if (br != null)
                    br.close();

                if (con != null)
                    con.disconnect();
            }
            catch (IOException e) {
                e.printStackTrace();
            }

        }
        return jsonText.toString();
    }

    /**
     * Only drops the static reference; pending handler messages and a running task still reach
     * this object.
     */
    public void release() {
        instance = null;
    }

    public void setListener(BeatSyncLoadInterface l) {
        listener = l;
    }

    public void startSync(String key) {
        LogHelper.debugIf(DEBUG, TAG, "startSyncLoader", "SYNC-KEY : " + key);

        syncKey = key;
        loadType = 0;

        status = STATUS_UNKNOWN_ERROR;

        clearSyncData();

        // Acts as a fallback so the listener still hears a tick if the load task takes longer than
        // 20 seconds.
        handler.sendEmptyMessageDelayed(MSG_TICK, INITIAL_TICK_DELAY);

        // The key and type are passed as strings because the task's parameters are String varargs.
        new SyncDataLoadingTask().execute(syncKey, Integer.toString(loadType));
    }

    public void startSyncWithType(String key, int type) {
        LogHelper.debugIf(DEBUG, TAG, "startSyncLoader", "SYNC-KEY : " + key + "LOAD-TYPE : " + type);

        syncKey = key;
        loadType = type;

        status = STATUS_UNKNOWN_ERROR;

        clearSyncData();

        handler.sendEmptyMessageDelayed(MSG_TICK, INITIAL_TICK_DELAY);

        new SyncDataLoadingTask().execute(syncKey, Integer.toString(loadType));
    }

    /**
     * Leaves a running load task alone, so its onPostExecute can still schedule a new tick or data
     * message.
     */
    public void stopSync() {
        clearSyncData();

        handler.removeMessages(MSG_TICK);
    }

    public void onTick() {
        int tick = ++tickCount;

        if (listener != null) {
            listener.onSyncTick(status, tick);
        }
    }

    public void onDataReady() {
        if (listener != null) {
            listener.onSyncDataLoaded(syncData);
        }
    }

    public class SyncDataLoadingTask extends AsyncTask<String, Void, Integer>{

        private SyncDataLoadingTask() {}

        @Override
        public Integer doInBackground(String... arrayString){
            return fetchSyncData(arrayString[0], arrayString[1]);
        }

        @Override
        public void onPostExecute(Integer result) {
            switch(result.intValue()) {
                case STATUS_NONE:
                    LogHelper.debugIf(DEBUG, TAG, "onPostExecute", "[BEAT_SYNC_ERROR_NONE]");

                    applyStatus(BeatSyncLoadManager.this, STATUS_NONE);

                    // The pending tick is dropped so a success reports through onSyncDataLoaded
                    // instead.
                    handler.removeMessages(MSG_TICK);
                    handler.sendEmptyMessage(MSG_DATA_READY);

                    break;

                case STATUS_URL_ERROR:
                    LogHelper.debugIf(DEBUG, TAG, "onPostExecute", "[BEAT_SYNC_ERROR_URL]");

                    applyStatus(BeatSyncLoadManager.this, STATUS_URL_ERROR);

                    handler.removeMessages(MSG_TICK);
                    // Each error path replaces any pending tick with one after its retry delay;
                    // the listener gets the error status there and decides whether to start again.
                    handler.sendEmptyMessageDelayed(MSG_TICK, URL_RETRY_DELAY);

                    break;

                case STATUS_KEY_ERROR:
                    LogHelper.debugIf(DEBUG, TAG, "onPostExecute", "[BEAT_SYNC_ERROR_KEY]");

                    applyStatus(BeatSyncLoadManager.this, STATUS_KEY_ERROR);

                    handler.removeMessages(MSG_TICK);
                    handler.sendEmptyMessageDelayed(MSG_TICK, KEY_RETRY_DELAY);

                    break;

                case STATUS_DATA_ERROR:
                    LogHelper.debugIf(DEBUG, TAG, "onPostExecute", "[BEAT_SYNC_ERROR_DATA]");

                    applyStatus(BeatSyncLoadManager.this, STATUS_DATA_ERROR);

                    handler.removeMessages(MSG_TICK);
                    handler.sendEmptyMessageDelayed(MSG_TICK, DATA_RETRY_DELAY);

                    break;

                case STATUS_UPDATE_ERROR:
                    LogHelper.debugIf(DEBUG, TAG, "onPostExecute", "[BEAT_SYNC_ERROR_UPDATE]");

                    applyStatus(BeatSyncLoadManager.this, STATUS_UPDATE_ERROR);

                    handler.removeMessages(MSG_TICK);
                    handler.sendEmptyMessageDelayed(MSG_TICK, UPDATE_RETRY_DELAY);

                    break;

                // No tick is scheduled here, so the listener hears nothing more for an unexpected
                // result.
                default:
                    LogHelper.debugIf(DEBUG, TAG, "onPostExecute", "[BEAT_SYNC_ERROR_UNKNOWN]");

                    applyStatus(BeatSyncLoadManager.this, STATUS_UNKNOWN_ERROR);

                    break;
            }
        }
    }
}
