package com.navercorp.nelo2.annotation;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.Nelo2LogLevel;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;
import com.navercorp.nelo2.android.ProtocolFactory;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read reflectively at runtime, so RUNTIME retention is required. Inherited lets a subclass of an
 * annotated class pick up the same configuration.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NeloConf {
    // Send to serve config
    String projectName() default "nelo2-android-test";              // project name
    String projectVersion() default "1.0.0";                        // project version
    String logSource() default "nelo2-android";                     // log source
    String logType() default "nelo2-log";                             // log type
    // Host or domain only, without scheme or path.
    String collectorUrl() default "nelo2-col.navercorp.com";        // nelo2-col host(domain)

    // NeloLogger config
    Nelo2LogLevel logLevel() default Nelo2LogLevel.INFO;            // log level
    boolean debug() default false;                                  // debug mode

    // SLIENT is the enum constant's actual spelling and must be referenced exactly so.
    CrashReportMode mode() default CrashReportMode.SLIENT;               // dialog mode (crash type)
    int resDialogIcon() default android.R.drawable.ic_dialog_alert; // dialog icon resource id
    // Zero is the default for title and text, so a dialog mode without explicit ids has no title
    // or text resource set.
    int resDialogTitle() default 0;                                 // dialog title resource id
    int resDialogText() default 0;                                  // dialog text resource id


    NeloSendMode sendMode() default NeloSendMode.ALL;               // nelo send mode
    boolean enableSendLogCatEvents() default false;                 // Send to serve config
    boolean enableSendLogCatMain() default false;                   // Send to serve config
    boolean enableSendLogCatRadio() default false;                  // Send to serve config
    // Every use must name a ProtocolFactory subclass; omitting it is a compile error, unlike the
    // other elements.
    Class<? extends ProtocolFactory> protocolFactoryClass();  // required, has no default
    NeloSessionMode sendInitLog() default NeloSessionMode.NONE;
}
