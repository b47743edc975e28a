/*
 * Lists the stroke kinds; BRUSH is the only one.
 */
package ja.burhanrashid52.photoeditor.shape;

/** The kind of stroke the drawing view draws; the editor draws free-hand brush strokes. */
public enum ShapeType {
    BRUSH
}
