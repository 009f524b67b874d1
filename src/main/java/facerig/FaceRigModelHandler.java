package facerig;

/**
 * The model files the face rig runs with: its own model plus the face-detect and face-alignment
 * models.
 */
public class FaceRigModelHandler {
    public final String faceRigModel;
    public final String faceDetectModel;
    public final String faceAlignmentModel;

    public FaceRigModelHandler(String faceRigModel, String faceDetectModel, String faceAlignmentModel) {
        this.faceRigModel = faceRigModel;
        this.faceDetectModel = faceDetectModel;
        this.faceAlignmentModel = faceAlignmentModel;
    }
}
