/*
 * Runnable that hands a list of uids to the user-info provider in one of two ways, chosen by kind.
 * Kind 0 filters the list at once on the calling thread through a RoomEventAdapter predicate. The
 * uids that pass are gathered into one list and handed to a ListElementFactory consumer.
 */
package app.action;

import app.dispatch.UidListTask;
import app.lantaren.RoomEventAdapter;
import register.birthday.watchers.ListElementFactory;
import thread.pool.ThreadPools;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

import com.obvovik.base.data.UserInfoDataProvider;

import io.reactivex.internal.observers.BiConsumerSingleObserver;

import java.util.List;
import java.util.Objects;

public final class UserInfoTask implements Runnable {
    public final int kind;
    public final List uids;

    @Override public final void run() {
        switch (this.kind) {
            case 0:
                List list = this.uids;
                Intrinsics.checkNotNullParameter(list, "$uids");
                UserInfoDataProvider userInfoDataProvider = UserInfoDataProvider.instance;
                // The provider singleton must already exist; a null instance throws here rather
                // than inside the stream.
                Objects.requireNonNull(userInfoDataProvider);
                Observable.fromIterable((List<Object>) list).filter(new RoomEventAdapter(userInfoDataProvider, 3)::test).toList().subscribe(new BiConsumerSingleObserver(new ListElementFactory(userInfoDataProvider, 6)));
                return;
            default:
                List uidList = this.uids;
                UserInfoDataProvider provider = UserInfoDataProvider.instance;
                // Every kind other than 0 ends here. The list goes to the database thread wrapped in
                // a UidListTask with kind 2.
                ThreadPools.executeDb(new UidListTask(uidList, 2));
                return;
        }
    }

    /**
     * The list is stored, not copied, so any changes made to it before run executes are seen by
     * the work.
     */
    public UserInfoTask(List list, int i) {
        this.kind = i;
        this.uids = list;
    }
}
