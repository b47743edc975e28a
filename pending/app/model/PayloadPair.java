/*
 * Pairs metadata with its JSON payload in two public fields set once at construction.
 */
package app.model;

import org.json.JSONObject;

public final class PayloadPair {
    public final Metadata metadata;
    public final JSONObject payload;

    public PayloadPair(
            Metadata metadata,
            JSONObject payload) {
        this.metadata = metadata;
        this.payload = payload;
    }
}
