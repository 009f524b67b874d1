package app.activity.tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The components of one owner, and the state the owner last reported, turned into Component calls:
 * pause, stop, restart, resume and destroy.
 */
public class ComponentRegistry {

    private static final int STATE_NONE = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_PARTIALLY_INVISIBLE = 2;
    private static final int STATE_TOTALLY_INVISIBLE = 3;
    private static final int STATE_DESTROYED = 4;

    private final List<Component> mComponents = new ArrayList<>();

    private int mState = STATE_NONE;

    /**
     * Adding the same component twice keeps one entry.
     */
    public synchronized void addComponent(Component component) {
        if (component != null && !mComponents.contains(component)) {
            mComponents.add(component);
        }
    }

    public void dispatchResume() {
        // Fragments and dialogs report no restart: coming back from a stop is told here instead.
        if (mState == STATE_TOTALLY_INVISIBLE) {
            dispatchRestart();
        }
        mState = STATE_VISIBLE;
        for (Component component : snapshot()) {
            component.onBecomesVisible();
        }
    }

    public void dispatchPause() {
        mState = STATE_PARTIALLY_INVISIBLE;
        for (Component component : snapshot()) {
            component.onBecomesPartiallyInvisible();
        }
    }

    public void dispatchStop() {
        mState = STATE_TOTALLY_INVISIBLE;
        for (Component component : snapshot()) {
            component.onBecomesTotallyInvisible();
        }
    }

    public void dispatchRestart() {
        if (mState != STATE_TOTALLY_INVISIBLE) {
            return;
        }
        mState = STATE_PARTIALLY_INVISIBLE;
        for (Component component : snapshot()) {
            component.onBecomesVisibleFromTotallyInvisible();
        }
    }

    /**
     * Tells every component once, then forgets them all.
     */
    public void dispatchDestroy() {
        List<Component> components;
        synchronized (this) {
            mState = STATE_DESTROYED;
            components = new ArrayList<>(mComponents);
            mComponents.clear();
        }
        for (Component component : components) {
            component.onDestroy();
        }
    }

    private synchronized List<Component> snapshot() {
        return new ArrayList<>(mComponents);
    }
}
