/*
 * Implements CameraSession.CaptureListener without adding any members or behavior.
 */
package app.task;

public final class NoOpCallback implements CameraSession.CaptureListener {
}
