package com.obvovik.cachewebviewlib.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WebView with a small JS bridge. Objects added with addJavascriptObject are reached from the page
 * through one JavaScript interface, "_dsbridge": call("name" or "namespace.name", argsJson) runs
 * the object's @JavascriptInterface method of that name, passing argsJson's "data" value when the
 * method takes one argument. Native-to-page messages go through applyJsonString (a script) and
 * dispatchJsonString (a JSON message handed to the page's handler).
 */
public class XYWebView extends WebView {
    /** Interface name under which the page reaches the bridge. */
    public static final String BRIDGE_NAME = "_dsbridge";

    /** Asked before the page closes the screen; return false to keep it open. */
    public interface CloseListener {
        boolean onClose();
    }

    /** Handlers of native calls waiting for the page's answer, by call id. */
    public final Map<Integer, JsHandler> handlerMap = new ConcurrentHashMap<>();

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CloseListener closeListener;

    public XYWebView(Context context) {
        super(context);
        init();
    }

    public XYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XYWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Bridge(this), BRIDGE_NAME);
        addJavascriptObject(new InternalApi(this), "_dsb");
    }

    /** Makes obj's @JavascriptInterface methods callable from the page; namespace may be null. */
    public void addJavascriptObject(Object obj, String namespace) {
        if (obj == null) {
            return;
        }
        synchronized (javascriptObjects) {
            javascriptObjects.put(namespace == null ? "" : namespace, obj);
        }
    }

    public void removeJavascriptObject(String namespace) {
        synchronized (javascriptObjects) {
            javascriptObjects.remove(namespace == null ? "" : namespace);
        }
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public static CloseListener getCloseListener(XYWebView webView) {
        return webView.closeListener;
    }

    /** Runs script in the page, on the main thread. */
    public static void applyJsonString(XYWebView webView, String script) {
        webView.runOnMain(() -> webView.evaluateJavascript(script, null));
    }

    /** Hands a JSON message to the page's native-message handler, on the main thread. */
    public static void dispatchJsonString(XYWebView webView, String json) {
        applyJsonString(webView, "window._handleMessageFromNative && window._handleMessageFromNative(" + json + ")");
    }

    public static void loadUrlWithHeaders(XYWebView webView, String url, Map<String, String> headers) {
        webView.runOnMain(() -> webView.loadUrl(url, headers != null ? headers : new HashMap<>()));
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    @Override
    public void destroy() {
        handlerMap.clear();
        synchronized (javascriptObjects) {
            javascriptObjects.clear();
        }
        super.destroy();
    }

    /** The bridge's own calls from the page ("_dsb." namespace): answers to native calls, closing the page. */
    public static final class InternalApi {
        public final XYWebView webView;

        InternalApi(XYWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void returnValue(Object json) {
            webView.runOnMain(new JsonCallbackRunnable(this, json));
        }

        @JavascriptInterface
        public void closePage(Object args) {
            webView.runOnMain(new BackPressRunnable(this));
        }
    }

    /** Entry point the page calls; runs on the WebView's JS binder thread. */
    static final class Bridge {
        private final XYWebView owner;

        Bridge(XYWebView owner) {
            this.owner = owner;
        }

        @JavascriptInterface
        public String call(String methodName, String argsJson) {
            JSONObject result = new JSONObject();
            try {
                String namespace = "";
                String name = methodName == null ? "" : methodName;
                int dot = name.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = name.substring(0, dot);
                    name = name.substring(dot + 1);
                }
                Object target;
                synchronized (owner.javascriptObjects) {
                    target = owner.javascriptObjects.get(namespace);
                }
                Object data = null;
                if (argsJson != null && !argsJson.isEmpty()) {
                    JSONObject args = new JSONObject(argsJson);
                    data = args.opt("data");
                }
                Method method = target == null ? null : findMethod(target.getClass(), name);
                if (method == null) {
                    result.put("code", -1);
                    result.put("data", "method not found: " + methodName);
                    return result.toString();
                }
                Object value = method.getParameterTypes().length == 0
                        ? method.invoke(target)
                        : method.invoke(target, data == null ? JSONObject.NULL : data);
                result.put("code", 0);
                result.put("data", value == null ? JSONObject.NULL : value);
            } catch (JSONException | ReflectiveOperationException | RuntimeException e) {
                try {
                    result.put("code", -1);
                    result.put("data", String.valueOf(e));
                } catch (JSONException ignored) {
                    // cannot happen for these keys
                }
            }
            return result.toString();
        }

        private static Method findMethod(Class<?> type, String name) {
            for (Method method : type.getMethods()) {
                if (method.getName().equals(name)
                        && method.isAnnotationPresent(JavascriptInterface.class)
                        && method.getParameterTypes().length <= 1) {
                    return method;
                }
            }
            return null;
        }
    }
}
