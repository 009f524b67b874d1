/*
 * One Runnable class holds several unrelated deferred actions and picks one by the integer kind.
 * target and argument are cast differently for each kind, so whoever builds one must pair the kind
 * with matching object types or run fails with a ClassCastException. Kinds 0 to 3 are handled
 * explicitly. Every other value, negative ones included, is treated as a call-event fuid
 * notification.
 */
package com.obvovik.cachewebviewlib.jsbridge;

import com.obvovik.facedetector.camera.CameraFragment;
import com.obvovik.im.datamodel.exception.IMException;

import call.CallEvents;
import calllistener.CallEventListener;
import app.im.message.ConversationManager;
import future.CameraFuture;
import app.im.client.Hooks;
import im.core.ResultCallback;
import runnables.FlagRunnable;
import worker.WorkerExecutor;

public final class CallbackRunnable implements Runnable
{
    /**
     * kind decides how run casts and uses target and argument.
     */
    public final int kind;
    public final Object target, argument;

    public CallbackRunnable(Object target, Object argument, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This constructor fixes kind 3: argument is the text and target is the Boolean flag.
     */
    public CallbackRunnable(String argument, Boolean target)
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
                XYWebView.dispatchJsonString(webView, jsonString);
                break;
            }
            case 1:
            {
                CameraFragment cameraFragment = (CameraFragment) target;
                CameraFuture startInFuture = (CameraFuture) argument;
                CameraFragment.onFutureReady(cameraFragment, startInFuture);
                break;
            }
            case 2:
            {
                ResultCallback callback = (ResultCallback) target;
                IMException e = (IMException) argument;

                Hooks.Companion companion = Hooks.Companion;
                // The callback receives a failure result with no data and the exception as its
                // error.
                callback.onResult(false, null, e);
                break;
            }
            case 3:
            {
                String text = (String) argument;
                Boolean flag = (Boolean) target;
                ConversationManager manager = ConversationManager.INSTANCE;

                // Kind 3 does no work here; it passes the text, the flag and 18 to a FlagRunnable
                // that runs later on WorkerExecutor.
                WorkerExecutor.execute(new FlagRunnable(text, flag, 18));
                break;
            }
            default:
            {
                CallEvents events = (CallEvents) target;
                String fuid = (String) argument;
                CallEventListener listener = events.listener;
                // With no listener set, the fuid is dropped.
                if (listener != null) listener.onFuid(fuid);
                break;
            }
        }
    }
}
