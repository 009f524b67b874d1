/*
 * Handles the requests ImStatusManager routes here at status 3. It runs a CallbackTask2
 * asynchronously through TaskRunner, with a CompletionTask that carries a StatusCallback for this
 * request. passThrough returns its argument unchanged.
 */
package im.status;

import app.im.MessageRequest;
import app.task.CallbackTask2;

import jobs.CompletionTask;

import threading.TaskRunner;

public class NetworkStatusHandler implements ImStatusHandler {
    
    @Override
    public final void handle(MessageRequest request) {
        StatusCallback callback = new StatusCallback(request);
        CallbackTask2 task = new CallbackTask2(
                this,
                request,
                20);
        TaskRunner.runAsync(task, new CompletionTask(this, request, callback, 10));
    }
    
    public MessageRequest passThrough(MessageRequest request) { return request; }
    
}
