/*
 * A BaseStatus code and message extended with width, height and timestamp, all set once at
 * construction.
 */
package app.wiring.graph;

public final class StatusResult extends BaseStatus {
    public final int width;
    public final int height;
    public final long timestamp;

    public StatusResult(int code, String message, int width, int height, long timestamp) {
        super(code, message);
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }
}
