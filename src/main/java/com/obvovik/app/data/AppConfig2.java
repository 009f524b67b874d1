/*
 * Loads the bundled "config.json" asset into an immutable snapshot held by a lazily created
 * singleton, then derives runtime settings from it. loadGlobalConfig reads and parses the asset,
 * swaps the snapshot under the instance lock, picks an API host through processGenesisConfig, and
 * rebuilds the shared route table from the "routeList" entries. initAsync runs loadGlobalConfig on
 * every call, but sets up the config request handler only once, guarded by the initialized flag.
 * Until loadGlobalConfig has run, config is the empty default snapshot.
 */
package com.obvovik.app.data;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.srain.cube.request.JsonData;
import com.obvovik.net.request.RequestWithJsonDataReturn;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import appengine.AppResources;
import apihost.ApiHostConfig;
import userdata.UserData;
import camera.Logger2;
import component.AsyncComponent;
import app.util5.ObservableLists;
import wj.UrlUtils;
import ys.RouteManager;
import ys.RouteTable;

public final class AppConfig2 implements AsyncComponent {
    /**
     * Set on the first getInstance call and returned unchanged after that.
     */
    public static AppConfig2 instance;
    /**
     * Replaced as a whole reference under synchronized(this) in loadGlobalConfig, never edited in
     * place.
     */
    public ConfigSnapshot config;
    public boolean initialized;
    /**
     * Read once from the default locale in the constructor and not refreshed afterwards.
     */
    public String language;

    /**
     * Pairs the parsed JSON with its "version" number, which is read once when the snapshot is
     * built.
     */
    public static final class ConfigSnapshot {
        /**
         * Built from an empty map and used as the placeholder before the asset has been loaded.
         */
        public static ConfigSnapshot DEFAULT = new ConfigSnapshot(JsonData.create(new HashMap(0)));
        public final JsonData data;
        public final int version;

        public ConfigSnapshot(JsonData jsonData) {
            this.version = jsonData.optInt("version");
            this.data = jsonData;
        }
    }

    public AppConfig2() {
        boolean initial = false;
        this.initialized = initial;
        this.config = ConfigSnapshot.DEFAULT;
        this.language = Locale.getDefault().getLanguage();
    }

    /**
     * The class lock is held both by the synchronized method and by the inner block, so only one
     * instance is ever created.
     */
    public static synchronized AppConfig2 getInstance() {
        AppConfig2 configData;
        synchronized (AppConfig2.class) {
            if (instance == null) {
                instance = new AppConfig2();
            }
            configData = instance;
        }
        return configData;
    }

    @Override
    public final void initAsync(Context context) {
        // This runs before the initialized check, so every call re-reads the asset and rebuilds
        // the routes.
        loadGlobalConfig();
        // The flag is set before the handler is built, so later calls skip this block.
        if (!this.initialized) {
            this.initialized = true;
            new RequestWithJsonDataReturn<>().setRequestHandler(new RequestWithJsonDataReturn.RequestHandler() {
                public JsonData request() {
                    return UserRequests.getConfig();
                }

                public void onRequestSuccess(JsonData jsonData) {
                }

                public void onRequestFinish(RequestWithJsonDataReturn.RequestFinishReason requestFinishReason) {
                }
            });
            TextUtils.isEmpty(UserData.instance.uid);
            long now = System.currentTimeMillis();
            Random rand = new Random();
            rand.nextInt(100);
        }
    }

    public final void loadGlobalConfig() {
        JsonData obj;
        String jsonStrGlobalData = null;
        Context context = AppResources.getAppContext();
        String filePath = "config.json";
        try {
            // Asset paths are relative to the assets root, so a leading separator is removed;
            // "config.json" does not take this branch.
            if (filePath.startsWith(File.separator)) {
                filePath = filePath.substring(File.separator.length());
            }
            InputStream is = context.getAssets().open(filePath);
            DataInputStream dis = new DataInputStream(is);
            // The buffer is sized from available(), and readFully then fills exactly that many
            // bytes.
            byte[] data = new byte[dis.available()];
            dis.readFully(data);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write(data);
            dis.close();
            jsonStrGlobalData = baos.toString();

        } catch (Exception e) {
            // On any read failure jsonStrGlobalData stays null and is still passed to
            // JsonData.create below.
            e.printStackTrace();
        }
        ConfigSnapshot configSnapshot = new ConfigSnapshot(JsonData.create(jsonStrGlobalData));
        // Only the reference swap is locked; the snapshot itself is built outside the lock.
        synchronized (this) {
            this.config = configSnapshot;
        }

        // Must follow the swap, because processGenesisConfig reads this.config.
        processGenesisConfig();
        Logger2.infof("ConfigData", "processGlobalConfigData: %s", this.config.version);
        if (!TextUtils.isEmpty(this.language)) {
            this.language.equals("zh");
        }

        JsonData jsd = config.data;
        RouteManager routeManager = RouteManager.instance;
        obj = jsd.optJson("routeList");
        // Routes are collected into a temporary map first, so the shared table is only cleared and
        // refilled once the whole list is parsed, and the refill happens under the table's own
        // lock.
        synchronized (routeManager.lock) {
            HashMap tmpTable = new HashMap();
            for (JsonData item : obj.toList()) {
                String uri = item.optString("url");
                String className = item.optString("androidClass");
                boolean needLogin = item.optBoolean("needLogin");

                Uri uri2 = Uri.parse(uri).buildUpon().clearQuery().build();
                // Only routes that pass the URI check and resolve to an Activity are registered
                if (true == ((uri2 != null && !UrlUtils.isExcluded(uri2.getScheme(), uri2.getHost(), uri2.getPath())) ? true : false)) {
                    Class activityClass = null;
                    try {
                        // asSubclass throws ClassCastException when the class exists but is not an
                        // Activity; either failure leaves activityClass null, so the entry is
                        // skipped.
                        activityClass = Class.forName(className).asSubclass(Activity.class);
                    } catch (ClassNotFoundException | ClassCastException e) {
                        e.printStackTrace();
                    }
                    if (activityClass != null) {
                        // If two entries share a URI, the later one replaces the earlier one in
                        // the map.
                        tmpTable.put(uri2, new RouteTable.RouteTarget(activityClass, needLogin));
                    }
                }
            }
            HashMap table = RouteTable.routes;
            synchronized (table) {
                table.clear();
                table.putAll(tmpTable);
            }
        }
        boolean hasConfig = jsd.has("lottieConfig");
        if (hasConfig) {
            jsd.optJson("lottieConfig");
        }
        hasConfig = jsd.has("svgaConfig");
        if (hasConfig) {
            jsd.optJson("svgaConfig");
        }
    }

    /**
     * Picks one entry at random from genesisConfig.genesis.api_hosts; with three hosts, nextInt(3)
     * yields 0 to 2, each equally likely. If the list is null or empty, the host stays empty and
     * ApiHostConfig is left untouched.
     */
    public final void processGenesisConfig() {
        String str = "";
        JsonData genesisConfig = this.config.data.optJson("genesisConfig");
        Logger2.debugf("ConfigData", "processGenesisConfigData: %s", genesisConfig);
        List asList = genesisConfig.optJson("genesis").optJson("api_hosts").asList();
        String host;
        if (ObservableLists.isNullOrEmpty(asList)) {
            host = str;
        } else {
            host = (String) asList.get(new Random().nextInt(asList.size()));
        }
        if (!TextUtils.isEmpty(host)) {
            String presetHost = ApiHostConfig.presetHost;
                // A non-empty presetHost takes priority over the random pick, yet the log below
                // still prints the picked host.
                ApiHostConfig.host = TextUtils.isEmpty(presetHost) ? host : presetHost;
            Logger2.infof("ConfigData", "setHost: %s", host);
        }
    }
}
