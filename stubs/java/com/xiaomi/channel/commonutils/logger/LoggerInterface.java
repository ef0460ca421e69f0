// Stand-in for the Xiaomi push SDK (com.xiaomi), a plain push stand-in written from this
// app's callers: where the SDK writes its log.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void log(String content);

    void log(String content, Throwable t);

    void setTag(String tag);
}
