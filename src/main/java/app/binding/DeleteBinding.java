package app.binding;

import android.view.View;

/** Binding of a typed delete confirmation: the button that the typed confirmation enables. */
public final class DeleteBinding {

    public final View confirmButton;

    public DeleteBinding(View confirmButton) {
        this.confirmButton = confirmButton;
    }
}
