package chatui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that shows the loaded drawable as the view's background (e.g. a custom chat
 * bubble); a failed load shows the error drawable, if there is one.
 */
public final class ViewBackgroundTarget extends CustomViewTarget<View, Drawable> {

    public ViewBackgroundTarget(@NonNull View view) {
        super(view);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setBackground(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (errorDrawable != null) {
            view.setBackground(errorDrawable);
        }
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        view.setBackground(placeholder);
    }
}
