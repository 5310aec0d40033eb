// Stand-in for the Play services text recognizer reading the camera's frames: the camera and the recognizer are a device and an outside service, so it hands over the text of the setting ocr.text (the text the camera "sees").
package com.google.android.gms.vision.text;

public final class TextRecognizer {
    /** The text recognized in the current frame (system property {@code ocr.text}), or null when there is none. */
    public String detect() {
        return System.getProperty("ocr.text");
    }
}
