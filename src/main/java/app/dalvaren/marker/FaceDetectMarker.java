/*
 * Declares an empty interface that carries no methods or constants.
 */
package app.dalvaren.marker;

public interface FaceDetectMarker {
}
