/*
 * Turns proximity triggers (NFC tags, scanned codes, beacons, geofences, Wi‑Fi networks,
 * notifications and mapped events) into actions the user sees. onCreate stores the launch intent,
 * and onResume reads it once and dispatches on its action string to config updates, tag lookups,
 * event reports or a location permission request. Object events are first reported through
 * EventReportTask and then handed to processAction, which maps the action type to a dialer,
 * browser, SMS, mail, store, social, Wi‑Fi, custom or in-app WebView step. Network work runs in
 * AsyncTasks whose onPostExecute runs back on the UI thread and usually ends the activity. The
 * WebView cases keep it open until a close link or the back key.
 */
package com.rennetec.library;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements ProximityEventListener, so events raised here go through onProximityEvent. The
 * activity is short-lived: most paths call finish() once their intent or action has been handled,
 * and the rest leave closing to a task, the WebView or the user.
 */
public class ProximityActivity  extends Activity implements ProximityEventListener {

	/**
	 * Application context set in onCreate before any intent is handled. The tasks, trackers,
	 * config stores and loggers below all receive this context rather than the activity.
	 */
	protected Context appContext;
	/**
	 * Second record of the first NDEF message from an NFC intent. It is set only when that message
	 * holds more than one record and is kept across later intents, so TagLookupTask can still see
	 * a record from an earlier scan.
	 */
	private NdefRecord nfcRecord;
	/**
	 * Raw id of the last NFC tag read in onResume; TagLookupTask builds its decryption key from
	 * its first seven bytes.
	 */
	private byte[] nfcTagId;
	/**
	 * Obtained in the Wi‑Fi action only when all three location and Wi‑Fi permissions are granted.
	 * Once set, it stays set for later actions in this activity.
	 */
	private WifiManager wifiManager = null;
	public SdkManager sdkManager;
	/**
	 * Resolves a tag code to a ServerTag on a worker thread, then hands the result to
	 * TagRequest.handleTag on the UI thread. finishWhenDone decides whether the activity closes
	 * after handling; a null lookup result closes it in every case.
	 */
	protected class TagLookupTask extends AsyncTask<String, Void, ServerTag> {
		Context taskContext;

        public TagLookupTask(Context ctx, boolean finishWhenDone) {
			taskContext = ctx;
			this.finishWhenDone = finishWhenDone;
		}

		/**
		 * Created in onPreExecute on the UI thread, so it already exists when doInBackground reads
		 * it.
		 */
		TagRequest tagLookup;
		private String tagCode = null;
		private final boolean finishWhenDone;

		@Override
		protected ServerTag doInBackground(String... params) {
			// Only the first parameter is read; execute must be given at least one code, or this
			// index throws.
			tagCode = params[0];
			return tagLookup.fetchTag(tagCode);
		}

		@Override
		protected void onPostExecute(ServerTag serverTag) {

		    // A null ServerTag means the lookup returned nothing, so the else branch only closes
		    // the screen.
		    if(serverTag!=null) {
				// The encrypted branch is taken only when an NFC intent stored a second record and
				// EncryptedPayloadChecker recognises it. Codes from the app or from mapped events
				// reach the plain branch unless a record from an earlier NFC scan is still held.
				if(nfcRecord != null && EncryptedPayloadChecker.isEncryptedRecord(nfcRecord)) {
					if(ProximityConfig.decryptPayload) {
						try {
							String messageInput = EncryptedPayloadChecker.parse(nfcRecord).getPayload();
							// Key is built from the NFC tag id
							byte[] key = {nfcTagId[0], nfcTagId[1], nfcTagId[2], nfcTagId[3], nfcTagId[4], nfcTagId[5], nfcTagId[6], nfcTagId[0]};

							// The eight-byte key holds tag id bytes 0 to 6 and then byte 0 again.
							// For an id 01 02 03 04 05 06 07 it is 01 02 03 04 05 06 07 01. An id
							// shorter than seven bytes throws while the key is built, and the
							// catch below logs that.
							PbeCipher decryptor = new PbeCipher(key, ProximityConfig.payloadKey);
							// Decryption failures are caught and logged only in debug mode, so a
							// bad payload does not stop the tag from being handled below.
							String decryptedPayload = decryptor.decrypt(messageInput);
							if(ProximityConfig.debug)
								Log.d("ProximitySDK", "Decrypted Payload: " + decryptedPayload);
						} catch (Exception e) {
							if(ProximityConfig.debug)
								Log.d("ProximitySDK", "onPostExecute Decrypt payload: " + e.getMessage());
						}
					}

					// Each handling gets a fresh random UUID string as its id, passed to handleTag
					// together with finishWhenDone.
					UUID id = UUID.randomUUID();
					tagLookup.handleTag(serverTag, ProximityActivity.this, id.toString(), finishWhenDone);
					// With finishWhenDone false the activity stays open; the NFC path in onResume
					// creates its task this way.
					if(finishWhenDone)
						ProximityActivity.this.finish();

				} else {
					UUID id = UUID.randomUUID();
					tagLookup.handleTag(serverTag, ProximityActivity.this, id.toString(), finishWhenDone);
					if(finishWhenDone)
						ProximityActivity.this.finish();
				}

			} else {
		    	// No tag was returned, so there is nothing to show and the activity closes.
		    	ProximityActivity.this.finish();
			}
			super.onPostExecute(serverTag);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The InstallTracker is built on the application context, while TagRequest gets
			// whatever context was passed to the constructor.
			tagLookup = new TagRequest(taskContext, new InstallTracker(appContext));
		}
	}

	/**
	 * Single WebView built in onCreate and reused by the web page and inline page actions.
	 */
	private WebView webView;
    /**
     * Turned false once the inline page follows a link, and nothing here sets it back to true.
     * After that, back closes the activity instead of stepping back through the WebView history.
     */
    private boolean webBackEnabled = true;

	/**
	 * Downloads a contact's .vcf into the external Download folder on a worker thread, then opens
	 * it with a VIEW intent. The downloaded flag is set only on full success, so onPostExecute
	 * skips the viewer after any failure.
	 */
	private class VCardDownloadTask extends AsyncTask<String, Void, Void> {
		private String vcardPath;
		private boolean downloaded = false;
		private String vcardCode;

		@Override
		protected Void doInBackground(String... params) {
			vcardCode = params[0];
			try {		
				// For code abc the target is the Download folder of external storage plus abc.vcf.
				String vcardPathAppend = "Download/" + vcardCode + ".vcf";
				String candidatePath = Environment.getExternalStorageDirectory() + "/" + vcardPathAppend;
				File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
				// The candidate's canonical path must start with the canonical Download path plus
				// a separator. A code such as ../x resolves outside that folder, so the
				// IOException is thrown, the catch logs it and downloaded stays false.
				String downloadDirPath = downloadDir.getCanonicalPath() + File.separator;
				if (!new File(candidatePath).getCanonicalPath().startsWith(downloadDirPath)) {
					throw new IOException("Invalid contact id: " + vcardCode);
				}
				vcardPath = candidatePath;
				// The same code names the remote file, so only codes that passed the path check
				// are fetched.
				String url = "http://www.cards.example/vcards/" + vcardCode + ".vcf" ;
				URL vcardUrl = new URL(url);
				InputStream vcardInput = (InputStream)vcardUrl.getContent();
				FileOutputStream fileOutput = new FileOutputStream(vcardPath);

				// Copies in 1024-byte chunks; read returns -1 at the end of the stream, which ends
				// the loop.
				int vcardSize = 1024;
	           	byte[] buffer = new byte[vcardSize];
	           	int bufferLength = 0;
	           	while ( (bufferLength = vcardInput.read(buffer)) > 0 )
	           		fileOutput.write(buffer, 0, bufferLength);

	           	//close
	           	fileOutput.close();
	           	vcardInput.close();
	           	// Set only after both streams close without error, so a download that fails
	           	// partway is not opened.
	           	downloaded = true;
			} catch (Exception ex) {
				if(ProximityConfig.debug)
					Log.e("ProximitySDK", "error " + ex);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if(downloaded) {
				Intent vcardIntent = new Intent();
				vcardIntent.setAction(android.content.Intent.ACTION_VIEW);
				// The viewer gets a file URI for the saved path with the vCard MIME type; an
				// exception from startActivity here is not caught.
				vcardIntent.setDataAndType(Uri.parse("file:///" + vcardPath), "text/x-vcard");
				ProximityActivity.this.startActivity(vcardIntent);
			}
			// The activity closes whether or not the download succeeded, since processAction
			// returns without finishing for this action.
			ProximityActivity.this.finish();
			super.onPostExecute(result);
		}
	}

	/**
	 * Sends one event through InstallTracker.sendEvent on a worker thread. onPreExecute and
	 * onPostExecute only call the superclass, so the Boolean result changes nothing in this
	 * activity.
	 */
	private class EventReportTask extends AsyncTask<Void, Void, Boolean> {
		private int eventState;
		private int eventZone;
		private int eventExtra;
		private String eventId;

		/**
		 * Parameter order is state, zone, extra, id; onProximityEvent fills them positionally.
		 */
		EventReportTask(int state, int zone, int extra, String id) {
			eventId = id;
			eventState = state;
			eventZone = zone;
			eventExtra = extra;
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			InstallTracker installTracker = new InstallTracker(appContext);
			return installTracker.sendEvent(eventState, eventZone, eventExtra, eventId);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

    /**
     * Converts an object's raw state into a reported event state by object type and forwards it to
     * onProximityEvent. Beacons use a table: 1 gives 10, 4 gives 11, 2 gives 12, 3 gives 13, and
     * any other state gives 0. Fences add 19, so state 1 gives 20, and Wi‑Fi networks add 29, so
     * state 1 gives 30. Any other ProximityObject, such as a ServerTag, reports 0.
     */
    private void reportEvent(ProximityObject object, String id, int state, int event) {
        int eventState = 0;
        if(object instanceof Beacon) {
            if(state==1)
                eventState = 10;
            if(state==4)
                eventState = 11;
            if(state==2)
                eventState = 12;
            if(state==3)
                eventState = 13;

        } else if (object instanceof Fence) {
            eventState = state+19;

        } else if (object instanceof WifiNetwork) {
            eventState = state+29;
        }

        // object.getId() becomes tagId and the Event id becomes event; a null object throws here.
        onProximityEvent(object.getId(), id, eventState, event);
    }

	/**
	 * Applies the five recognised keys to the ProximityConfig singleton, then saves the whole map,
	 * unknown keys included, to RuntimeConfig and reloads it into ConfigStore. A non-numeric
	 * DEBUG_LEVEL makes Long.parseLong throw before anything is saved, while entries already
	 * visited in HashMap iteration order stay applied.
	 */
	private void applyConfig(HashMap<String, String> values) {

		ProximityConfig config = ProximityConfig.getInstance();
		for (Map.Entry<String, String> entry : values.entrySet())
		{
			String key = entry.getKey();
			String value = entry.getValue();
			switch (key) {
				case "DEBUG_LEVEL":
					config.setDebugLevel(Long.parseLong(value));
					break;
				case "DEBUG_LOG":
					// Boolean.parseBoolean returns true only for "true" in any case; anything
					// else, null included, turns logging off.
					config.setDebugLog(Boolean.parseBoolean(value));
					break;
				case "APPLICATION_ID":
					config.setApplicationId(value);
					break;
				case "API_KEY":
					config.setApiKey(value);
					break;
				case "API_SECRET":
					config.setApiSecret(value);
					break;
			}
		}

		// Save the runtime config.
		RuntimeConfig.save(appContext, values);
		// Update the runtime config in the config store.
		ConfigStore.getInstance().update(RuntimeConfig.load(appContext));
	}

	/**
	 * Reads the NDEF messages attached to an NFC intent. Without that extra, it returns one
	 * message holding a single TNF_UNKNOWN record with empty type, id and payload. An extra with
	 * zero entries yields an empty array, which onResume checks before indexing.
	 */
	private NdefMessage[] getNdefMessages(Intent intent) {
		
		// Parse the intent
		NdefMessage[] msgs;
		Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
		if (rawMsgs != null) {
			msgs = new NdefMessage[rawMsgs.length];
			for (int i = 0; i < rawMsgs.length; i++) {
				// Each parcel is cast to NdefMessage; any other type in the array throws
				// ClassCastException.
				msgs[i] = (NdefMessage) rawMsgs[i];
			}
		} else {

			// Unknown tag type
			byte[] empty = new byte[] {};
			NdefRecord record = new NdefRecord(NdefRecord.TNF_UNKNOWN, empty, empty, empty);
			NdefMessage msg = new NdefMessage(new NdefRecord[] { record });
			msgs = new NdefMessage[] { msg };
		}
		return msgs;
	}

    @Override
    public void onProximityEvent(int tagId, String id, int state, int event) {
        // Arguments go positionally into EventReportTask(state, zone, extra, id): event fills
        // state, state fills zone and tagId fills extra. From reportEvent, a beacon with id 7, raw
        // state 1 and event id 55 makes sendEvent receive state 55, zone 10 and extra 7.
        new EventReportTask(event,state,tagId,id).execute();
    }

    /**
     * Returns a VIEW intent that wraps the page URL in the app's own URI scheme when that package
     * is installed. getPackageInfo throws NameNotFoundException otherwise, and the plain web URL
     * is used. The intent is only built here; starting it is left to the caller.
     */
    public static Intent buildFacebookIntent(PackageManager packageManager, String facebookUrl) {
        try {
            packageManager.getPackageInfo("com.facebook.katana", 0);
            String facebookSchemeUri = "fb://facewebmodal/f?href=" + facebookUrl;
            Uri uri = Uri.parse(facebookSchemeUri);
            return new Intent(Intent.ACTION_VIEW, uri);
        } catch (PackageManager.NameNotFoundException e) {
            String FACEBOOK_URL = facebookUrl;
            return new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL));
        }
    }

    @NonNull
    private TagLookupTask createTagTask(Context context, boolean finishWhenDone) {
        return new TagLookupTask(context, finishWhenDone);
    }

    /**
     * Starts a tag lookup for one code. Each call needs a new task because an AsyncTask instance
     * can be executed only once.
     */
    protected void scanCode(Context context, boolean finishWhenDone, String tagCode) {
		TagLookupTask tagLookupTask = createTagTask(context, finishWhenDone);
		tagLookupTask.execute(tagCode);
	}

	/**
	 * Fetches a replacement Action from the given action's url value on a worker thread, then runs
	 * it through processAction with arg as the state and payload as the triggering object. A null
	 * result is dropped, and the activity stays open because processAction returned without
	 * finishing for this case. A fetched action of type 126 starts another fetch.
	 */
	protected void runActionAsync(final Action action, final String arg, final Serializable payload) {
        new AsyncTask<Action, Void, Action>() {
            protected Action doInBackground(Action... action1) {
                // execute passes a two-element array, but only index 0 is read here.
                String url = action1[0].getValue("url");

                return (new InstallTracker(appContext)).fetchAction(url);
            }

            protected void onPostExecute(Action action1) {
                super.onPostExecute(action1);
                if(action1 != null)
                    processAction(arg, payload, action1);
            }
        }.execute(new Action[]{action, null});
    }
    /**
     * Runs each event mapped to eventId. Type 1 looks the tag up and closes the activity once it
     * is handled, type 2 cancels the tracked activity for that tag, and other types are skipped.
     * Before that, an empty in-memory config is refilled from the runtime store.
     */
    protected void processMappedEvent(String eventId) {

		// Check if the config is empty and we need to pull from runtime storage.
		if(ProximityConfig.configValues.isEmpty()) {
			HashMap<String, String> values = RuntimeConfig.load(appContext);
			if(values != null) {
				// Currently runtime config values has been set so that is the most
				// up to date config we have. Store it in the runtime config store.
				ConfigStore.getInstance().update(values);
			}
		}

		EventMapper mapper = EventMapper.getInstance(appContext);
		ArrayList<MappedEvent> events = mapper.getEvents(appContext, eventId);
		if(events.size() > 0) {
			for(int i = 0; i < events.size(); i++) {
				MappedEvent e = events.get(i);
				String tagId = e.getValue(appContext, "tag_id");
				switch(e.getType()) {
					case 1: // trigger

						if(ProximityConfig.debug)
							SdkLog.debug(appContext, "ProximitySDK", "processMappedEvent: " + eventId + " processing event for tag: " + tagId);
						// finishWhenDone is true, so the lookup task closes the activity after
						// handling; with several trigger events, each task calls finish when it
						// completes.
						scanCode(appContext, true, tagId);
						break;
					case 2: // cancel

						if(ProximityConfig.debug)
							SdkLog.debug(appContext, "ProximitySDK", "processMappedEvent: " + eventId + " cancelling for tag: " + tagId);
						// Cancellation is keyed on the tag id value, matching the id used when the
						// trigger was tracked.
						ActivityEventTracker.getInstance(appContext).cancel(appContext, tagId);
						break;
				}
			}
		} else {
			// Logged without the debug check, unlike the per-event messages above.
			SdkLog.debug(appContext, "ProximitySDK", "processMappedEvent: nothing to process for event " + eventId);
		}
	}

	/**
	 * Runs the given action for the object that triggered it.
	 */
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void processAction(String state, Object object, Action action) {

        if(ProximityConfig.debug)
            Log.d("ProximitySDK", "processAction: type: " + action.getType());

		// Types that break reach finish() at the end. Types that return (4, 7, vCard, app store,
		// Foursquare, 126, a shown web or inline page, and unknown types) leave the activity open
		// or hand closing to a task, the WebView or the user.
		switch (action.getType()) {
		case 2: // phone call
			Intent phoneIntent = new Intent(Intent.ACTION_DIAL);

            if(ProximityConfig.debug)
                Log.d("ProximitySDK", "processAction: number: " + action.getValue("number"));

            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, and no call permission is needed.
            phoneIntent.setData(Uri.parse("tel:" + action.getValue("number")));
				startActivity(phoneIntent);
				break;
				case 1: // uri
                    if(ProximityConfig.debug)
                        Log.d("ProximitySDK", "processAction: uri: " + action.getValue("uri"));

                    // Any URI the Action supplies is handed to VIEW. If nothing can handle it,
                    // startActivity throws ActivityNotFoundException, which propagates to the
                    // caller.
                    Intent uriIntent = new Intent(Intent.ACTION_VIEW);
                    String uriString = action.getValue("uri");
								uriIntent.setData(Uri.parse(uriString));
									startActivity(uriIntent);
							break;
						// Types 4 and 7 do nothing and leave the activity open.
						case 4:
						case 7:
							return;
						case 3: // sms
				// Creates a new Intent to send a sms message.
				Intent smsIntent = new Intent(Intent.ACTION_VIEW);

                if(ProximityConfig.debug)
                    Log.d("ProximitySDK", "processAction: number: " + action.getValue("number"));

                // The sms: URI carries the number, and the sms_body extra carries the subject
                // value as the message text.
                smsIntent.setData(Uri.parse("sms:" + action.getValue("number")));
				smsIntent.putExtra("sms_body", action.getValue("subject"));
				startActivity(smsIntent);
				break;
				case 5: // mail
				// Launch email client intent
				String to = action.getValue("to");
				String cc = action.getValue("cc");
                // A missing to or cc becomes an empty string, so each extra is a one-element array
                // rather than an array holding null.
                if(cc == null) {
                    cc = "";

                }
                if(to == null) {
                    to = "";
                }

				String subject = action.getValue("subject");
				// TO holds the message value and becomes the body through EXTRA_TEXT; subject may
				// be null.
				String TO = action.getValue("message");

                if(ProximityConfig.debug)
                    Log.d("ProximitySDK", "processAction: to: " + action.getValue("to"));

                Intent gmail=new Intent(android.content.Intent.ACTION_SEND);

	              gmail.setType("vnd.android.cursor.item/email");
				gmail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {to});
				gmail.putExtra(android.content.Intent.EXTRA_CC, new String[] {cc});
				gmail.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				gmail.putExtra(android.content.Intent.EXTRA_TEXT, TO);

	          startActivity(gmail);

				break;
			case 6: // vcard
                if(ProximityConfig.debug)
                    Log.d("ProximitySDK","processAction: contact_id: "+ action.getValue("contact_id"));

                // The download task finishes the activity when done.
                VCardDownloadTask vcardTask = new VCardDownloadTask();
				// Returns instead of breaking because VCardDownloadTask.onPostExecute calls finish
				// itself after the download attempt.
				vcardTask.execute(action.getValue("contact_id"));
				return;
			case 8: // wifi
				//Creating WifiConfiguration object
				//Set SSID and password with action data

                if(ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(appContext, Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // Without all three permissions, and with no manager left from an earlier
                    // call, the whole Wi‑Fi step is skipped and the case breaks to finish().
                    wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                }

                if(wifiManager != null) {

                    String thisSSID = action.getValue("ssid");
                    String thisPass = action.getValue("password");
                    String thisSecurity = action.getValue("security");

                    if (ProximityConfig.debug)
                        Log.d("ProximitySDK", "processAction: ssid: " + action.getValue("ssid"));


                    String networkSSID = thisSSID;
                    String networkPass = thisPass;


                    boolean exists = false;

                    //Udpate network if exists on phone
                    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                    // Each saved network whose SSID equals the given value gets the new quoted key
                    // and is updated. exists then stops a second entry for the same name from
                    // being added.
                    for (WifiConfiguration existingConfig : configuredNetworks) {
                        if (existingConfig.SSID.equals(networkSSID)) {
                            existingConfig.SSID = thisSSID;

                            // WifiConfiguration expects string keys wrapped in double quotes, so
                            // the password abc is stored as "abc" with the quotes included.
                            existingConfig.preSharedKey = "\"" + thisPass + "\"";
                            wifiManager.updateNetwork(existingConfig);
                            exists = true;
                        }
                    }

                    if (!exists) {
                        //Add new network as a WifiConfiguration
                        WifiConfiguration wifiConfig = new WifiConfiguration();
                        wifiConfig.SSID = networkSSID;
                        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiConfiguration conf = new WifiConfiguration();

                        // Quoted SSID: Cafe becomes "Cafe". hiddenSSID makes the platform probe
                        // for the network even if it does not broadcast its name.
                        conf.SSID = "\"" + networkSSID + "\"";
                        conf.hiddenSSID = true;
                        String networkPassword = "\"" + networkPass + "\"";
                        int netID = 0;
                        // security selects the branch. Null, empty or "0" gives the WPA setup
                        // below, and any other integer, such as "1", gives the WEP setup. A
                        // non-numeric value makes Integer.valueOf throw NumberFormatException out
                        // of processAction.
                        if (thisSecurity != null && !thisSecurity.equals("") && Integer.valueOf(thisSecurity) != 0) {
                            /**
                             * WEP Networks
                             */
                            conf.status = WifiConfiguration.Status.DISABLED;
                            conf.priority = 40;

                            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                            conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                            conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);

                            // The quoted password goes into WEP key slot 0, which wepTxKeyIndex
                            // selects for sending.
                            conf.wepKeys[0] = networkPassword;
                            conf.wepTxKeyIndex = 0;
                            ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
                            // addNetwork returns the new network id, or -1 when the platform
                            // rejects the configuration; that id is what enableNetwork below acts
                            // on.
                            netID = wifiManager.addNetwork(conf);

                            if(ProximityConfig.debug)
                                Log.d("ProximitySDK", "add Network returned " + netID);

                            boolean status = wifiManager.saveConfiguration();

                            if(ProximityConfig.debug)
                                Log.d("ProximitySDK", "saveConfiguration returned " + status);

                            //Turn on wifi and allow password prompt
                            boolean enabled = wifiManager.enableNetwork(netID, true);

                            if(ProximityConfig.debug)
                                Log.d("ProximitySDK", "enableNetwork returned " + enabled);

                        } else {
                            /**
                             * WPA Networks
                             */
                            String newPass = thisPass;
                            // The WPA branch stores the quoted password as preSharedKey with
                            // WPA-PSK key management. Unlike the WEP branch, it neither turns
                            // Wi‑Fi on nor calls saveConfiguration.
                            conf.preSharedKey = "\"" + newPass + "\"";
                            conf.status = WifiConfiguration.Status.ENABLED;
                            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                            netID = wifiManager.addNetwork(conf);

                            if(ProximityConfig.debug)
                                Log.d("ProximitySDK", "add Network returned " + netID);

                            //Turn on wifi and allow password prompt
                            boolean enabled = wifiManager.enableNetwork(netID, true);

                            if(ProximityConfig.debug)
                                Log.d("ProximitySDK", "enableNetwork returned " + enabled);
                        }
                    }
                }
				break;
			case 9: // app store
				String uri = action.getValue("android");

                if(ProximityConfig.debug)
                    Log.d("ProximitySDK","processAction: name: " + action.getValue("android"));

                // The android value is a package name. If it names this app, listeners in the host
                // app get a local application-launch-action broadcast carrying state and action
                // instead of a store page. A null value throws at this equals call.
                if(uri.equals(getPackageName())) {
                    Intent broadcastIntent = new Intent("application-launch-action");
                    broadcastIntent.putExtra("state", state);
                    broadcastIntent.putExtra("action", action);
                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance((Context)this);
                    manager.sendBroadcast(broadcastIntent);
                    return;

                } else {
                    String source = "unknown";
                    String id = "unknown";
                    Intent in = new Intent(Intent.ACTION_VIEW);

                    if(object instanceof Beacon) {
                        source = "beacon";
                        Beacon o = (Beacon)object;
                        id = String.valueOf(o.getId());
                    } else if (object instanceof Fence) {
                        source = "geofence";
                        Fence o = (Fence) object;
                        id = String.valueOf(o.getId());
                    } else if (object instanceof ServerTag) {
                        source = "tag";
                        ServerTag o = (ServerTag) object;
                        id = String.valueOf(o.getCode());
                    } else if (object instanceof WifiNetwork) {
                        source ="wifi";
                        WifiNetwork o = (WifiNetwork)object;
                        id = String.valueOf(o.getId());
                    }

                    // The referrer is source_id: a Beacon with id 42 gives beacon_42, a ServerTag
                    // uses its code, and other objects give unknown_unknown.
                    in.setData(Uri.parse("market://details?id=" + uri + "&referrer=" + source + "_" + id));
                    startActivity(in);
                    return;
                }
                case 10: // facebook

                if(ProximityConfig.debug)
                    Log.d("ProximitySDK","processAction: id: " + action.getValue("id"));

                String resourceId = action.getValue("id");
                // The id is appended to the public page URL, and buildFacebookIntent chooses
                // between the installed app and the browser.
                Intent fbIntent = buildFacebookIntent(appContext.getPackageManager(), "https://www.facebook.com/" + resourceId);
                startActivity(fbIntent);
                break;

                case 11: // foursquare

                if(ProximityConfig.debug)
                    Log.d("ProximitySDK","processAction: venue: " + action.getValue("venue"));

                // The venue page always opens as a web URL. The case returns, so the activity is
                // not finished.
                Intent foursquareIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://m.foursquare.com/venue/"+action.getValue("venue")));
                startActivity(foursquareIntent);
                return;
                case 13: // twitter

                if(ProximityConfig.debug)
                    Log.d("ProximitySDK","processAction: name: " + action.getValue("name"));

                // Tries the app URI scheme first; any exception from startActivity, such as no
                // matching app, falls back to the web profile URL. FLAG_ACTIVITY_NO_HISTORY keeps
                // the launched screen off the back stack.
                try {
                    Intent tweetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + action.getValue("name")));

									tweetIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
										startActivity(tweetIntent);
							} catch (Exception e) {
										Intent alternate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + action.getValue("name")));
												startActivity(alternate);
									}
									break;
						case 127: // custom action

                Class<?> targetActivity = null;
                // customActionActivity holds a class name. If it is empty or the class cannot be
                // loaded, targetActivity stays null and a local broadcast is sent instead of
                // starting an activity.
                if(!ProximityConfig.customActionActivity.equals("")) {
                    try {
                        targetActivity = Class.forName(ProximityConfig.customActionActivity);
                    } catch (ClassNotFoundException e) {
                        if (ProximityConfig.debug)
                            Log.e("ProximitySDK", "custom action target activity: " + e.getMessage());
                    }
                }

                Intent customActivityIntent;
                if(targetActivity != null) {
                    // Each supported object type sets object_type and copies its name/value
                    // parameters into the extras. An unsupported type breaks out, and the activity
                    // just finishes.
                    if(object instanceof Beacon) {
                        Beacon o = (Beacon) object;
                        customActivityIntent = new Intent(getApplicationContext(), targetActivity);
                        customActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        customActivityIntent.setAction("custom-proximity-action");
                        customActivityIntent.putExtra("object_type", "beacon");
                        for(NameValuePair p : o.toParams())
                            customActivityIntent.putExtra(p.getName(), p.getValue());
                    } else if (object instanceof ServerTag) {
                        ServerTag o = (ServerTag) object;
                        customActivityIntent = new Intent(getApplicationContext(), targetActivity);
                        customActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        customActivityIntent.setAction("custom-proximity-action");
                        customActivityIntent.putExtra("object_type", "tag");
                        for (NameValuePair p : o.toParameters())
                            customActivityIntent.putExtra(p.getName(), p.getValue());
                    } else if (object instanceof Fence) {
                        Fence o = (Fence) object;
                        customActivityIntent = new Intent(getApplicationContext(), targetActivity);
                        customActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        customActivityIntent.setAction("custom-proximity-action");
                        customActivityIntent.putExtra("object_type", "fence");
                        for (NameValuePair p : o.toParams())
                            customActivityIntent.putExtra(p.getName(), p.getValue());
                    } else if(object instanceof WifiNetwork) {
                        WifiNetwork o = (WifiNetwork) object;
                        customActivityIntent = new Intent(getApplicationContext(), targetActivity);
                        customActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        customActivityIntent.setAction("custom-proximity-action");
                        customActivityIntent.putExtra("object_type", "wifi");
                        for (NameValuePair p : o.toParameters())
                            customActivityIntent.putExtra(p.getName(), p.getValue());
                    } else {
                        break;
                    }

                    // state and the Action itself are added after the object parameters, so a
                    // parameter with the same name would be overwritten.
                    customActivityIntent.putExtra("state", state);
                    customActivityIntent.putExtra("action", action);
                    startActivity(customActivityIntent);

                } else {
                    Intent broadcastIntent;
                    if (object instanceof Beacon) {
                        Beacon o = (Beacon) object;
                        broadcastIntent = new Intent("custom-proximity-action");
                        broadcastIntent.putExtra("object_type", "beacon");
                        for (NameValuePair p : o.toParams())
                            broadcastIntent.putExtra(p.getName(), p.getValue());
                    } else if (object instanceof ServerTag) {
                        ServerTag o = (ServerTag) object;
                        broadcastIntent = new Intent("custom-proximity-action");
                        broadcastIntent.putExtra("object_type", "tag");
                        for (NameValuePair p : o.toParameters())
                            broadcastIntent.putExtra(p.getName(), p.getValue());
                    } else if (object instanceof Fence) {
                        Fence o = (Fence) object;
                        broadcastIntent = new Intent("custom-proximity-action");
                        broadcastIntent.putExtra("object_type", "fence");
                        for (NameValuePair p : o.toParams())
                            broadcastIntent.putExtra(p.getName(), p.getValue());
                    } else if(object instanceof WifiNetwork) {
                        WifiNetwork o = (WifiNetwork)object;
                        broadcastIntent = new Intent("custom-proximity-action");
                        broadcastIntent.putExtra("object_type", "wifi");
                        for (NameValuePair p : o.toParameters())
                            broadcastIntent.putExtra(p.getName(), p.getValue());

                    } else {
                        break;
                    }

                    broadcastIntent.putExtra("state", state);
                    broadcastIntent.putExtra("action", action);
                    // LocalBroadcastManager delivers only to receivers registered in this app's
                    // process.
                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
                    manager.sendBroadcast(broadcastIntent);
                }
                break;

                case 14: // youtube
                String code = action.getValue("id");

                if(ProximityConfig.debug)
                    Log.d("ProximitySDK","processAction: id: " + action.getValue("id"));
                try {
                    // Only ActivityNotFoundException triggers the web fallback, unlike the broader
                    // catch in the Twitter case.
                    Intent youtubeIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("vnd.youtube:"+code));
                    startActivity(youtubeIntent);
                } catch (ActivityNotFoundException ex) {
                    Intent youtubeIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.youtube.com/watch?v="+code));
                    startActivity(youtubeIntent);
                }
                break;
                case 126: // action resolved from the server
                    // The object is cast to Serializable for the task; an object that is not
                    // Serializable throws ClassCastException here.
                    runActionAsync(action, state, (Serializable)object);
                    return;
                case 0:
                case 12: // web page
                    String actionUrl = action.getValue("url");

                    if(ProximityConfig.debug)
                        Log.d("ProximitySDK", "processAction: url: " + actionUrl);

                    // includeSWInfo defaults to false when absent, because parseBoolean(null) is
                    // false.
                    boolean includeSWInfo = Boolean.parseBoolean(action.getValue("includeSWInfo"));
                    // An invalid url breaks to finish(), so nothing is shown.
                    if(!UrlValidator.isValid(actionUrl)) {
                        // Don't processAction this action.
                        break;
                    }
                    // The shared WebView from onCreate becomes the content view. Setting a new
                    // WebViewClient replaces any client an earlier action installed.
                    setContentView(webView);

                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url)
                        {
                            // A link starting with the configured scheme plus ://close closes the
                            // activity. Returning false lets the WebView load every other link
                            // itself.
                            if(url.startsWith(ProximityConfig.urlScheme + "://close"))
                            {
                                finish();
                                return true;
                            }

                            return false;
                        }
                    });
                    webView.getSettings().setJavaScriptEnabled(true);
                    // evaluateJavascript exists only from KitKat, hence the version check
                    // alongside the flag.
                    if(includeSWInfo && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        JavascriptLoader loader = new JavascriptLoader(appContext);
                        String js = loader.getScript();
                        webView.evaluateJavascript(js, null);
                    }
                    webView.loadUrl(actionUrl);
                    return;
                case 16: // inline html page
                    if(ProximityConfig.debug)
                        Log.d("ProximitySDK", "processAction: def_page: " + action.getValue("def_page"));

                    boolean addSWInfo = Boolean.parseBoolean(action.getValue("includeSWInfo"));
                    String actionHtml = action.getValue("def_page");
                    // def_page values of length 0 or 1 break to finish(); a missing def_page
                    // throws on length().
                    if(actionHtml.length() > 1) {

                        setContentView(webView);
                        webView.getSettings().setJavaScriptEnabled(true);

                        if(addSWInfo && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            JavascriptLoader loader = new JavascriptLoader(appContext);
                            String js = loader.getScript();
                            webView.evaluateJavascript(js, null);
                        }

                        final Context activity = this;
                        webView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onProgressChanged(WebView view, int progress) {
                                ((Activity) activity).setProgress(progress * 1000);
                            }
                        });

                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                // The older and newer error callbacks both show a short toast with
                                // the error description; which one the platform calls depends on
                                // its version.
                                Toast.makeText((Activity)activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            @RequiresApi
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                Toast.makeText((Activity)activity, "Oh no! " + error.getDescription().toString(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                            }

                            @Override
                            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                                super.onReceivedLoginRequest(view, realm, account, args);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url)
                            {
                                if(url.startsWith(ProximityConfig.urlScheme + "://close"))
                                {
                                    finish();
                                    return true;
                                }

                                // Links in the inline page are loaded by hand here, and
                                // webBackEnabled turns false, so the back key then closes the
                                // activity instead of stepping back in history.
                                webBackEnabled = false;
                                webView.loadUrl(url);
                                return true;
                            }
                        });
                        // ProximityConfig.baseUrl resolves relative links in the HTML, and
                        // about:blank is the history URL recorded for this entry.
                        webView.loadDataWithBaseURL(ProximityConfig.baseUrl, actionHtml, "text/html", "UTF-8", "about:blank");
                        return;
                    }
                    break;

                default:
                    return;
            }
			// Reached by each case that breaks, including the skipped and unsupported branches
			// above.
			finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setWebContentsDebuggingEnabled is static and affects every WebView in the process; it
		// runs only when config allows it and the platform is KitKat or later.
		if(ProximityConfig.isWebDebugEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		// One WebView is created per activity instance, with DOM storage, database and app cache
		// turned on for the pages it will show.
		webView = new WebView(this);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		appContext = getApplicationContext();
		sdkManager = new SdkManager(appContext);
		// Routes the launch intent through onNewIntent so it is stored for onResume, which runs
		// next and does the actual handling; appContext is already set by then.
		onNewIntent(getIntent());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// While webBackEnabled is true and there is history, back steps the WebView back;
		// otherwise it closes the activity. Returning true consumes the key, so the default back
		// handling does not also run.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
		{
            if(webBackEnabled && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Stores the intent so the onResume that follows sees it; onResume clears it after
		// reading, so a later resume does not repeat the work.
		setIntent(intent);
		super.onNewIntent(intent);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(ProximityConfig.debug)
            Log.d("ProximitySDK", "onRequestPermissionsResult: ");

        //if we can receive results from multiple permissions on a single dialog box then we need to
        //do this check..
        if(requestCode == 99) {
            int i = 0;
            // permissions and grantResults are parallel arrays, so i tracks the index. The first
            // ACCESS_FINE_LOCATION entry broadcasts the outcome and closes the activity; a result
            // without that entry leaves the activity open.
            for(String permission : permissions) {
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    int permissionResult = grantResults[i];

                    if (ProximityConfig.debug)
                        Log.d("ProximitySDK", "onRequestPermissionsResult: Location fine permission: " + permissionResult);

                    if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                        ProximityControl.broadcastPermissionResult(this, true);
                    } else {
                        ProximityControl.broadcastPermissionResult(this, false);
                    }
                    finish();
                    return;
                }

                i++;
            }
        }
    }

    @Override
    protected void onResume() {
		super.onResume();

		Intent intent = getIntent();
		// Clearing the intent here means a second onResume without a new intent finds nothing to
		// handle.
		setIntent(null);
		if (intent != null) {
			try {
				// Null actions and ACTION_MAIN are ignored. Branches that leave the if chain
				// without returning reach finish() at the end, and any exception is logged while
				// the activity stays open.
				if (intent != null && intent.getAction() != null
						&& !intent.getAction().equals(Intent.ACTION_MAIN)) {

                    if(intent.getAction().equals("proximity-service-configuration")) {
                        // We got a config update command, apply the new values.
                        if(ProximityConfig.debug)
                            Log.i("ProximitySDK", "Config Command received");

                        Serializable configValues = intent.getSerializableExtra("proximity-service-configuration");

						// A HashMap extra is applied directly. Otherwise the configValues string
						// array is read as alternating keys and values.
						if(configValues instanceof HashMap) {
							applyConfig((HashMap<String, String>) configValues);
						} else {
							SdkLog.info(appContext, "ProximitySDK", "PROXIMITY_SERVICE_CONFIGURATION: Not hashmap.");

							// clearValues wipes the stored runtime config before any new pairs are
							// saved.
							boolean clearFirst = intent.getBooleanExtra("clearValues", false);
							if(clearFirst) {
								SdkLog.info(appContext, "ProximitySDK", "Clearing runtime config.");
								RuntimeConfig.clear(appContext);
							}

							String[] configures = intent.getStringArrayExtra("configValues");
							if(configures != null) {
								// An even length is required: [DEBUG_LOG, true, API_KEY, k] gives
								// two entries, while a three-element array is logged as unmatched
								// and nothing is saved.
								if(configures.length % 2 == 0) {
									HashMap<String, String> values = new HashMap<>();
									for(int i = 0; i < configures.length; i+=2) {
										String key = configures[i];
										String val = configures[i+1];
										values.put(key, val);
									}

									// Save the values to RuntimeConfig.
									RuntimeConfig.save(appContext, values);
									// Update the config store with the latest config values.
									ConfigStore.getInstance().update(RuntimeConfig.load(appContext));
								} else {
									SdkLog.info(appContext, "ProximitySDK", "Unmatched key/value combination");
								}
							}
						}
					} else if (intent.getAction().equals(NfcAdapter.ACTION_NDEF_DISCOVERED)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {

                            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                            // A missing EXTRA_TAG makes tag null and throws here; the catch below
                            // logs it.
                            nfcTagId = tag.getId();

                            NdefMessage[] messages = getNdefMessages(intent);
                            if (messages.length < 1)
                                return;

                            // Only the first record of the first message is checked as a tag
                            // record, and an empty records array would throw at index 0.
                            NdefRecord[] records = messages[0].getRecords();
                            NdefRecord record = records[0];
                            if (records.length > 1)
                                nfcRecord = records[1];

                            if (NfcTagReader.isTagRecord(record)) {
                                TagLookupTask tagLookupTask = createTagTask(appContext, false);

                                NfcTagReader reader = NfcTagReader.parse(record);
                                // The tag code is the last path segment of the record's URI: a URI
                                // ending in /t/ABC123 looks up ABC123.
                                String tagCode = reader.getUri().getLastPathSegment();

                                tagLookupTask.execute(tagCode);
                            }
                            // Returns without finishing; this lookup task was created with
                            // finishWhenDone false.
                            return;

                        } else {
                            SdkLog.info(appContext, "ProximitySDK", "NFC requires GINGERBREAD_MR1 or higher.");
                        }
                    } else if (intent.getAction().equals("application-scan-action")) {
                        // A tag has been scanned from the application calling the proximity SDK.
                        if(intent.hasExtra("code")) {
                            // as-notification, default false, becomes finishWhenDone for the
                            // lookup.
                            TagLookupTask tagLookupTask = createTagTask(appContext, intent.getBooleanExtra("as-notification", false));
                            tagLookupTask.execute(intent.getStringExtra("code"));
                        }
                    } else if (intent.getAction().equals("application-cancel-scan-action")) {
                        // Process cancellation for a tag with specific Id.
                        if(intent.hasExtra("code")) {
                            String scanId = intent.getStringExtra("code");
                            // The tracker singleton is fetched with the application context and
                            // cancels by the received code.
                            ActivityEventTracker tracker = ActivityEventTracker.getInstance(appContext);
                            tracker.cancel(appContext, scanId);
                        }
                        // NOTE: If we do not receive a "code" we should not process anything,
                        // otherwise we will cancel the wrong notification.
                    } else if (intent.getAction().equals("application-mapped-event-action")) {
                        // A potential "mapped event" has been triggered.
												if(intent.hasExtra("eventId")) {
														String eventId = intent.getStringExtra("eventId");

														// process the event
														processMappedEvent(eventId);
												}
										} else if(intent.getAction().equals("beacon")) {
                        if(ProximityConfig.debug)
                            Log.d("ProximitySDK", "onResume: got intent beacon Action:");

                        // Each object branch reads the object, a uuid and a state that defaults to
                        // 1. With an Event extra, it reports the event and then runs its action
                        // with the state as text. It returns either way, so closing is left to
                        // processAction.
                        Beacon beacon = (Beacon) intent.getSerializableExtra("com.smartwhere.proximity.Beacon");
                        String uuid = intent.getStringExtra("uuid");
                        int state = intent.getIntExtra("state",1);
                        if(intent.hasExtra("com.smartwhere.proximity.Event")) {
                            Event e = (Event) intent.getSerializableExtra("com.smartwhere.proximity.Event");
                            reportEvent(beacon, uuid, state, e.getId());
                            Action action = e.getAction();
                            String arg = String.valueOf(state);
                            processAction(arg, beacon, action);

                        } else {
                            if(ProximityConfig.debug)
                                Log.d("ProximitySDK", "onResume: intent doesn't contain the event");
                        }
                        return;

                    } else if(intent.getAction().equals("wifinetwork")) {
                        if(ProximityConfig.debug)
                            Log.d("ProximitySDK", "onResume: got intent wifinetwork Action:");

                        WifiNetwork wifiNetwork = (WifiNetwork) intent.getSerializableExtra("com.smartwhere.proximity.WifiNetwork");
                        String uuid = intent.getStringExtra("uuid");
                        int state = intent.getIntExtra("state",1);
                        if(intent.hasExtra("com.smartwhere.proximity.Event")) {
                            Event e = (Event) intent.getSerializableExtra("com.smartwhere.proximity.Event");
                            reportEvent(wifiNetwork, uuid, state, e.getId());
                            Action action = e.getAction();
                            String arg = String.valueOf(state);
                            processAction(arg, wifiNetwork, action);

                        } else {
                            if(ProximityConfig.debug)
                                Log.d("ProximitySDK", "onResume: intent doesn't contain the event");
                        }
                        return;

                    } else if(intent.getAction().equals("fence")) {

                        if(ProximityConfig.debug)
                            Log.d("ProximitySDK", "onResume: got intent fence Action:");

                        Fence fence = (Fence) intent.getSerializableExtra("com.smartwhere.proximity.Fence");
                        String uuid = intent.getStringExtra("uuid");
                        int state = intent.getIntExtra("state",1);
                        if(intent.hasExtra("com.smartwhere.proximity.Event")) {
                            Event e = (Event) intent.getSerializableExtra("com.smartwhere.proximity.Event");
                            reportEvent(fence, uuid, state, e.getId());
                            Action action = e.getAction();
                            String arg = String.valueOf(state);
                            processAction(arg, fence, action);

                        } else {
                            if(ProximityConfig.debug)
                                Log.d("ProximitySDK", "onResume: intent doesn't contain the event");
                        }
                        return;

                    } else if(intent.getAction().equals("tag")) {

                        if(ProximityConfig.debug)
                            Log.d("ProximitySDK", "onResume: got intent tag Action:");

                        ServerTag tag = (ServerTag) intent.getSerializableExtra("com.smartwhere.proximity.ServerTag");
                        String uuid = intent.getStringExtra("uuid");
                        int state = intent.getIntExtra("state",1);
                        if(intent.hasExtra("com.smartwhere.proximity.Event")) {
                            Event e = (Event) intent.getSerializableExtra("com.smartwhere.proximity.Event");
                            reportEvent(tag, uuid, state, e.getId());
                            Action action = e.getAction();
                            String arg = String.valueOf(state);
                            processAction(arg, tag, action);
                        } else {
                            if(ProximityConfig.debug)
                                Log.d("ProximitySDK", "onResume: tag intent doesn't contain the event");
                        }
                        return;

                    } else if(intent.getAction().equals("proximity-notification")) {

                        if(ProximityConfig.debug)
                            Log.d("ProximitySDK", "onResume: got intent proximity notification");

                        // The payload must be an Event and the metadata a ProximityObject, or the
                        // casts throw. The notification type serves both as the reported state and
                        // as processAction's state.
                        ProximityNotification proximityNotification = (ProximityNotification) intent.getSerializableExtra("proximityNotification");

												// Report the event and process the event actions
												Event e = (Event) proximityNotification.getPayload();
												reportEvent((ProximityObject) proximityNotification.getMetadata(), proximityNotification.getUuid().toString(), proximityNotification.getNotificationType(), e.getId());
                        processAction(String.valueOf(proximityNotification.getNotificationType()),
                                proximityNotification.getMetadata(),
                                ((Event)proximityNotification.getPayload()).getAction());
                        return;

                    } else if(intent.getAction().equals("proximity-permission-request")) {
                        // Nothing to request when the permission is already granted, on pre-M devices
                        // or without a request reason.
                        if(ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                                || !intent.hasExtra("proximity-permission-request-reason")) {
                            finish();
                        }

                        String reason = intent.getStringExtra("proximity-permission-request-reason");
                        String timeSinceLast = intent.getStringExtra("proximity-permission-time-since-last-request");
                        // timeSinceLast must be a numeric string; a missing or non-numeric value
                        // makes Long.valueOf throw, which the outer catch logs.
                        long timeSinceLastLong = Long.valueOf(timeSinceLast);

                        if(ProximityConfig.debug)
                            Log.d("ProximitySDK", "onResume: proximity-permission-request-reason: " + reason);

                        if(ProximityConfig.debug)
                            Log.d("ProximitySDK", "onResume: proximity-permission-time-since-last-request: " + timeSinceLast);

                        // user-revoked falls through to finish(); first-request and unknown ask at
                        // once; any other reason returns with the activity open.
                        if(reason.equalsIgnoreCase("user-revoked")) {

                            if(ProximityConfig.debug)
                                Log.d("ProximitySDK", "onResume: proximity-permission-request-reason: Don't request because the user just revoked permission");

                        } else if(reason.equalsIgnoreCase("user-denied")) {

                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                                //since we didn't get a neverAskAgain (permission revoked) we should
                                //see if we can ask based on the interval that we determined.
                                if(timeSinceLastLong > ProximityConfig.getPermissionRequestInterval()) {
                                    // Asks again only when the elapsed value exceeds the
                                    // configured interval, so with an interval of 1000 an elapsed
                                    // value of 1500 asks and 800 does not. Request code 99 is
                                    // matched by onRequestPermissionsResult, which finishes the
                                    // activity.
                                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
                                    return;

                                } else {
                                    if (ProximityConfig.debug)
                                        Log.d("ProximitySDK", "onResume: proximity-permission-request-reason: Don't request because it's inside of the interval");
                                }

                            } else {

                                if (ProximityConfig.debug)
                                    Log.d("ProximitySDK", "onResume: proximity-permission-request-reason: User requested to never be asked again...");

                            }

                        } else if(reason.equalsIgnoreCase("unknown") || reason.equalsIgnoreCase("first-request")) {
                            //time to ask!
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // Any unrecognised action returns without finishing.
                        return;
                    }
					// Reached by the config, scan, cancel and mapped-event branches, NFC on
					// platforms older than GINGERBREAD_MR1, and permission requests that were not
					// made.
					finish();
				}
			} catch (Exception e) {
				if(ProximityConfig.debug)
					Log.d("ProximitySDK", "onResume: No action. Exception: " + e.getMessage());
			}
		}
	}

}
