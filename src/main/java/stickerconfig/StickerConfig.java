package stickerconfig;

/**
 * Settings of a sticker module.
 */
public class StickerConfig {
}
