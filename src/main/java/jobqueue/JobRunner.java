package jobqueue;

import com.birbit.android.jobqueue.JobManager;

import jobconfig.JobConfig;

/**
 * The app's job manager, set up from a {@link JobConfig}.
 */
public class JobRunner extends JobManager {

    public JobRunner(JobConfig config) {
        super(config.build());
    }
}
