/*
 * Part of the stand-in for the NetEase IM SDK (not served at a usable version), not a class of the
 * SDK: the stand-in's connection to the backend replacement's IM link (/nim/login, /nim/send,
 * /nim/poll on "http://" + api.ApiConfig.host, as http.HttpCall sends the app's requests), the
 * account of the latest login, and the main thread that the SDK's callbacks and observers run on.
 */
package com.netease.nimlib.link;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import api.ApiConfig;

public final class ImLink {
    private static volatile String account;
    private static volatile Handler main;

    private ImLink() {
    }

    /** The account of the latest login (null after a logout or before any login). */
    public static String account() {
        return account;
    }

    public static void setAccount(String account) {
        ImLink.account = account;
    }

    /** Runs r on the main thread, after what is already queued there (also when called there). */
    public static void onMain(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    /** A refusal from the server: its answer's code (the SDK's codes: 302, 417, ...). */
    public static final class Refused extends Exception {
        public final int code;

        Refused(int code, String message) {
            super(code + " " + message);
            this.code = code;
        }
    }

    /**
     * Sends method (GET: params in the query, POST: as a form) to path and answers the answer's
     * "data"; a code other than 0 is thrown as Refused, a failed exchange as IOException.
     */
    public static JSONObject call(String method, String path, int readTimeoutMs, Object... params)
            throws IOException, Refused {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(String.valueOf(params[i]), "UTF-8"))
                    .append('=').append(URLEncoder.encode(params[i + 1] == null ? "" : String.valueOf(params[i + 1]), "UTF-8"));
        }
        boolean get = "GET".equals(method);
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path + (get ? "?" + form : "")).openConnection();
        String text;
        try {
            c.setConnectTimeout(10_000);
            c.setReadTimeout(readTimeoutMs);
            c.setRequestMethod(method);
            if (!get) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() != 200) {
                throw new IOException("HTTP " + c.getResponseCode() + " for " + method + " " + path);
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                text = bytes.toString("UTF-8");
            }
        } finally {
            c.disconnect();
        }
        try {
            JSONObject answer = new JSONObject(text);
            int code = answer.optInt("code", -1);
            if (code != 0) {
                throw new Refused(code, answer.optString("message"));
            }
            JSONObject data = answer.optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } catch (JSONException e) {
            throw new IOException("bad answer to " + path, e);
        }
    }

    /** "http://" + api.ApiConfig.host, or the host as it is when it has a scheme. */
    private static String base() throws IOException {
        String host = ApiConfig.host;
        if (host == null || host.isEmpty()) {
            throw new IOException("api.ApiConfig.host is not set");
        }
        String base = host.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*") ? host : "http://" + host;
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }
}
