package events;

/**
 * An event handed from a relay to its receivers.
 */
public class Event {
}
