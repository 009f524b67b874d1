/*
 * Handles a dialog choice for one image of an ImageViewer. Choice 0 with a non-empty URL at the
 * stored position requests the write-external-storage permission through an Rx pipeline, then
 * passes the result to a PermissionResultConsumer built with that URL and 2.
 */
package app.ui2;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import appengine.BackendFactory;

import com.obvovik.app.data.PermissionResultConsumer;

import permission.PermissionRequester;
import permission.PermissionTransformer;

import io.reactivex.Observable;

public final class StorageDialogClickListener implements DialogInterface.OnClickListener {
    public final ImageViewer owner;
    public final int position;

    public StorageDialogClickListener(ImageViewer owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ImageViewer viewer = this.owner;
        int pos = this.position;
        // Only the first item acts; any other choice just dismisses the dialog.
        if (which == 0) {
            String str = viewer.urls.get(pos);
            if (!TextUtils.isEmpty(str)) {
                FragmentActivity activity = BackendFactory.getInstance().getFragment();
                PermissionRequester requester = new PermissionRequester(activity);
                String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                Observable.just(PermissionRequester.TRIGGER).compose(new PermissionTransformer(requester, strArr)).subscribe(new PermissionResultConsumer(str, 2));
            }
        }
        // Runs for every choice, including when the URL is empty.
        dialog.dismiss();
    }
}
