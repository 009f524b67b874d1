package playerconfig;

/** Options of a feed video player, made with the moment grid's player; it sets none of its own. */
public final class PlayerConfig {
}
