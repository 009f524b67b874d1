package coroutine;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs UI steps of a screen against its lifecycle: a step waits until the screen is in the
 * foreground and is dropped when the screen is destroyed first.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static Scope lifecycleScope(LifecycleOwner owner) {
        return new Scope(owner.getLifecycle());
    }

    /** The lifecycle one screen's steps run against. */
    public static final class Scope {
        private final Lifecycle lifecycle;

        Scope(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        /** Runs block now when the screen is resumed, else on its next resume; never after destroy. */
        public void onStop(Runnable block) {
            Lifecycle.State state = lifecycle.getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                return;
            }
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                block.run();
                return;
            }
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        lifecycle.removeObserver(this);
                        block.run();
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                    }
                }
            });
        }
    }
}
