package app.buffer;

import app.codec.TableCodec;

import java.nio.ByteBuffer;

public abstract class BufferTable {

    public final TableCodec shared;
    public ByteBuffer buffer;
    public int offset;
    public int length;
    public int pos;

    public BufferTable() {
        // Lazily create the shared instance on first use
        if (TableCodec.instance == null) {
            TableCodec.instance = new TableCodec();
        }
        this.shared = TableCodec.instance;
    }

    // Returns the short stored at the given offset, or 0 when the offset lies past the known length
    public final int readShort(int offset) {
        // The argument is relative to this.offset: with this.offset 100, readShort(4) reads bytes
        // 104 and 105 as a signed short.
        return offset < length ? buffer.getShort(this.offset + offset) : 0;
    }
}
