/*
 * Loads an SVGA animation from a local file. The load method opens the file and hands the stream,
 * the task's name and a callback wrapper to the shared SVGAParser kept by AnimRemoteData, and the
 * parse result reaches the given SvgaCallback through that wrapper.
 */
package app.support;

import com.opensource.svgaplayer.SVGAParser;
import com.obvovik.app.data.AnimRemoteData;
import com.obvovik.app.data.AnimRemoteData$createSvgaTask$2$a;

import java.io.File;
import java.io.FileInputStream;

import reactive.SvgaCallback;
import reactive.SvgaTask;

public final class SvgaFileTask implements SvgaTask {
    public final File file;
    public final String name;

    public SvgaFileTask(File file2, String str) {
        this.file = file2;
        this.name = str;
    }

    @Override
    public final void load(SvgaCallback svgaCallback) {
        File file2 = this.file;
        String str = this.name;
        fz.h_2.f(str, "");
        try {
            FileInputStream fileInputStream = new FileInputStream(file2);
            AnimRemoteData animRemoteData = AnimRemoteData.INSTANCE;
            SVGAParser.g(AnimRemoteData.svgaParser, fileInputStream, str, new AnimRemoteData$createSvgaTask$2$a(svgaCallback, str));
        } catch (Exception e) {
            e.printStackTrace();
            svgaCallback.onError(e);
        }
    }
}
