/*
 * A fluent holder for brush settings whose setters return this so they can be chained; it accepts
 * any value with no range check and defaults to a black brush 25 pixels wide.
 */
package ja.burhanrashid52.photoeditor.shape;

import android.graphics.Color;

/** Brush settings: type, stroke width in pixels and colour; handed to PhotoEditor.setShape. */
public class ShapeBuilder {
    private ShapeType shapeType = ShapeType.BRUSH;
    private float shapeSize = 25f;
    private int shapeColor = Color.BLACK;

    public ShapeBuilder withShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public ShapeBuilder withShapeSize(float shapeSize) {
        this.shapeSize = shapeSize;
        return this;
    }

    public ShapeBuilder withShapeColor(int shapeColor) {
        this.shapeColor = shapeColor;
        return this;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public float getShapeSize() {
        return shapeSize;
    }

    public int getShapeColor() {
        return shapeColor;
    }
}
