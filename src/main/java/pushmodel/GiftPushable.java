package pushmodel;

/**
 * A gift push queued for the room's floating push bar.
 */
public interface GiftPushable extends pushdata.GiftPushable {
}
