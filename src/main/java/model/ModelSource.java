package model;

/**
 * A beauty-engine processor that takes downloaded model files (the face and body processors).
 */
public interface ModelSource {
}
