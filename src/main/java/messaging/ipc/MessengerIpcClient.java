package messaging.ipc;

import tasks.PendingTask;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.Pdf417Codeword;

import bounds.BoundingBox;

import com.google.zxing.ResultPoint;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.material.color.ColorTableResource;
import com.google.android.material.color.ColorTablePackageChunk;
import com.google.android.material.color.ColorTablePackageInfo;
import com.google.android.material.color.ColorTableChunkHeader;
import com.google.android.material.color.ColorTableStringPool;
import com.google.android.material.color.ColorTableTypeChunk;
import com.google.android.material.color.ColorTableBytes;

import decode.CodewordColumn;
import decoderow.RowIndicatorColumn;
import palette.ColorEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Merges several behaviours behind shared generic fields. The value of kind (0 to 4) decides what
 * context, executor, pending and sequence hold, and each method casts those fields to match that
 * kind.
 */
public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public Object context;

    /**
     * Kind 1 sets only kind, and every other field keeps its default value.
     */
    public MessengerIpcClient() {
        this.kind = 1;
    }

    /**
     * Kind 0 is the IPC client. It keeps the application context, not the given one, so the
     * long-lived singleton does not hold on to an Activity. Request ids start at 1.
     */
    public MessengerIpcClient(Context context, ScheduledExecutorService _scheduler) {
        this.kind = 0;
        this.pending = new EmployeeSearchViewModel(this);
        this.sequence = 1;
        this.executor = _scheduler;
        this.context = context.getApplicationContext();
    }

    /**
     * Creates the process-wide instance on the first call. Later calls ignore their context
     * argument. Work runs on one named thread, and the executor is wrapped so callers cannot
     * reconfigure it.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public Object executor;
    public Object pending;

    public int sequence;

    // Selects which of the merged behaviours an instance uses; set by the constructor.
    public final int kind;

    /**
     * Returns the current id and then advances it. The method is synchronized, so concurrent
     * callers get distinct ids until the int wraps past Integer.MAX_VALUE.
     */
    public final synchronized int nextId() {
        return this.sequence++;
    }

    public final synchronized PendingTask sendRequest(ActivityClickListener4 activityClickListener4) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            int length = String.valueOf(activityClickListener4).length();
            new StringBuilder().ensureCapacity(length + 9);
        }
        // If the current queue refuses the request, a new queue replaces it and takes the request.
        // The old queue is no longer referenced from here.
        if (!((EmployeeSearchViewModel) this.pending).enqueue(activityClickListener4)) {
            EmployeeSearchViewModel viewModel = new EmployeeSearchViewModel(this);
            this.pending = viewModel;
            viewModel.enqueue(activityClickListener4);
        }
        // The caller's task completes through the request's own completion source.
        return activityClickListener4.completion.task;
    }

    /**
     * Kind 2 builds one ColorTablePackageChunk per map entry. The sort reorders each value list of the caller's map
     * in place. sequence holds the entry count, which writeTo emits.
     */
    public MessengerIpcClient(HashMap map) {
        this.kind = 2;
        this.pending = new ArrayList();
        int size = map.size();
        this.sequence = size;
        String[] strings = new String[0];
        this.executor = new ColorTableStringPool(false, strings);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            List list = (List) entry.getValue();
            Collections.sort(list, ColorTableBytes.BY_ENTRY_ID);
            ((List) this.pending).add(new ColorTablePackageChunk((ColorTablePackageInfo) entry.getKey(), list));
        }
        // Must run after every chunk is built. For example, an executor chunkSize of 40 and chunks of 100
        // and 60 give 40 + 12 + 160 = 212.
        int i = 0;
        for (ColorTablePackageChunk chunk : (List<ColorTablePackageChunk>) this.pending) {
            i += chunk.getChunkSize();
        }
        this.context = new ColorTableChunkHeader((short) 2, (short) 12, ((ColorTableStringPool) this.executor).chunkSize + 12 + i);
    }

    /**
     * Kind 3 requires a non-empty list whose last item has the largest entryId, because that entryId + 1 sizes
     * the slot array. An empty list throws IndexOutOfBoundsException. For example, a last entryId of 4
     * gives 5 slots and a size of 5 * 4 + 16 = 36.
     */
    public MessengerIpcClient(List list) {
        this.kind = 3;
        int i = ((ColorTableResource) list.get(list.size() - 1)).entryId + 1;
        this.sequence = i;
        HashSet hashSet = new HashSet();
        for (ColorTableResource item : (List<ColorTableResource>) list) {
            hashSet.add(Short.valueOf(item.entryId));
        }
        this.executor = new int[this.sequence];
        // Slots whose index matches some item's entryId get the flag value, and all other slots stay 0.
        for (short s = 0; s < this.sequence; s = (short) (s + 1)) {
            if (hashSet.contains(Short.valueOf(s))) {
                ((int[]) this.executor)[s] = 1073741824;
            }
        }
        this.context = new ColorTableChunkHeader((short) 514, (short) 16, this.sequence * 4 + 16);
        this.pending = new ColorTableTypeChunk(list, hashSet, this.sequence);
    }

    /**
     * Kind 2 writes the header, count, executor and then each chunk. Every other kind takes the
     * kind-3 layout, so it needs an int[] executor and a ColorTableTypeChunk pending.
     */
    public final void writeTo(ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        switch (this.kind) {
            case 2:
                ((ColorTableChunkHeader) this.context).writeTo(byteArrayOutputStream);
                byteArrayOutputStream.write(ColorTableBytes.intBytes(this.sequence));
                ((ColorTableStringPool) this.executor).writeTo(byteArrayOutputStream);
                for (ColorTablePackageChunk chunk : (List<ColorTablePackageChunk>) this.pending) {
                    chunk.header.writeTo(byteArrayOutputStream);
                    ColorTablePackageInfo info = chunk.packageInfo;
                    byteArrayOutputStream.write(ColorTableBytes.intBytes(info.id));
                    char[] charArray = info.name.toCharArray();
                    // The name field is always 128 chars. Longer names are cut off and shorter
                    // ones are padded with zero chars.
                    for (int i = 0; i < 128; i++) {
                        if (i < charArray.length) {
                            byteArrayOutputStream.write(ColorTableBytes.charBytes(charArray[i]));
                        } else {
                            byteArrayOutputStream.write(ColorTableBytes.charBytes((char) 0));
                        }
                    }
                    byteArrayOutputStream.write(ColorTableBytes.intBytes(288));
                    byteArrayOutputStream.write(ColorTableBytes.intBytes(0));
                    ColorTableStringPool pool = chunk.typeStrings;
                    // This word depends on pool.chunkSize, so pool must be complete before writeTo runs.
                    byteArrayOutputStream.write(ColorTableBytes.intBytes(pool.chunkSize + 288));
                    byteArrayOutputStream.write(ColorTableBytes.intBytes(0));
                    byteArrayOutputStream.write(ColorTableBytes.intBytes(0));
                    pool.writeTo(byteArrayOutputStream);
                    chunk.keyStrings.writeTo(byteArrayOutputStream);
                    chunk.typeSpec.writeTo(byteArrayOutputStream);
                }
                return;
            default:
                ((ColorTableChunkHeader) this.context).writeTo(byteArrayOutputStream);
                byteArrayOutputStream.write(new byte[]{ColorTableBytes.typeId, 0, 0, 0});
                byteArrayOutputStream.write(ColorTableBytes.intBytes(this.sequence));
                for (int i2 : (int[]) this.executor) {
                    byteArrayOutputStream.write(ColorTableBytes.intBytes(i2));
                }
                ColorTableTypeChunk spec = (ColorTableTypeChunk) this.pending;
                spec.header.writeTo(byteArrayOutputStream);
                byteArrayOutputStream.write(new byte[]{ColorTableBytes.typeId, 0, 0, 0});
                byteArrayOutputStream.write(ColorTableBytes.intBytes(spec.entryCount));
                int[] values = spec.entryOffsets;
                // Each value adds 4 bytes to the fixed 84. For example, 3 values give 96.
                byteArrayOutputStream.write(ColorTableBytes.intBytes((values.length * 4) + 84));
                byteArrayOutputStream.write(spec.config);
                for (int i3 : values) {
                    byteArrayOutputStream.write(ColorTableBytes.intBytes(i3));
                }
                // Every entry uses the same fixed layout: two shorts, keyIndex, a short, two fixed
                // bytes, then value.
                for (ColorEntry entry : spec.entries) {
                    byteArrayOutputStream.write(ColorTableBytes.shortBytes((short) 8));
                    byteArrayOutputStream.write(ColorTableBytes.shortBytes((short) 2));
                    byteArrayOutputStream.write(ColorTableBytes.intBytes(entry.keyIndex));
                    byteArrayOutputStream.write(ColorTableBytes.shortBytes((short) 8));
                    byteArrayOutputStream.write(new byte[]{0, 28});
                    byteArrayOutputStream.write(ColorTableBytes.intBytes(entry.value));
                }
                return;
        }
    }

    /**
     * Kind 4 has metadata.columnCount + 2 column slots. toString reads slot 0 first and falls back to slot b
     * + 1.
     */
    public MessengerIpcClient(Pdf417Codeword metadata, BoundingBox table) {
        this.kind = 4;
        this.context = metadata;
        int b = metadata.columnCount;
        this.sequence = b;
        this.pending = table;
        this.executor = new CodewordColumn[b + 2];
    }

    @Override
    public final String toString() {
        // Kind 4 prints one line per codeword row and one cell per column slot, showing rowNumberOrRowCount|valueOrLowerRowCount or
        // blanks for an absent column or codeword. If both slot 0 and slot b + 1 are null, a
        // NullPointerException is thrown. Other kinds use Object.toString.
        switch (this.kind) {
            case 4: {
                CodewordColumn[] columns = (CodewordColumn[]) this.executor;
                CodewordColumn column = columns[0];
                if (column == null) {
                    column = columns[this.sequence + 1];
                }
                try (Formatter formatter = new Formatter()) {
                    for (int i = 0; i < ((Pdf417Codeword[]) column.codewords).length; i++) {
                        formatter.format("CW %3d:", Integer.valueOf(i));
                        for (int i2 = 0; i2 < this.sequence + 2; i2++) {
                            if (((CodewordColumn[]) this.executor)[i2] == null) {
                                formatter.format("    |   ", new Object[0]);
                            } else {
                                Pdf417Codeword codeword = ((Pdf417Codeword[]) ((CodewordColumn[]) this.executor)[i2].codewords)[i];
                                if (codeword == null) {
                                    formatter.format("    |   ", new Object[0]);
                                } else {
                                    formatter.format(" %3d|%3d", Integer.valueOf(codeword.rowNumberOrRowCount), Integer.valueOf(codeword.valueOrLowerRowCount));
                                }
                            }
                        }
                        formatter.format("%n", new Object[0]);
                    }
                    return formatter.toString();
                }
            }
            default:
                return super.toString();
        }
    }

    /**
     * A null column changes nothing. First setRowNumberAsRowIndicator() runs on every codeword, then the invalid ones are
     * removed. The scan then covers the rows between the top and bottom corners on the column's
     * side: left when isLeft, otherwise right.
     */
    public final void pruneSlots(CodewordColumn coilWrapper) {
        if (coilWrapper != null) {
            RowIndicatorColumn repeatedAdapter = (RowIndicatorColumn) coilWrapper;
            Pdf417Codeword metadata = (Pdf417Codeword) this.context;
            Pdf417Codeword[] codewords = (Pdf417Codeword[]) repeatedAdapter.codewords;

            for (Pdf417Codeword element : codewords) {
                if (element != null) {
                    element.setRowNumberAsRowIndicator();
                }
            }

            repeatedAdapter.removeInvalidCodewords(codewords, metadata);
            BoundingBox transform = (BoundingBox) repeatedAdapter.boundingBox;
            boolean isRtl = repeatedAdapter.isLeft;
            ResultPoint first = isRtl ? (ResultPoint) transform.topLeft : (ResultPoint) transform.topRight;
            ResultPoint second = isRtl ? (ResultPoint) transform.bottomLeft : (ResultPoint) transform.bottomRight;
            int start = repeatedAdapter.rowToCodewordIndex((int) first.getY());
            int end = repeatedAdapter.rowToCodewordIndex((int) second.getY());

            int lastY = -1;
            int cwWidth = 1;
            int count = 0;

            // lastY is the last accepted rowNumberOrRowCount, and cwWidth is the longest run of equal rowNumberOrRowCount values
            // seen. A dropped codeword leaves lastY and count unchanged.
            for (int i = start; i < end; i++) {
                Pdf417Codeword element = codewords[i];
                if (element != null) {
                    int diff = element.rowNumberOrRowCount - lastY;

                    if (diff == 0) {
                        count++;
                    } else {
                        if (diff == 1) {
                            cwWidth = Math.max(cwWidth, count);
                        } else if (diff < 0 || element.rowNumberOrRowCount >= metadata.rowNumberOrRowCount || diff > i) {
                            codewords[i] = null;
                            continue;
                        } else {

                            // For runs longer than 2, the gap grows with run length. For example,
                            // lastY 3, rowNumberOrRowCount 5 and cwWidth 4 give a gap of 4, so at i = 10 the
                            // codeword survives only if slots 6 to 9 are all null.
                            if (cwWidth > 2) {
                                diff *= cwWidth - 2;
                            }

                            boolean flag = diff >= i;
                            for (int j = 1; j <= diff && !flag; j++) {
                                flag = codewords[i - j] != null;
                            }

                            if (flag) {
                                codewords[i] = null;
                                continue;
                            }
                        }
                        lastY = element.rowNumberOrRowCount;
                        count = 1;
                    }
                }
            }
        }
    }

}
