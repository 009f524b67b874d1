/*
 * Wraps a raw JSON string as a NIM message attachment. The nested parser rebuilds an attachment
 * from the JSON the SDK hands back, and toJson returns that same string unchanged, so the JSON
 * survives a round trip through the SDK.
 */
package com.obvovik.im.client.proxy.nim;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.srain.cube.request.JsonData;

public class CustomAttachment implements MsgAttachment
{
    private final String mJson;



    public CustomAttachment(String json) {
        mJson = json;
    }

    public static CustomAttachment fromJson(String json) {
        return new CustomAttachment(json);
    }

    public static CustomAttachment fromJsonData(JsonData jsonData){
        return new CustomAttachment(jsonData.toString());
    }

    @Override
    public String toJson(boolean send) {
        return mJson;
    }

    /**
     * A new JsonData is parsed from the stored string on every call.
     */
    public JsonData toJsonData(){
        return JsonData.create(mJson);
    }

    public String toString() {
        return mJson;
    }

    public static class CustomAttachParser implements MsgAttachmentParser
    {
        @Override
        public MsgAttachment parse(String json) {
            return CustomAttachment.fromJson(json);
        }
    }
}
