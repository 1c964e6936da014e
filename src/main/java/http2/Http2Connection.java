/*
 * Writes HTTP/2 PING frames to the wrapped stream; sendFrame is synchronized so concurrent frames
 * never interleave, and failConnection closes the stream and ignores any close error.
 */
package http2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Http2Connection {
    public final Writer writer;

    public Http2Connection(OutputStream out) {
        this.writer = new Writer(out);
    }

    public void failConnection(IOException e) {
        try {
            writer.out.close();
        } catch (IOException ignored) {
        }
    }

    public static final class Writer {
        private static final int TYPE_PING = 6;
        private static final int FLAG_ACK = 1;

        private final DataOutputStream out;

        Writer(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        public synchronized void sendFrame(int payload1, int payload2, boolean ack) throws IOException {
            // 8 << 8 | 6 is 0x00000806, written big-endian as a 3-byte length of 8 and then type
            // byte 6; after it come the flags byte, a 4-byte stream id of 0 and two ints forming
            // the 8-byte payload.
            out.writeInt(8 << 8 | TYPE_PING);
            out.writeByte(ack ? FLAG_ACK : 0);
            out.writeInt(0);
            out.writeInt(payload1);
            out.writeInt(payload2);
            out.flush();
        }
    }
}
