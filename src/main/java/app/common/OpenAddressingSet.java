/*
 * Hash set of non-null objects that uses linear probing in a power-of-two table. add hashes an
 * object to a home slot and walks forward past occupied slots. It returns on finding an equal
 * element, stores the object in the first empty slot, and doubles the table once size reaches
 * three quarters of capacity. shiftBack removes the entry at a slot the caller has already found
 * and closes the gap, so later probes still find their elements.
 */
package app.common;

public final class OpenAddressingSet {
    public int mask;
    public int size;
    public Object[] table;
    public int threshold;

    public OpenAddressingSet() {
        // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16, giving mask 15 and threshold
        // (int)(16 * 0.75) = 12.
        int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
        this.mask = capacity - 1;
        this.threshold = (int) (capacity * 0.75f);
        this.table = new Object[capacity];
    }

    public final void add(Object obj) {
        Object[] table = this.table;
        int mask = this.mask;
        // Multiplying by the constant and folding the high 16 bits into the low ones spreads the
        // hash before masking. Rehashing and shiftBack repeat the same formula, and all three must
        // stay identical.
        int hashCode = obj.hashCode() * (-1640531527);
        int slot = (hashCode ^ (hashCode >>> 16)) & mask;
        Object existing = table[slot];
        probe:
        {
            if (existing != null) {
                if (existing.equals(obj)) {
                    return;
                }
                do {
                    // Masking wraps the probe from the last slot back to slot 0; the load limit
                    // keeps an empty slot in the table, so this loop ends.
                    slot = (slot + 1) & mask;
                    existing = table[slot];
                    if (existing == null) {
                        break probe;
                    }
                } while (!existing.equals(obj));
                return;
            }
        }
        table[slot] = obj;
        int newSize = this.size + 1;
        this.size = newSize;
        // Example: the 12th distinct element in a 16-slot table grows it to 32 slots, with mask 31
        // and threshold 24.
        if (newSize >= this.threshold) {
            Object[] oldTable = this.table;
            int length = oldTable.length;
            int newCapacity = length << 1;
            int newMask = newCapacity - 1;
            Object[] newTable = new Object[newCapacity];
            // The old table is scanned downward from its end, skipping empty slots; remaining
            // counts the entries still to move, so the scan stops after the last one.
            int remaining = this.size;
            while (true) {
                int next = remaining - 1;
                if (remaining == 0) {
                    break;
                }
                do {
                    length--;
                } while (oldTable[length] == null);
                int rehash = oldTable[length].hashCode() * (-1640531527);
                int target = (rehash ^ (rehash >>> 16)) & newMask;
                // No equality check is needed while rehashing because the old table held no
                // duplicates; an occupied target simply probes onward.
                if (newTable[target] != null) {
                    do {
                        target = (target + 1) & newMask;
                    } while (newTable[target] != null);
                }
                newTable[target] = oldTable[length];
                remaining = next;
            }
            this.mask = newMask;
            this.threshold = (int) (newCapacity * 0.75f);
            this.table = newTable;
        }
    }

    public final void shiftBack(int slot, int mask, Object[] table) {
        this.size--;
        while (true) {
            // Each step looks at the next slot in the probe run; an empty slot ends the run, and
            // the current gap is cleared.
            int next = slot + 1;
            while (true) {
                next &= mask;
                Object entry = table[next];
                if (entry == null) {
                    table[slot] = null;
                    return;
                }
                int hashCode = entry.hashCode() * (-1640531527);
                int home = mask & (hashCode ^ (hashCode >>> 16));
                // An entry may move back into the gap only if its home slot is not cyclically
                // within (slot, next]; otherwise it would sit before its home, where lookups
                // cannot reach it. With mask 15, gap 14 and next 1 (wrapped), an entry whose home
                // is 14 moves, but one whose home is 15 stays.
                if (slot <= next ? slot >= home || home > next : slot >= home && home > next) {
                    table[slot] = entry;
                    slot = next;
                    break;
                }
                next++;
            }
        }
    }
}
