package app.net;

import b00.c_2;
import b00.t_2;
import b00.u_2;
import f00.e_2;
import http.NetHolder;

public final class DownloadTask {
    public DownloadListener listener;
    public String url;
    public String filePath;
    public e_2 call;

    /**
     * str is the download URL and str2 the local path. The call is only created here, bound to the
     * shared NetHolder.client.
     */
    public DownloadTask(String str, String str2) {
        this.url = str;
        this.filePath = str2;
        u_2.a_2 builder = new u_2.a_2()
                .c(new c_2(false, true, -1, -1, false, false, false, -1, -1, false, false, false, null));
        builder.j(str);
        builder.d();
        t_2 client = NetHolder.client;
        u_2 request = builder.b();
        call = new e_2(client, request, false);
    }

    /**
     * Has no methods; DownloadCallback casts every implementation to FileTaskEntry.
     */
    public interface DownloadListener {
    }
}
