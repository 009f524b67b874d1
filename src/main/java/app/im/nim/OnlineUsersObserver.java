/*
 * Turns batches of SDK online-state events into per-user online or offline entries in
 * UserInfoDataProvider's onlineWarpMap. The batch is first checked against OnlineEventFilter's
 * shared map of last publish times, and any event older than the latest seen for its type and
 * account is dropped. Each remaining event's account is then reduced to a user id, and a NIM
 * vendor status is written for it. A single shared instance is exposed through the static field.
 */
package app.im.nim;

import camera.Logger2;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.model.Event;
import com.obvovik.base.data.UserInfoDataProvider;
import com.obvovik.base.model.UserOnlineWarp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OnlineUsersObserver implements Observer, Serializable {
    public static final OnlineUsersObserver instance = new OnlineUsersObserver();

    @Override
    public final void onEvent(Object obj) {
        List<Event> list = (List) obj;
        OnlineEventFilter onlineEventFilter = OnlineEventFilter.InstanceHolder.instance;
        OnlineEventFilter onlineEventFilter2 = onlineEventFilter;
        // The list stays null for a null or empty batch, which the check below turns into a log
        // line and an early return. A batch whose events are all stale yields an empty list
        // instead and still logs size 0.
        ArrayList<Event> arrayList = null;
        if (list != null && !list.isEmpty()) {
            arrayList = new ArrayList<>();
            for (Event event2 : list) {
                OnlineEventFilter.EventKey eventKey = new OnlineEventFilter.EventKey(event2.getEventType(), event2.getPublisherAccount());
                long publishTime = event2.getPublishTime();
                // Skip events older than the last one seen for the same type and account
                if (onlineEventFilter2.lastPublishTimes.containsKey(eventKey) && publishTime < ((Long) onlineEventFilter2.lastPublishTimes.get(eventKey)).longValue()) {
                    continue;
                }
                // Equal publish times pass the check and are kept, so the stored time never goes
                // backward: after 100, an event at 90 is dropped and one at 120 replaces it.
                onlineEventFilter2.lastPublishTimes.put(eventKey, Long.valueOf(publishTime));
                arrayList.add(event2);
            }
        }
        if (arrayList == null) {
            Logger2.info("NimProxy", "observeOnlineUserAccounts() events is null");
            return;
        }
        Logger2.infof("NimProxy", "observeOnlineUserAccounts() events size=%s", arrayList.size());
        for (Event event2 : arrayList) {
            Logger2.infof("NimProxy", "observeOnlineUserAccounts() event uid:%s, status:%s", event2.getPublisherAccount(), event2.getEventValue());
            // Lowercasing happens before stripping, so "NIM_User42" becomes "nim_user42" and then
            // "user42"; every "nim_" occurrence is removed, not only a prefix.
            String replace = event2.getPublisherAccount().toLowerCase().replace("nim_", "");
            // Value 1 marks the user online and 2 or 3 offline; any other value leaves the map
            // untouched. Each write replaces the whole entry for that id with one holding only a
            // NIM status.
            if (event2.getEventValue() == 1) {
                UserInfoDataProvider userInfoDataProvider = UserInfoDataProvider.instance;
                UserOnlineWarp.Builder builder = new UserOnlineWarp.Builder(replace);
                UserOnlineWarp.VendorNameEnum vendorName = UserOnlineWarp.VendorNameEnum.NIM;
                UserOnlineWarp.VendorStatus vendorStatus = new UserOnlineWarp.VendorStatus(UserOnlineWarp.OnlineStatusEnum.ONLINE);
                builder.statuses.put(vendorName, vendorStatus);
                UserOnlineWarp userOnlineWarp2 = new UserOnlineWarp(builder.uid, builder.statuses, null);
                userInfoDataProvider.onlineWarpMap.put(replace, userOnlineWarp2);
            } else if (event2.getEventValue() == 2 || event2.getEventValue() == 3) {
                UserInfoDataProvider userInfoDataProvider2 = UserInfoDataProvider.instance;
                UserOnlineWarp.Builder builder2 = new UserOnlineWarp.Builder(replace);
                UserOnlineWarp.VendorNameEnum vendorName2 = UserOnlineWarp.VendorNameEnum.NIM;
                UserOnlineWarp.VendorStatus vendorStatus2 = new UserOnlineWarp.VendorStatus(UserOnlineWarp.OnlineStatusEnum.OFFLINE);
                builder2.statuses.put(vendorName2, vendorStatus2);
                UserOnlineWarp userOnlineWarp3 = new UserOnlineWarp(builder2.uid, builder2.statuses, null);
                userInfoDataProvider2.onlineWarpMap.put(replace, userOnlineWarp3);
            }
        }
    }
}
