package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static host.VipPayTest.shown;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;

import java.util.List;

import org.junit.Test;

import userdata.UserData;

/**
 * The main screen's first tab, who liked the user: another account's like is listed with the count
 * (and its push shows who it was), the list is hidden from a non-VIP until VIP is granted, a row's hi
 * opens the chat, and with no likes the tab shows its empty view.
 */
public class LikesTest extends HostTest {
    @Test
    public void anotherAccountsLikeIsListedWithItsCountAndPushed() throws Exception {
        FragmentActivity main = likedBy("13800000401", "13800000402");
        waitFor(() -> shown(main, "WhoLikeOrReplyYouDialog"));
        waitFor(() -> "1  Likes".equals(((TextView) main.findViewById(R.id.tvTitleAmo)).getText().toString()) ? true : null);
        View row = waitFor(() -> ((RecyclerView) main.findViewById(R.id.rvList)).getChildAt(0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgIndex).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgHi).getVisibility());
    }

    @Test
    public void theListIsHiddenFromANonVipWhomAScrollOffersVipUntilVipIsGranted() throws Exception {
        FragmentActivity main = likedBy("13800000403", "13800000404");
        View seeWho = waitFor(() -> find(main.getWindow().getDecorView(), "See who likes me"));
        RecyclerView list = main.findViewById(R.id.rvList);
        View row = waitFor(() -> list.getChildAt(0));
        assertEquals(0.2f, row.findViewById(R.id.imgHi).getAlpha(), 0f);
        list.smoothScrollBy(0, 200);
        waitFor(() -> shown(main, "AmoPrivilegeOpenVipDialog"));
        waitFor(() -> PlayStore.queries > 0 ? true : null); // unpaid: still hidden
        assertEquals(View.VISIBLE, seeWho.getVisibility());

        post("/admin/grant", "", "uid", UserData.instance.uid, "vipType", "gold", "vipDays", 30);
        waitFor(() -> seeWho.getVisibility() == View.GONE ? true : null);
        waitFor(() -> list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.imgHi).getAlpha() == 1f ? true : null);
    }

    @Test
    public void aRowsHiOpensTheChatWithThatUser() throws Exception {
        FragmentActivity main = likedBy("13800000405", "13800000406");
        View row = waitFor(() -> ((RecyclerView) main.findViewById(R.id.rvList)).getChildAt(0));
        row.findViewById(R.id.imgHi).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(logInByCode("13800000406", false).optString("uid"), chat.getStringExtra("uid"));
    }

    @Test
    public void withNoLikesTheTabShowsItsEmptyView() throws Exception {
        StartHost.signIn("13800000407");
        List<android.app.Activity> screens = StartHost.boot();
        View empty = screens.get(screens.size() - 1).findViewById(R.id.clEmpty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE ? true : null);
    }

    /** Signs phone in, has the other phone's account like it (as its fifth tab does), and boots to the main screen. */
    static FragmentActivity likedBy(String phone, String otherPhone) throws Exception {
        StartHost.signIn(phone);
        String me = UserData.instance.uid;
        new SecondDevice(otherPhone).api("/api/polaris/card/like?toUid=" + me);
        List<android.app.Activity> screens = StartHost.boot();
        return (FragmentActivity) screens.get(screens.size() - 1);
    }
}
