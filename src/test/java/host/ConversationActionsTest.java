package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.view.weight.dialog.LanLingNormalDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import userdata.UserData;

/**
 * The conversation row's actions from the start: a message from another user is listed with one
 * unread; a long press on its row lists the actions, and "read all", once confirmed, clears the
 * row's unread count; "delete" takes the row off the list.
 */
public class ConversationActionsTest extends HostTest {
    @Test
    public void readAllConfirmedClearsTheUnreadCountAndDeleteTakesTheRowOff() throws Exception {
        StartHost.signIn("13800000041");
        String me = UserData.instance.uid;
        new SecondDevice("13800000042").send(me, "{\"type\":1000,\"text\":\"are you there\"}");

        List<Activity> screens = StartHost.boot();
        FragmentActivity main = (FragmentActivity) screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_message).performClick();
        View row = waitFor(() -> {
            View shown = parentRow(find(main.getWindow().getDecorView(), "are you there"));
            return shown != null && unreadBadge(shown) != null ? shown : null; // one unread message
        });

        row.performLongClick();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        actions.getListView().performItemClick(null, 2, 2); // read all
        StartHost.settle();
        LanLingNormalDialog confirm = (LanLingNormalDialog) main.getSupportFragmentManager().findFragmentByTag(LanLingNormalDialog.Companion.getTAG());
        confirm.getBinding().secondaryButton.performClick(); // the positive button

        waitFor(() -> {
            View shown = parentRow(find(main.getWindow().getDecorView(), "are you there"));
            return shown != null && unreadBadge(shown) == null ? shown : null;
        }).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // delete
        waitFor(() -> find(main.getWindow().getDecorView(), "are you there") == null ? true : null);
    }

    /** The row's shown unread count "1", or null. */
    private static View unreadBadge(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals("1")) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = unreadBadge(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
