package ja.burhanrashid52.photoeditor;

/** Text attributes; callers switch on the ordinal, so the order is fixed. */
public enum TextStyle {
    SIZE,
    COLOR,
    GRAVITY,
    FONT_FAMILY,
    BACKGROUND,
    TEXT_APPEARANCE,
    TEXT_STYLE,
    TEXT_FLAG,
    SHADOW,
    BORDER
}
