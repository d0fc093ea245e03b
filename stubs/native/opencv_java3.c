/*
 * Stand-in for OpenCV's native library "opencv_java3" that app.face.detect.FaceDetector loads
 * (OpenCV ships it only for Android). The OpenCV classes the app calls are the pure-Java stand-ins
 * in stubs/libs/org/opencv, so this library holds nothing: loading it is all the app asks of it.
 */
typedef int opencv_java3_stand_in;
