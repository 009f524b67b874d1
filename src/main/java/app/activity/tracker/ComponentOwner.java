package app.activity.tracker;

/**
 * A screen (activity, fragment, dialog) that holds components and forwards its lifecycle to them.
 */
public interface ComponentOwner {

    void addComponent(Component component);
}
