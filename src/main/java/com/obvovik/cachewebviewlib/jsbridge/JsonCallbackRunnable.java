/*
 * Processes one JSON reply from the page. It reads the required id and complete fields, finds the
 * handler registered under that id and invokes it. The handler is removed only when complete is
 * true, so one handler can receive several replies. A missing or mistyped field throws
 * JSONException, which is printed, and no handler runs.
 */
package com.obvovik.cachewebviewlib.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallbackRunnable
        implements Runnable
{
    public final XYWebView.InternalApi owner;
    public final Object json;

    public JsonCallbackRunnable(XYWebView.InternalApi owner, Object json)
    {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void run()
    {
        JSONObject jsonObject = (JSONObject) json;
        try
        {
            int id = jsonObject.getInt("id");
            boolean complete = jsonObject.getBoolean("complete");

            // With no handler under this id, the reply is ignored and the map is left as it is.
            JsHandler handler = owner.webView.handlerMap.get(id);

            if (jsonObject.has("data"))
            {
                jsonObject.get("data");
            }

            if (null != handler)
            {
                handler.handle();
                // When complete is false, the handler stays registered so that later replies with
                // the same id reach it again.
                if (complete)
                {
                    owner.webView.handlerMap.remove(id);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
