/*
 * Runnable that runs one of two developer actions on target, chosen by type. Type 0 saves
 * clean-time inputs from a CleanTimeBinding. Any other type lists crash log files for a
 * CrashLogActivity. The target's class must match the type, or the cast throws ClassCastException.
 */
package com.obvovik.app.feature.developer;

import com.tencent.mmkv.MMKV;

import userdata.UserData;

import e2.SortComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import devtools.DevCrashHandler;

import p6.ArrayUtils;

import app.binding.CleanTimeBinding;

import app.dispatch4.DispatchTask;

public final class DevelopTask implements Runnable {

    public final int type;
    public final Object target;

    public DevelopTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                cleanConversationSet((CleanTimeBinding) target);
                break;
            default:
                readFileList((CrashLogActivity) target);
                break;
        }
    }

    // Input values are in seconds; stored as days.
    private static final void cleanConversationSet(CleanTimeBinding $this$run) {
        // Each input is parsed as a float, so empty or non-numeric text throws
        // NumberFormatException. For example, 86400 entered becomes 86400 / 24 / 60 / 60 = 1.0,
        // and 3600 becomes about 0.0417.
        MMKV.defaultMMKV().putFloat("key_no_relation_clean_conversation_time", Float.parseFloat($this$run.noRelationInput.getText().toString()) / 24f / 60f / 60f);
        MMKV.defaultMMKV().putFloat("key_has_relation_clean_conversation_time", Float.parseFloat($this$run.hasRelationInput.getText().toString()) / 24f / 60f / 60f);

        MMKV prefs = null;
        if (UserData.instance.isLoggedIn()) {
            String uid = UserData.instance.uid;
            prefs = MMKV.mmkvWithID(uid);
        }
        if (prefs != null) {
            // Unlike CleanTimeResetTask, which stamps the current time, this clears the per-user
            // clean time to an empty string.
            prefs.putString("key_clean_conversation_time", "");
        }
        com.blankj.utilcode.util.AppUtils.relaunchApp();
    }

    private static final void readFileList(final CrashLogActivity act) {
        File[] files;
        List<File> filesArr = null;
        String dir = DevCrashHandler.logDir(act).getPath();
        if (dir != null) {
            // listFiles returns null when the path is not a readable directory; that case leads to
            // an empty list below.
            files = new File(dir).listFiles();
            if (files != null) {
                filesArr = ArrayUtils.asList(Arrays.copyOf(files, files.length));
            }
            if (filesArr != null) {
                // Sorts the copied list in place by each file's last-modified time, through
                // SortComparator.
                Collections.sort(filesArr, new SortComparator<File>(File::lastModified, 1));
            }
            // Guarantees the activity always receives a list, even when the directory could not be
            // read.
            if (filesArr == null) {
                filesArr = new ArrayList<>();
            }
            final List<CrashLogActivity.CrashLogItem> items = new ArrayList<>();
            for (File it : filesArr) {
                String name = it.getName();
                items.add(new CrashLogActivity.CrashLogItem(it, name));
            }
            // Hands the items back by posting to the activity's listHandler, so they are applied
            // on that handler's thread.
            act.listHandler.post(new DispatchTask(act, items, 21));
        }
    }


}
