/*
 * Keeps written bytes in memory in a list of chunks rather than one growing array, so adding space
 * never copies earlier data. count is the total number of bytes written, current is the chunk
 * being filled and baseOffset is the stream position of its first byte. toByteArray joins the
 * chunks into a single array. The single-byte write, the array write and toByteArray all lock on
 * the stream.
 */
package util.bytes;

import java.io.OutputStream;

public final class ByteChunkStream extends OutputStream {

	public int index, count;

	public int baseOffset;

	public byte[] current;

	public final java.util.ArrayList buffers = new java.util.ArrayList<>();

	public final static byte[] EMPTY = new byte[0];

	public ByteChunkStream() {
		ensureCapacity(1024);
	}

	/**
	 * Each appended chunk is at least twice the size of the current one. For example, once the
	 * first 1024-byte chunk is full, writing byte 1025 adds a 2048-byte chunk that starts at
	 * offset 1024.
	 */
	public final void ensureCapacity(int minCapacity) {
		int index = this.index;

		java.util.ArrayList buffers = this.buffers;

		// Reuse the next already allocated chunk if there is one, otherwise append a larger chunk
		if(index < (buffers.size() - 1)) {
			baseOffset += current.length;
			current = (byte[])buffers.get(++this.index);
		}

		else {
			byte[] current = this.current;
			int baseOffset = (current == null) ? 0 : this.baseOffset + this.current.length;
			if(current != null) minCapacity = Math.max(current.length << 1, minCapacity - this.baseOffset);
			this.baseOffset = baseOffset;
			this.index++;
			buffers.add(this.current = new byte[minCapacity]);
		}
	}

	/**
	 * Copies from each chunk no more than the bytes still remaining. For example, 1500 bytes over
	 * chunks of 1024 and 2048 copies 1024 and then 476. A count of zero returns the shared EMPTY
	 * array.
	 */
	public final synchronized byte[] toByteArray() {
		int count = this.count;
		if(count == 0) return EMPTY;
		byte[] ret = new byte[count];
		int framesCount = 0;

		for(int k = 0;k < buffers.size();k++) {
			byte[] frame = (byte[])buffers.get(k);
			count = Math.min(frame.length, count);
			System.arraycopy(frame, 0, ret, framesCount, count);
			framesCount += count;
			count = this.count - framesCount;
			if(count == 0) break;
		}
		return ret;
	}

	/**
	 * Closing does nothing, so writes and toByteArray still work afterwards.
	 */
	@Override
	public final void close() {}

	@Override
	public final String toString() {
		// Decodes with the platform default charset.
		return new String(toByteArray());
	}

	@Override
	public final synchronized void write(int b) {
		int offset = count - baseOffset;
		if(offset == current.length) {
			ensureCapacity(count + 1);
			offset = 0;
		}
		current[offset] = (byte)b;
		count++;
	}

	@Override
	public final void write(byte[] b, int off, int len) {
		// The off + len < 0 check catches int overflow when the two are added.
		if((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0)) throw new IndexOutOfBoundsException();
		if(len == 0) return;

		synchronized(this) {
			int newCount = count + len;
			int remaining = len;
			int inOff = off;
			int offset = count - baseOffset;

			while(remaining > 0) {
				int part = Math.min(remaining, current.length - offset);
				System.arraycopy(b, inOff, current, offset, part);
				inOff += part;
				remaining -= part;
				if(remaining > 0) {
					// Requesting the whole new count sizes the next chunk for the rest. For
					// example, with count 1000, writing 3000 bytes fills the last 24 slots and
					// then adds a 4000-byte chunk for the other 2976.
					ensureCapacity(newCount);
					offset = 0;
				}
			}
			count = newCount;
		}
	}
}
