/*
 * Names which text attribute a style change applies to.
 */
package ja.burhanrashid52.photoeditor;

/** Text attributes that can be set on a text sticker. */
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
