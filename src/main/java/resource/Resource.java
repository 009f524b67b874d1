package resource;

/** A resource (text or image) that a task.callback.ResourceLoader loads. */
public interface Resource {
}
