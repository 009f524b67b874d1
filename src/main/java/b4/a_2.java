package b4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding whose root view is read through b(); getRoot() hands on to it, so the
 * binding serves wherever a ViewBinding is taken.
 */
public interface a_2 extends ViewBinding {
    @NonNull
    View b();

    @NonNull
    @Override
    default View getRoot() {
        return b();
    }
}
