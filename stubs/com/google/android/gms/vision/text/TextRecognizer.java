// Stand-in for the Play services text recognizer reading the camera's frames: the camera and the recognizer are a device and an outside service, so it hands over the text last given to it.
package com.google.android.gms.vision.text;

public final class TextRecognizer {
    private static volatile String recognizedText;

    /** What the camera would show the recognizer next. */
    public static void setRecognizedText(String text) {
        recognizedText = text;
    }

    /** The text recognized in the current frame, or null when there is none. */
    public String detect() {
        return recognizedText;
    }
}
