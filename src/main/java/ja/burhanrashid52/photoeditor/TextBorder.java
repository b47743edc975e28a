package ja.burhanrashid52.photoeditor;

/** Value type of the BORDER text style. */
public class TextBorder {
}
