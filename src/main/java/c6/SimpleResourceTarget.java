package c6;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target that hands the loaded resource on alone, without the transition. */
public abstract class SimpleResourceTarget<T> extends CustomTarget<T> {
    public abstract void onResourceReady(T resource);

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
