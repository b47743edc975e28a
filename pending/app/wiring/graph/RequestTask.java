/*
 * A BaseTask with a Void result, built from a RequestService and a TaskHandle.
 */
package app.wiring.graph;

import app.wiring.task.TaskHandle;

public final class RequestTask extends BaseTask<Void> {

    public RequestTask(RequestService service, TaskHandle request) {
        super(service, request);
    }
}
