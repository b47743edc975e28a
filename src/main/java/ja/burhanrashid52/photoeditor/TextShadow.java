package ja.burhanrashid52.photoeditor;

/** Value type of the SHADOW text style. */
public class TextShadow {
}
