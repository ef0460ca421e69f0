package com.naver.vapp;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.manager.LoginManager;
import com.nhn.android.neoid.data.NeoIdPreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The start command (README): the host's part only. Starts the backend stand-in on this machine with the data file
 * given by -Dstart.data (behind a front that answers https too, see Tls), points the app at it (system property
 * vapp.server), lets Robolectric create VApplication from the manifest, launches the launcher activity (or
 * -Dstart.activity=CLASS, or the deep link -Dstart.uri=URI; -Dstart.signedIn=true starts as a device where the data's
 * user signed in before), runs the main looper, prints the resumed screen's views
 * and writes a PNG screenshot to -Dstart.png.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Before Robolectric creates the application (it does so ahead of each test method), so that
     * VApplication.onCreate already sees vapp.server.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        serve(System.getProperty("start.data", "../stubs/data/sample.json"));
    }

    /**
     * Starts the backend stand-in with the data file, and its front, once a JVM, and points the app at it. The app's
     * process-wide clients (network, connection info) keep the first server they are given, as in a device's
     * process, so the servers live as long as the JVM and every start in it uses them.
     */
    public static synchronized void serve(String dataFile) throws Exception {
        if (System.getProperty("vapp.server") != null) {
            return;
        }
        int backendPort = backend.Backend.start(0, Paths.get(dataFile));
        int port = Tls.start(backendPort, new File("target/start-tls"));
        System.setProperty("vapp.server", "http://127.0.0.1:" + port);
    }

    @Test
    public void start() throws Exception {
        startProviders(RuntimeEnvironment.getApplication());
        // the device is on Wi-Fi (Robolectric's own network is mobile data, over which the player first asks)
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // the older home's feed binds the older upload service, which a device creates (Robolectric hands a binding no service)
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), tv.vlive.feature.upload.service.UploadService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(upload, upload.getComponent(),
                Robolectric.buildService(tv.vlive.feature.upload.service.UploadService.class, upload).create().get().onBind(upload));
        if (Boolean.getBoolean("start.signedIn")) {
            signIn(RuntimeEnvironment.getApplication());
        }
        Intent intent;
        String activity = System.getProperty("start.activity", "");
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        } else if (!activity.isEmpty()) {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activity);
        } else {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        }
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        idle(50);
        // a device shows the screen that a finished activity hands on to (the older splash its home)
        Intent next;
        while (shown.isFinishing() && (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle(50);
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("screen: " + shown.getClass().getName());
        print(root, 0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The data's user signed in before, on a device past the first-run tutorial: the sign-in SDK keeps its token and the app its provider, restored here as the
     * app's start does (Robolectric has already created the application); the SDK checks the token with the backend
     * stand-in (the sign-in service is not rebuilt).
     */
    public static void signIn(Application app) {
        new NeoIdPreferenceManager(app).setNeoIdAccessToken("sample-token");
        V.Preference.lastLoginIdprovider.set(app, "EMAIL");
        V.Preference.HOME_TUTORIAL_PASSED.set(app, true);
        V.Preference.TUTORIAL_SHOWN.set(app, true);
        LoginManager.restoreNeoIdSession(app);
    }

    /** Back to a guest, as when the server ends the session: the app's own local sign-out (the token stays valid). */
    public static void signOut(Application app) throws Exception {
        Method clear = LoginManager.class.getDeclaredMethod("clearLoginState", Context.class);
        clear.setAccessible(true);
        clear.invoke(null, app);
    }

    /**
     * Starts the content providers that the manifest declares (the player's installer, WorkManager's initializer,
     * the file provider), once a process as a device's process start does: Robolectric starts none.
     */
    public static synchronized void startProviders(Application app) throws Exception {
        if (providersStarted) {
            return;
        }
        providersStarted = true;
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    private static boolean providersStarted;

    /** Runs the main looper for the given number of 100 ms steps, letting background work post back in between. */
    public static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper in 100 ms steps until the condition holds, for at most the given number of steps. */
    public static void idleUntil(BooleanSupplier done, int maxSteps) throws InterruptedException {
        for (int i = 0; i < maxSteps && !done.getAsBoolean(); i++) {
            idle(1);
        }
    }

    /** The fragment shown on the activity's main nav host (R.id.RC). */
    public static Fragment shownInMain(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.RC).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    /** Whether a shown TextView in the view's tree has the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the clickable view that holds the shown text; false when none shows it. */
    public static boolean tap(View view, String text) {
        return tap(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Clicks the first shown view that matches, or its clickable parent; false when none is shown (lists scroll to their end). */
    public static boolean tap(View view, Predicate<View> match) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 10000);
        }
        if (view.isShown() && match.test(view)) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), match)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + view.getClass().getName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    /**
     * The start's front for the backend stand-in: one loopback port that answers both plain http and https, and hands
     * every connection on to the stand-in's http port. The app asks its API gateway over https where a service says
     * Scheme.Https (AnnotationInterceptor keeps the host and port and changes only the scheme), so the port that the
     * start names as the server (vapp.server) must speak both. The https side uses a certificate for 127.0.0.1 made
     * with the JDK's keytool on first use; the host JVM is told to trust it (javax.net.ssl.trustStore), as a device is
     * given a test server's certificate: the app itself is not changed.
     */
    public static final class Tls {
        private static final String PASSWORD = "backend";

        private static ServerSocket serverSocket;
        private static ServerSocket tlsSocket;
        private static int backendPort;
        private static int tlsPort;

        private Tls() {
        }

        /** Starts the front for the stand-in at backendPort; returns the front's port. */
        public static synchronized int start(int backendPort, File dir) throws Exception {
            Tls.backendPort = backendPort;
            // https: a TLS server on a second loopback port, which hands the requests on to the stand-in
            tlsSocket = serverContext(dir).getServerSocketFactory()
                    .createServerSocket(0, 50, InetAddress.getLoopbackAddress());
            tlsPort = tlsSocket.getLocalPort();
            accept(tlsSocket, false);
            // the port that the app is given
            serverSocket = new ServerSocket();
            serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            accept(serverSocket, true);
            return serverSocket.getLocalPort();
        }

        private static void accept(ServerSocket socket, boolean front) {
            Thread accept = new Thread(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket client = socket.accept();
                        Thread connection = new Thread(() -> serve(client, front), "start-tls-conn");
                        connection.setDaemon(true);
                        connection.start();
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }, "start-tls-accept");
            accept.setDaemon(true);
            accept.start();
        }

        /**
         * Hands the connection on to the stand-in. On the front port, a TLS record (it starts with the handshake type
         * 0x16) goes to the TLS server instead, with the byte read to tell them apart.
         */
        private static void serve(Socket client, boolean front) {
            try {
                byte[] consumed = new byte[0];
                int port = backendPort;
                if (front) {
                    int first = client.getInputStream().read();
                    if (first < 0) {
                        client.close();
                        return;
                    }
                    consumed = new byte[]{(byte) first};
                    if (first == 0x16) {
                        port = tlsPort;
                    }
                }
                Socket next = new Socket(InetAddress.getLoopbackAddress(), port);
                next.getOutputStream().write(consumed);
                Thread up = pipe(client.getInputStream(), next.getOutputStream(), next);
                pipe(next.getInputStream(), client.getOutputStream(), client).join();
                up.join(1000);
                client.close();
                next.close();
            } catch (Exception e) {
                try {
                    client.close();
                } catch (IOException ignored) {
                }
            }
        }

        private static Thread pipe(InputStream in, OutputStream out, Socket target) {
            Thread thread = new Thread(() -> {
                byte[] buffer = new byte[16384];
                try {
                    int n;
                    while ((n = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, n);
                        out.flush();
                    }
                    target.shutdownOutput();
                } catch (IOException | UnsupportedOperationException e) {
                    try {
                        target.close();
                    } catch (IOException ignored) {
                    }
                }
            }, "start-tls-pipe");
            thread.setDaemon(true);
            thread.start();
            return thread;
        }

        /**
         * The key store with the stand-in's certificate (made once in dir) and a trust store that holds just that
         * certificate, which the host JVM's default trust managers read from now on.
         */
        private static SSLContext serverContext(File dir) throws Exception {
            dir.mkdirs();
            File keys = new File(dir, "backend-tls.p12");
            if (!keys.exists()) {
                String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
                Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                        "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1",
                        "-ext", "san=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                        "-keystore", keys.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                        .redirectErrorStream(true).start();
                process.getInputStream().transferTo(OutputStream.nullOutputStream());
                if (process.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                keyStore.load(in, PASSWORD.toCharArray());
            }
            Certificate certificate = keyStore.getCertificate("backend");
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("backend", certificate);
            File trustFile = new File(dir, "backend-trust.p12");
            try (OutputStream out = new FileOutputStream(trustFile)) {
                trust.store(out, PASSWORD.toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", trustFile.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keyManagers.init(keyStore, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        }
    }
}
