/*
 * Runs one action per execution, chosen by kind: it either invokes a stored callback or writes a
 * frame on an HTTP/2 connection. Both branches return -1L.
 */
package taskrunner;

import http2.Http2Connection;
import kotlin.jvm.functions.Function0;

import java.io.IOException;

public final class ActionTask extends Task {
    public final int kind;
    public final Object target;

    public ActionTask(int kind, Object target, String name) {
        super(name, true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final long runOnce() {
        // kind 0 runs a callback; any other kind writes a frame on the connection
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return -1L;
            default:
                Http2Connection connection = (Http2Connection) target;
                // Throws NullPointerException here if target is null.
                connection.getClass();
                try {
                    connection.writer.sendFrame(2, 0, false);
                } catch (IOException e) {
                    // Write failures go to the connection instead of escaping runOnce.
                    connection.failConnection(e);
                }
                return -1L;
        }
    }
}
