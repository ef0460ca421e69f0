package com.navercorp.nni.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.navercorp.nni.NNILogger;
import com.navercorp.nni.NNIProtocol;
import com.navercorp.nni.library.PermissionManager;
import com.navercorp.nni.library.RsaCrypto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * Static builders for the JSON request packets sent to the lookup, push and connection servers.
 * Every packet carries a "command" code and a "transid" taken fresh from NNIProtocol.getTransId(),
 * and methods that return an int return that same id so a reply can be matched to its request.
 */
public class NNIRequestApi {
    /**
     * Added to most command codes. At 0 the codes go out unchanged. useNewSessionKey() does not
     * add it, so a nonzero value would shift every command except that one.
     */
    private static final int CATEGORY_ID = 0;

    /**
     * Lookup Server 에 접속을 요청한다.
     * @return 생성한 Transaction Id
     * @throws org.json.JSONException JSON 데이터 오류일 경우 발생
     */
    public static int connectLookupServer() throws JSONException {
        JSONObject lookupServerHeader = new JSONObject();
        lookupServerHeader.put("command", 3400 + CATEGORY_ID);
        int transId = NNIProtocol.getTransId();
        lookupServerHeader.put("transid", transId);

        // Parameter ================================
        JSONArray parameters = new JSONArray();

        PermissionManager.OperatorWrapper operator = PermissionManager.OperatorWrapper.getInstance(
            NNINetworkController.getInstance().getServiceContext());
        // A negative country code means none is known, and the server is then sent the string "--"
        // in the same slot instead of a number.
        if (operator.getCountryCode() >= 0) {
            parameters.put(operator.getCountryCode());
        } else {
            parameters.put("--");
        }

        lookupServerHeader.put("parameter", parameters);
        // ==========================================

        NNINetworkController networkController = NNINetworkController.getInstance();
        NNILogger.i("NNIRequestApi.connectLookupServer(): " + lookupServerHeader);
        networkController.connectLookupServer(lookupServerHeader);

        return transId;
    }

    /**
     * NPush 서버로 접속 하기 위한 header 패킷이다.
     * @return 생성한 Transaction Id
     * @throws org.json.JSONException JSON 데이터 오류일 경우 발생
     */
    public static int connectNPushServer() throws JSONException {
        JSONObject loginServerHeader = new JSONObject();
        loginServerHeader.put("command", 3585 + CATEGORY_ID);
        int transId = NNIProtocol.getTransId();
        loginServerHeader.put("transid", transId);

        // Parameter ===============================
        JSONArray parameter = new JSONArray();
        parameter.put(1); // Main category : 1
        parameter.put(2); // Sub category : 2
        parameter.put(200);

        // 네트워크 정보 수집, WiFi 여부 전송
        NetworkInfo activeNetwork = ((ConnectivityManager) NNINetworkController.getInstance()
            .getServiceContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A missing active network counts as non-WiFi, so the flag is 0 unless the active network
        // is WiFi.
        if (activeNetwork == null || activeNetwork.getType() != ConnectivityManager.TYPE_WIFI) {
            // 디바이스가 WiFi 가 아님
            parameter.put(0);
        } else {
            // 디바이스가 WiFi
            parameter.put(1);
        }

        PermissionManager.OperatorWrapper operator = PermissionManager.OperatorWrapper.getInstance(
            NNINetworkController.getInstance().getServiceContext());
        if (operator.getCountryCode() >= 0) {
            // Sent as one string in the form "country;operator;networkType", not as three separate
            // array entries.
            parameter.put(operator.getCountryCode() + ";" + operator.getOperatorCode() + ";"
                + operator.getNetworkType());
        } else {
            parameter.put("--");
        }

        // S/W Version
        parameter.put("13.0.3");

        // Application Reference Name
        String packageName = NNINetworkController.getInstance().getServiceContext().getPackageName();
        // Sends only the last segment of the package name. For a package "a.b.app" this is "app".
        // A name with no dot is sent whole, because lastIndexOf returns -1 and the substring
        // starts at 0.
        parameter.put(packageName.substring(packageName.lastIndexOf(".") + 1));

        loginServerHeader.put("parameter", parameter);
        // =========================================

        NNILogger.i("NNIRequestApi.connectNPushServer(): " + loginServerHeader);
        NNINetworkController.getInstance().connectNPushServer(loginServerHeader);

        return transId;
    }

    /**
     * 클라이언트가 헬스체크를 요청한다.
     * @return 생성한 Transaction Id
     * @throws org.json.JSONException JSON 데이터 오류일 경우 발생
     */
    public static int requestClientHealthCheck() throws JSONException {
        JSONObject clientHealthCheck = new JSONObject();
        clientHealthCheck.put("command", 2129 + CATEGORY_ID);
        int transId = NNIProtocol.getTransId();
        clientHealthCheck.put("transid", transId);

        NNINetworkController networkController = NNINetworkController.getInstance();
        NNILogger.i("NNIRequestApi.requestClientHealthCheck(): " + clientHealthCheck);
        networkController.requestApi(clientHealthCheck);

        return transId;
    }

    /**
     * S/W Control Push 메시지에 대한 응답
     * @param swMsisdn Control 대상 msisdn
     * @param swAppId 업그레이드 대상 application id
     * @param swCode 업데이트 응답 코드
     * @return 생성한 Transaction Id
     * @throws org.json.JSONException JSON 데이터 오류일 경우 발생
     */
    public static int responseBroadCastEvent(String swMsisdn, String swAppId, String swCode)
        throws JSONException {

        JSONObject event = new JSONObject();
        event.put("command", 36631 + CATEGORY_ID);
        int transId = NNIProtocol.getTransId();
        event.put("transid", transId);

        // Parameter =============================
        JSONArray parameter = new JSONArray();
        //event category
        parameter.put("br");
        // target msisdn
        parameter.put(swMsisdn);
        // auto update control app id
        parameter.put(swAppId);
        // auto update code ...
        parameter.put(swCode);

        event.put("parameter", parameter);
        // =======================================

        NNILogger.i("NNIRequestApi.responseBroadCastEvent(): " + event);
        NNINetworkController.getInstance().requestApi(event);

        return transId;
    }

    /**
     * 서버가 보낸 health check 요청에 대한 응답
     * @return 생성한 Transaction Id
     * @throws org.json.JSONException JSON 데이터 오류일 경우 발생
     */
    public static int responseHealthCheck() throws JSONException {
        JSONObject healthCheck = new JSONObject();
        healthCheck.put("command", 34896 + CATEGORY_ID);
        int transId = NNIProtocol.getTransId();
        healthCheck.put("transid", transId);

        NNINetworkController.getInstance().requestApi(healthCheck);

        return transId;
    }

    /**
     * notification push 수신에 대한 응답
     * @param msisdn Control 대상 msisdn
     * @param notiPushApiType notification push api 타입
     * @param notiMessageSendCount 서버가 Push Msg 전송한 횟수
     * @param pushId 단말이 수신한 pushId
     * @return 생성한 Transaction Id
     * @throws org.json.JSONException JSON 데이터 오류일 경우 발생
     */
    public static int responseNotiPushEvent(String msisdn, String notiPushApiType,
            int notiMessageSendCount, String pushId) throws JSONException {

        JSONObject event = new JSONObject();
        event.put("command", 36357 + CATEGORY_ID);
        int transId = NNIProtocol.getTransId();
        event.put("transid", transId);

        // Parameter =============================
        JSONArray parameter = new JSONArray();
        // event category : 1
        parameter.put(1);
        // target msisdn
        parameter.put(msisdn);
        parameter.put(notiPushApiType);
        parameter.put(notiMessageSendCount);
        parameter.put(pushId);

        event.put("parameter", parameter);
        // =======================================

        NNINetworkController.getInstance().requestApi(event);

        return transId;
    }

    /**
     * Client Session Key 교환을 위한 세션 오픈 요청
     * @throws org.json.JSONException JSON 데이터 오류일 경우 발생
     */
    public static void sessionKeyExchange() throws JSONException {
        JSONObject sessionHeader = new JSONObject();
        sessionHeader.put("command", 3595 + CATEGORY_ID);
        sessionHeader.put("transid", NNIProtocol.getTransId());

        // A failure in key creation is only logged. The public key fields below are then read from
        // whatever state RsaCrypto holds, and the packet is still sent.
        try {
            RsaCrypto.getInstance().createKey();
        } catch (Exception e) {
            NNILogger.e(e);
        }

        sessionHeader.put("mod", RsaCrypto.getInstance().getPublicKeyModulus());
        sessionHeader.put("exp", RsaCrypto.getInstance().getPublicKeyExponent());
        sessionHeader.put("radix", RsaCrypto.getInstance().getStringRadix());

        NNILogger.i("NNIRequestApi.sessionKeyExchange(): " + sessionHeader);
        NNINetworkController.getInstance().requestApi(sessionHeader);
    }

    /**
     * Connection Server 에 모든 Topic 접속을 요청한다.
     * 이 메시지를 전송하면 Connection Server 에 등록된 서비스를 모두 사용할 수 있다.
     * @throws org.json.JSONException JSON 데이터 오류일 경우 발생
     */
    public static void subscribeAllService() throws JSONException {
        JSONObject subscribeAllService = new JSONObject();
        subscribeAllService.put("command", 3587 + CATEGORY_ID);
        int transId = NNIProtocol.getTransId();
        subscribeAllService.put("transid", transId);

        JSONArray parameter = new JSONArray();
        parameter.put(1); // Main category : 1
        parameter.put(2); // Sub category : 2
        parameter.put(200);

        // Without a connection id nothing is sent and no SubscribeInfo is touched, so pending
        // entries stay pending for a later call.
        if (NNIConnectedData.getInstance().getConnectionId() == null
            || NNIConnectedData.getInstance().getConnectionId().length() == 0) {
            // Connection ID 가 없으면 안된다.
            return;
        }
        parameter.put(NNIConnectedData.getInstance().getConnectionId());

        int subscribeCount = 0;
        JSONArray targetArray = new JSONArray();
        Collection<NNIConnectedData.SubscribeInfo> subscribeSet =
            NNIConnectedData.getInstance().getSubscribeMap().values();
        for (NNIConnectedData.SubscribeInfo info : subscribeSet) {
            // Type 0 marks a subscribe entry. Entries already flagged as successful were sent
            // before and are not sent twice.
            if (info.getType() != 0) {
                // 구독 요청이 아닌 경우는 패스
                continue;
            }

            if (info.isSuccess()) {
                // 이미 구독 요청 전송
                continue;
            }

            JSONArray subscribeInfo = new JSONArray();
            subscribeInfo.put(info.getTargetId()); // target id
            subscribeInfo.put(info.getServiceId()); // service id
            subscribeInfo.put(0);

            targetArray.put(subscribeInfo);
            // Each entry is tagged with this packet's transid and flagged as successful when it is
            // added to the packet, before any reply arrives. These entries are therefore skipped
            // on later calls even if this request is never answered.
            info.setTransId(transId);
            info.setSuccess(true);
            subscribeCount++;
        }

        parameter.put(targetArray);

        // When no entries are pending the method returns here and sends nothing, so the timestamp
        // and device fields below are only added when a packet really goes out.
        if (subscribeCount == 0) {
            return;
        }

        parameter.put(System.currentTimeMillis());
        String packageName = NNINetworkController.getInstance().getServiceContext().getPackageName();
        StringBuilder sb = new StringBuilder(256);
        // The device description is a single string of five ';'-separated fields: model,
        // manufacturer, display build, SDK_INT and the full package name.
        sb.append(Build.MODEL).append(";") // 디바이스 이름
                .append(Build.MANUFACTURER).append(";") // 제조사
                .append(Build.DISPLAY).append(";") // 디바이스 SW 버전
                .append(Build.VERSION.SDK_INT).append(";") // 안드로이드 SDK
                .append(packageName); // 패키지 ID
        parameter.put(sb.toString());

        subscribeAllService.put("parameter", parameter);
        NNILogger.i("NNIRequestApi.subscribeAllService(): " + subscribeAllService);

        // Queued packets are dropped before the subscribe request is sent, so that anything
        // prepared earlier is not sent along with it.
        NNINetworkController.getInstance().preparedPackets.clear();
        NNINetworkController.getInstance().requestApi(subscribeAllService);
    }

    /**
     * Connection Server 에 모든 Topic 접속 제거를 요청한다.
     * 이 메시지를 전송하면 Connection Server 에 등록된 서비스를 모두 사용하지 않겠다고 알려주는 것뿐 실제 접속을
     * 끊는것이 아니다. 접속은 계속 유지된다.
     * @throws org.json.JSONException JSON 데이터 오류일 경우 발생
     */
    public static void unsubscribeAllService() throws JSONException {
        JSONObject header = new JSONObject();
        header.put("command", 3588 + CATEGORY_ID);
        int transId = NNIProtocol.getTransId();
        header.put("transid", transId);

        JSONArray parameter = new JSONArray();
        parameter.put(1); // Main category : 1
        parameter.put(2); // Sub category : 2
        parameter.put(200);

        if (NNIConnectedData.getInstance().getConnectionId() == null
            || NNIConnectedData.getInstance().getConnectionId().length() == 0) {
            // Connection ID 가 없으면 안된다.
            return;
        }
        parameter.put(NNIConnectedData.getInstance().getConnectionId());

        int unsubscribeCount = 0;
        JSONArray targetArray = new JSONArray();
        Collection<NNIConnectedData.SubscribeInfo> subscribeSet =
            NNIConnectedData.getInstance().getSubscribeMap().values();
        for (NNIConnectedData.SubscribeInfo info : subscribeSet) {
            // Type 1 marks an unsubscribe entry. Unlike subscribeAllService(), the entries sent
            // here are not flagged as successful, so an entry that is still unconfirmed goes out
            // again on the next call.
            if (info.getType() != 1) {
                // 구독 해제 요청이 아닌 경우는 패스
                continue;
            }

            if (info.isSuccess()) {
                // 이미 처리된 구독 해제 요청
                continue;
            }

            JSONArray subscribeInfo = new JSONArray();
            subscribeInfo.put(info.getTargetId());
            subscribeInfo.put(info.getServiceId());
            subscribeInfo.put(0);

            targetArray.put(subscribeInfo);
            info.setTransId(transId);
            unsubscribeCount++;
        }

        parameter.put(targetArray);

        // When no unsubscribe entries are pending the method returns here and nothing is sent.
        if (unsubscribeCount == 0) {
            return;
        }

        header.put("parameter", parameter);
        NNILogger.i("NNIRequestApi.unsubscribeAllService(): " + header);

        NNINetworkController networkController = NNINetworkController.getInstance();
        networkController.requestApi(header);
    }

    /**
     * 세션키를 교환한 이후 새로운 세션키를 설정하겠다는 패킷
     * @throws org.json.JSONException JSON 데이터 오류일 경우 발생
     */
    public static void useNewSessionKey() throws JSONException {
        JSONObject object = new JSONObject();
        // This command code is used as written, without CATEGORY_ID.
        object.put("command", 3566);
        object.put("transid", NNIProtocol.getTransId());

        NNILogger.i("NNIRequestApi.useNewSessionKey(): " + object);
        NNINetworkController.getInstance().requestApi(object);
    }
}
