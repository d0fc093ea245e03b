package app.face.contract;

/**
 * The screen that DalvaRenView reports its detection progress to (AliveDetectActivity).
 */
public interface FaceDataListener {
}
