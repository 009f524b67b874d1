package host;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.obvovik.app.feature.login.activity.LoginActivity;

import org.junit.Test;

import userdata.UserData;

/** The account logs in to IM on another device: this one is told it was kicked out and goes back to the login screen. */
public class ImKickOutTest extends HostTest {
    @Test
    public void aLoginElsewhereLogsThisDeviceOutToTheLoginScreen() throws Exception {
        StartHost.signIn("13800000041");
        StartHost.boot();
        ImChatTest.waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED ? true : null);

        new SecondDevice("13800000041");
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus()); // logged out of IM too
        assertEquals("", UserData.instance.uid);
    }
}
