/*
 * Lazily created, synchronized singleton that queues jobs on a JobManager held in a public field;
 * until that field is set, jobs are dropped without error. createRequestJob forces the parameter
 * object's field a to 1 unless it is 2, wraps it in a RequestJob, and enqueues it in the
 * background when a manager exists. It returns the job either way.
 */
package net.quaranor;

import com.birbit.android.jobqueue.Job;
import com.obvovik.net.queue.RequestJob;

import app.request.RequestCallback2;

import com.birbit.android.jobqueue.JobManager;
import x4.l_2;

public final class JobQueueManager {
  
  public static JobQueueManager instance;
  
  public static synchronized JobQueueManager getInstance() {
    if (instance == null) {
      instance = new JobQueueManager();
    }
    return instance;
  }
  
  public JobManager jobManager;
  
  public final void addJob(Job job) {
    JobManager stub = jobManager;
    if (stub != null) {
      stub.addJobInBackground(job);
    }
  }
  
  public final <T, OriginT> RequestJob<T> createRequestJob(RequestCallback2<T, OriginT> request, int priority) {
    l_2 params = new l_2(priority);
    if (params.a != 2) {
      params.a = 1;
    }
    RequestJob<T> requestJob = new RequestJob<>(params, request);
    
    if (jobManager != null) {
      addJob(requestJob);
    }
    return requestJob;
  }
  
}
