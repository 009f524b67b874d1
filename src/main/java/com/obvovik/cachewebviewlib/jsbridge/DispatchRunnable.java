/*
 * Dispatches one of many unrelated deferred actions by the integer kind, casting target and
 * argument to the types that kind expects. These include applying a JSON string to a web view,
 * dispatching or resending chat messages, updating conversation lists, and forwarding call events
 * and audio-route changes. They also include applying an album selection from a media cursor and
 * detaching a consumer from a preprocessor, which is the default for any unmatched kind. Each run
 * performs exactly one branch; several of them hand further work to ThreadPools or WorkerExecutor
 * instead of doing it inline.
 */
package com.obvovik.cachewebviewlib.jsbridge;

import android.database.Cursor;
import android.net.Uri;

import com.srain.cube.request.JsonData;
import com.ss.bytertc.engine.data.AudioRoute;
import com.obvovik.base.AppDatabase;
import com.obvovik.lib_av.proxy.bytedance.BytedanceRoomProxy;
import com.obvovik.media.matisse.internal.entity.Album;
import com.obvovik.media.matisse.ui.MatisseActivity;

import java.util.List;

import album.AlbumSelector;
import call.CallEventTask;
import call.CallEvents;
import app.call.CallManager;
import calllistener.CallEventListener;
import message.CallMessage;
import consumer.Poolable;
import conversation.ConversationListener;
import app.im.message.ConversationManager;
import conversation.ConversationTask;
import conversation.IdSelector;
import app.chat.db.MessageDao;
import app.chat.db.MessageDaoImpl;
import dispatch.JsonDataRunnable;
import app.chat.entity.Message2;
import listutil.ListUtils;
import camera.Logger2;
import app.message.AppMessage;
import messaging.MessageSender;
import app.chat.channel.Preprocessor;
import app.im.MessageRequest;
import selection.SelectionOptions;
import tasks.ListTask;
import thread.pool.ThreadPools;
import worker.WorkerExecutor;

public final class DispatchRunnable
        implements Runnable
{
    /**
     * Kinds 0 to 8 select named branches; any other value, negative ones included, takes the
     * preprocessor branch.
     */
    public final int kind;
    public final Object target, argument;

    public DispatchRunnable(Object target, Object argument, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This constructor fixes kind 3: argument is the text and target is the JSON data.
     */
    public DispatchRunnable(String argument, JsonData target)
    {
        this.kind = 3;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
            {
                XYWebView webView = (XYWebView) target;
                String jsonString = (String) argument;
                // Kind 0 applies the JSON string, where CallbackRunnable's kind 0 dispatches it
                // instead.
                XYWebView.applyJsonString(webView, jsonString);
                break;
            }
            case 1:
            {
                MessageSender sender = (MessageSender) target;
                MessageRequest request = (MessageRequest) argument;
                // The request is handed straight to the sender's dispatcher on the thread running
                // this task.
                sender.dispatcher.dispatch(request);
                break;
            }
            case 2:
            {
                AppMessage message = (AppMessage) argument;

                Message2 stored;
                // Any Throwable from the lookup is printed and treated as a missing message. This
                // includes a DAO that is not MessageDaoImpl and so fails the cast.
                try {
                    MessageDao dao = AppDatabase.getInstance().messageDao();
                    String id = message.id;
                    stored = ((MessageDaoImpl) dao).getMessageById(id);
                } catch (Throwable t) {
                    t.printStackTrace();
                    stored = null;
                }

                // When no stored message matches the id, only an error is logged and nothing is
                // resent.
                if (stored == null) {
                    Logger2.error("==>lib-im",
                            android.support.v4.media.d_2.u("resendMessage entity not found by id: ").append(message.id)
                            .toString());
                } else {

                    AppMessage builder = new AppMessage(stored);
                    MessageRequest request = new MessageRequest(builder);
                    // The status reset and the resend flag are set after the request wraps the
                    // builder but before enqueue, so the queued request carries both.
                    builder.status = 0;
                    request.resend = true;
                    request.enqueue();
                }
                break;
            }
            case 3:
            {
                String text = (String) argument;
                JsonData data = (JsonData) target;
                ConversationManager manager = ConversationManager.INSTANCE;

                // Kind 3 only hands the text, the data and 29 to a JsonDataRunnable on
                // WorkerExecutor.
                WorkerExecutor.execute(new JsonDataRunnable(text, data, 29));
                break;
            }
            case 4:
            {
                ConversationManager manager = (ConversationManager) target;
                List items = (List) argument;
                ConversationManager instance = ConversationManager.INSTANCE;
                // Each item is mapped to its id by IdSelector; the loop below casts the result to
                // a list of strings.
                List ids = ListUtils.map(items, IdSelector.INSTANCE);
                ListTask listTask = new ListTask(items, 1);
                // Two background jobs are started, one on the IO pool with the items and one on
                // the worker with the ids. The listener calls below run right away on this thread,
                // so they can come before either job finishes.
                ThreadPools.executeIo(new ConversationTask(manager, listTask, 1));
                WorkerExecutor.execute(new com.netease.nimlib.o.k_2(ids, 2));
                for (String id : (List<String>) ids)
                {
                    // The listener is read on each pass; with none set, that id's change is
                    // skipped.
                    ConversationListener listener = manager.listener;
                    if (listener != null) listener.onItemChanged(id);
                }
                break;
            }
            case 5:
            {
                CallEvents events = (CallEvents) target;
                String targetUid = (String) argument;
                CallEventListener listener = events.listener;
                // With no listener set, the target uid is dropped.
                if (listener != null) listener.onTargetUid(targetUid);
                break;
            }
            case 6:
            {
                CallManager manager = (CallManager) target;
                CallMessage message = (CallMessage) argument;
                CallManager.Companion companion = CallManager.Companion;
                // The call listener is read from the manager passed as target, not from the
                // Companion object fetched above.
                listener.CallLifecycleListener listener2 = manager.callListener;
                // Kind 6: with no call listener (or one that takes no call events), the message is
                // dropped.
                if (!(listener2 instanceof listener.CallEventListener)) break;
                ((listener.CallEventListener) listener2).onMessageReceive2(message);
                break;
            }
            case 7:
            {
                // In this kind the roles are swapped: argument is the room proxy and target is the
                // new audio route.
                BytedanceRoomProxy roomProxy = (BytedanceRoomProxy) argument;
                AudioRoute route = (AudioRoute) target;
                // Only wired and Bluetooth headsets count; every other route gives false.
                boolean isHeadset = (route == AudioRoute.AUDIO_ROUTE_HEADSET
                        || route == AudioRoute.AUDIO_ROUTE_HEADSET_BLUETOOTH);
                CallEvents events = CallEvents.INSTANCE;
                // The headset flag reaches the call events through a CallEventTask posted to the
                // main thread, not by a direct call.
                ThreadPools.executeMain(new CallEventTask(events, isHeadset, 0));
                Logger2.infof(roomProxy.getTAG(), "rtc room onAudioRouteChanged(), isHeadset: %s", isHeadset);
                break;
            }
            case 8:
            {
                // Here argument is the activity and target is the album cursor.
                MatisseActivity activity = (MatisseActivity) argument;
                Cursor data = (Cursor) target;

                int requestCode = MatisseActivity.REQUEST_CODE;
                // The cursor is moved to the saved selected row before any column is read, so the
                // album is built from that row.
                data.moveToPosition(activity.albumState.selectedPosition);
                AlbumSelector selector = activity.albumSelector;
                // With no selector, the list highlight is not updated, but the album is still read
                // and delivered.
                if (selector != null) {
                    int position = activity.albumState.selectedPosition;
                    selector.list.setSelection(position);
                    selector.updateSelection(activity, position);
                }
                // Columns are looked up by name on each call, so the cursor must expose bucket_id,
                // uri, bucket_display_name and count.
                String albumId = data.getString(data.getColumnIndex("bucket_id"));
                String albumUri = data.getString(data.getColumnIndex("uri"));
                Uri uri = Uri.parse(albumUri != null ? albumUri : "");
                String albumDisplayName = data.getString(data.getColumnIndex("bucket_display_name"));
                long count = data.getLong(data.getColumnIndex("count"));

                Album album = new Album(albumId, uri, albumDisplayName, count);

                // For the all-media album the count grows by one when the options count an extra
                // item; 120 media become 121.
                if (album.isAllMedia())
                {
                    SelectionOptions.Holder holder = SelectionOptions.Holder.INSTANCE;
                    if (SelectionOptions.Holder.options.countsExtraItem)
                        album.count += 1L;
                }

                // onAlbumSelected receives the album after any count adjustment.
                activity.onAlbumSelected(album);
                break;
            }
            default:
            {
                Preprocessor preprocessor = (Preprocessor) target;
                Poolable consumer = (Poolable) argument;

                // The on-screen set is checked first, so a consumer is recycled and removed from
                // only one set; one found in neither is left alone.
                if (preprocessor.onScreenConsumers.contains(consumer))
                {
                    consumer.recycle();
                    preprocessor.onScreenConsumers.remove(consumer);

                    Logger2.debug(Preprocessor.TAG, "On-screen consumer disconnected:" + consumer);
                }
                else if (preprocessor.offScreenConsumers.contains(consumer))
                {
                    consumer.recycle();
                    preprocessor.offScreenConsumers.remove(consumer);

                    Logger2.debug(Preprocessor.TAG, "Off-screen consumer disconnected:" + consumer);
                }
                // If all consumers disconnected
                if (preprocessor.onScreenConsumers.isEmpty() && preprocessor.offScreenConsumers.isEmpty())
                {
                    // The task is posted to the preprocessor's handler, so it runs later on that
                    // handler's thread.
                    preprocessor.handler.post(new com.ss.bytertc.engine.utils.b_2(preprocessor, 20));
                }
                break;
            }
        }
    }
}
