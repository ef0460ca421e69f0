// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, before the opensdk package), a
// plain stand-in: the WeChat app is never installed here, so no request is sent and no answer comes.
// A message to share.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

    public String description;
    public IMediaObject mediaObject;

    /** What a message carries (text, ...). */
    public interface IMediaObject {
    }
}
