package app.ads

/**
 * Log adapter that never logs.
 */
class ErrorSuppressor(val delegate: f.l.a.b, sink: f.l.a.b) : f.l.a.a(sink) {
    override fun b(priority: Int, t: String?): Boolean {
        return false
    }
}
