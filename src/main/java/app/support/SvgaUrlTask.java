/*
 * Loads an SVGA animation for a name from a remote source, in one of two ways chosen by which
 * constructor built the task. An AnimRemoteData.Item is parsed by the shared SVGAParser in
 * AnimRemoteData, using the item's url or, if url is empty, its secondaryUrl. A plain string is
 * handed, together with the name, to a SvgaRemoteTask that reports back through the callback.
 */
package app.support;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGAParser;
import com.obvovik.app.data.AnimRemoteData;
import com.obvovik.app.data.AnimRemoteData$createSvgaTask$2$b;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;

import camera.Logger2;
import reactive.SvgaCallback;
import reactive.SvgaTask;
import text.StringUtils;
import tasks.SvgaRemoteTask;

public final class SvgaUrlTask implements SvgaTask {
    public final int kind;
    public final Object payload;
    public final String name;

    public SvgaUrlTask(AnimRemoteData.Item item, String str) {
        this.kind = 0;
        this.payload = item;
        this.name = str;
    }

    /**
     * Unlike the item constructor, this one takes the name as its first argument and the string
     * payload as its second.
     */
    public SvgaUrlTask(String str, String str2) {
        this.kind = 1;
        this.name = str;
        this.payload = str2;
    }

    @Override
    public final void load(SvgaCallback svgaCallback) throws MalformedURLException, NoSuchAlgorithmException {
        switch (this.kind) {
            case 0:
                Object obj = this.payload;
                AnimRemoteData.Item item = (AnimRemoteData.Item) obj;
                String str = this.name;
                fz.h_2.f(obj, "");
                fz.h_2.f(str, "");
                // The item is loaded when a type check holds together with a non-empty url or
                // secondaryUrl, or when remoteName is non-null and not blank. Otherwise the
                // callback gets an error and nothing is fetched.
                if ((StringUtils.matches(item.type, "", false) && !TextUtils.isEmpty(item.url)) || ((StringUtils.matches(item.type, "", false) && !TextUtils.isEmpty(item.secondaryUrl)) || ((item.remoteName == null || StringUtils.isBlank(item.remoteName)) ? false : true))) {
                    Logger2.debugf("AnimRemoteData", "hasRemoteUrl=%s", Boolean.valueOf(true));
                    AnimRemoteData animRemoteData = AnimRemoteData.INSTANCE;
                    // url wins when both are set; with url empty and secondaryUrl set,
                    // secondaryUrl is used. A malformed address makes new URL throw
                    // MalformedURLException, which leaves load instead of reaching the callback.
                    String str2 = TextUtils.isEmpty(item.url) ? item.secondaryUrl : item.url;
                    SVGAParser.h(AnimRemoteData.svgaParser, new URL(str2), new AnimRemoteData$createSvgaTask$2$b(svgaCallback, str));
                    return;
                }
                Logger2.debugf("AnimRemoteData", "hasRemoteUrl=%s", Boolean.valueOf(false));
                svgaCallback.onError(new Throwable("Svga file not find"));
                return;
            default:
                String str3 = this.name;
                String str4 = (String) this.payload;
                AnimRemoteData animRemoteData2 = AnimRemoteData.INSTANCE;
                fz.h_2.f(str4, "");
                // The run method is called directly, so the remote task starts on the thread that
                // called load. The name and the string go both to the task and to the
                // FirstUserLikesPush wrapper around the callback.
                new SvgaRemoteTask(new FirstUserLikesPush(str3, str4, svgaCallback), str3, str4, true).run();
                return;
        }
    }
}
