/*
 * Exposes methods that page script in BaiShunGameWebView can call. destroy closes the game page by
 * posting RequestGamePageCloseEvent. getConfig answers with the game configuration as JSON through
 * a named script callback, and gameLoaded only logs. The view is held weakly, so a reply is
 * dropped once the view is gone.
 */
package com.obvovik.app.feature.web;

import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.obvovik.app.feature.lantaren.entity.game.RequestGamePageCloseEvent;
import com.obvovik.app.feature.web.entity.BaiShunGameConfig;
import com.obvovik.app.feature.web.view.BaiShunGameWebView;

import camera.Logger2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.dispatch4.DispatchTask;

@Keep
public class BaiShunJavascriptBridge {

    private final static String TAG = "BaiShunJavascriptBridge";

    private final WeakReference<BaiShunGameWebView> webView;
    private final BaiShunGameConfig                 gameConfig;

    public BaiShunJavascriptBridge(BaiShunGameWebView view, BaiShunGameConfig gameConfig) {
        webView = new WeakReference(view);
        this.gameConfig = gameConfig;
    }

    /**
     * 关闭H5游戏
     */
    @JavascriptInterface
    public void destroy(String param) {
        Logger2.debug(TAG, "BaiShun js call destroy(), params: " + param);

        new RequestGamePageCloseEvent().post();
    }

    /**
     * H5获取游戏配置
     */
    @JavascriptInterface
    public void getConfig(String params) {
        try {
            JSONObject obj = new JSONObject(params);
            // params must be a JSON object whose jsCallback names the script function to call; for
            // example, jsCallback "onConfig" yields onConfig({...}). Without that key the name is
            // empty and the script is just the JSON in parentheses.
            String jsCallback = obj.optString("jsCallback");
            Gson gson = new Gson();
            String configJson = gson.toJson(gameConfig);
            String javascript = jsCallback + "(" + configJson + ")";
            //调用js方法，返回参数
            BaiShunGameWebView webView = this.webView.get();
            if (webView != null) {
                // Interface methods are not called on the UI thread, so the script is posted to
                // the view rather than run here.
                webView.post(new DispatchTask(webView, javascript, 28));
            }

            Logger2.debug(TAG, "BaiShun query game config, json: " + configJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏加载完成
     */
    @JavascriptInterface
    public void gameLoaded(String param) {
        Logger2.debug(TAG, "BaiShun js call gameLoaded(), params: " + param);
    }
}
