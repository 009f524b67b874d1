package com.obvovik.base.net.request;

import com.obvovik.base.event.BaseEvent;
import com.obvovik.base.event.BaseJsonEvent;
import com.obvovik.net.request.RequestWithJsonDataReturn;
import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import camera.Logger2;

/**
 * A request whose answer becomes an event of eventClass, built as new eventClass(requestTag,
 * answer's "data") and posted on the app's event bus. With a request handler set, the handler
 * converts the answer and gets the result instead (nothing is posted on success). With
 * postEventWhenFail, a failure posts an event built from the server's whole answer (or an empty
 * value), marked failed with the FailData.
 */
public class JsonEventRequest<T extends BaseJsonEvent> extends RequestWithJsonDataReturn<T> {
    private final Object mRequestTag;
    private final Class<T> mEventClass;

    public JsonEventRequest(Object requestTag, Class<T> eventClass) {
        mRequestTag = requestTag;
        mEventClass = eventClass;
    }

    @Override
    protected Object defaultResult(JsonData answer) {
        return newEvent(answer.optJson("data"));
    }

    @Override
    protected void afterSuccess(Object result) {
        if (getRequestHandler() == null && result instanceof BaseEvent) {
            ((BaseEvent) result).post();
        }
    }

    @Override
    public void onRequestFail(Object unused, FailData failData) {
        super.onRequestFail(unused, failData);
        if (!getPostEventWhenFail()) {
            return;
        }
        JsonData answer = getAnswer();
        BaseJsonEvent event;
        try {
            event = newEvent(answer != null ? answer : JsonData.create(null));
        } catch (RuntimeException e) {
            Logger2.warnf("lib_net", "failed %s not posted: %s", mEventClass.getSimpleName(), e);
            return;
        }
        event.fail(getFailData());
        event.post();
    }

    private T newEvent(JsonData data) {
        try {
            return eventConstructor().newInstance(mRequestTag, data);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("cannot build " + mEventClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + mEventClass.getName(), e);
        }
    }

    /** The public (tag, JsonData) constructor of the event class. */
    @SuppressWarnings("unchecked")
    private Constructor<T> eventConstructor() throws NoSuchMethodException {
        try {
            return mEventClass.getConstructor(Object.class, JsonData.class);
        } catch (NoSuchMethodException e) {
            for (Constructor<?> constructor : mEventClass.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 2 && params[1].isAssignableFrom(JsonData.class)
                        && (mRequestTag == null ? !params[0].isPrimitive() : params[0].isInstance(mRequestTag))) {
                    return (Constructor<T>) constructor;
                }
            }
            throw e;
        }
    }
}
