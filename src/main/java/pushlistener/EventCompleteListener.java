package pushlistener;

/**
 * Marks the object that a server push event reports its completion to.
 */
public interface EventCompleteListener {
}
