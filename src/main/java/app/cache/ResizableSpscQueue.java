/*
 * Unbounded queue built from a chain of equal-sized ring buffers. offer writes into the producer
 * buffer. When the slot after the write position is still occupied, offer allocates a fresh
 * buffer, links it from the old buffer's spare last slot and leaves HAS_NEXT behind so that poll
 * follows the link. Producer-side fields are touched only by offer and consumer-side fields only
 * by poll. The two sides meet through buffer slots and the two index counters, which are published
 * with lazySet after the slot is written or cleared. A null slot means "nothing here", so null
 * elements are rejected.
 */
package app.cache;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableSpscQueue implements SimpleQueue {
    /**
     * Upper bound on how far ahead offer probes for a free slot; it is read from a system property
     * and defaults to 4096.
     */
    public static final int MAX_LOOK_AHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    // Marks a slot whose element was moved into the next linked buffer.
    public static final Object HAS_NEXT = new Object();
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public AtomicReferenceArray producerBuffer;
    public final int producerMask;
    public final int lookAheadStep;
    public AtomicReferenceArray consumerBuffer;
    public final int consumerMask;
    public long producerLookAhead;

    public ResizableSpscQueue(int capacity) {
        // Rounds capacity up to a power of two of at least 8 so that masking works: for 10, max(8,
        // 10) - 1 = 9 has 28 leading zeros, and 1 << 4 gives 16.
        capacity = 1 << 32 - Integer.numberOfLeadingZeros(Math.max(8, capacity) - 1);
        AtomicReferenceArray buffer;
        // One slot beyond capacity holds the link to the next buffer; for capacity 16 the array
        // has 17 slots and the link lives at index 16, which poll reaches as mask + 1.
        this.producerBuffer = buffer = new AtomicReferenceArray(capacity + 1);
        this.producerMask = capacity - 1;
        // The probe distance is a quarter of capacity, so 16 gives 4, capped at
        // MAX_LOOK_AHEAD_STEP.
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOK_AHEAD_STEP);
        this.consumerBuffer = buffer;
        this.consumerMask = this.producerMask;
        // Offers below this index skip probing entirely; starting at capacity - 2 lets the fresh
        // buffer fill almost a full lap before the first check.
        this.producerLookAhead = capacity - 2;
        this.producerIndex.lazySet(0L);
    }

    @Override
    public final void clear() {
        // Loops until poll yields null and the indices agree, because poll's buffer-hop path can
        // return null without consuming anything.
        while (this.poll() != null || !this.isEmpty()) {
        }
    }

    @Override
    public final boolean offer(Object e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        } else {
            AtomicReferenceArray buffer = this.producerBuffer;
            AtomicLong index = this.producerIndex;
            long current = index.get();
            int mask = this.producerMask;
            int offset = (int)current & mask;
            // Fast path: slots are known free up to producerLookAhead, so the buffer is not read
            // at all.
            if (current < this.producerLookAhead) {
                buffer.lazySet(offset, e);
                index.lazySet(current + 1L);
                return true;
            } else {
                long ahead = (long)this.lookAheadStep + current;
                // If the slot lookAheadStep positions ahead is empty, the fast-path limit moves to
                // just below it. For example, at index 14 with step 4, slot 18 & 15 = 2 is probed
                // and the limit becomes 17.
                if (buffer.get((int)ahead & mask) == null) {
                    this.producerLookAhead = ahead - 1L;
                    buffer.lazySet(offset, e);
                    index.lazySet(current + 1L);
                    return true;
                } else {
                    ahead = current + 1L;
                    // Otherwise only the following slot is checked; the write happens only when
                    // that slot is also empty, so the ring never fills completely onto unread
                    // data.
                    if (buffer.get((int)ahead & mask) == null) {
                        buffer.lazySet(offset, e);
                        index.lazySet(ahead);
                    } else {
                        int length = buffer.length();
                        // The next slot is occupied, so a new buffer of the same length is linked
                        // in and the element goes at the same offset there. Only after that are
                        // the link and the HAS_NEXT marker stored and the index published, so a
                        // consumer that sees the marker finds the link and the element already
                        // written.
                        AtomicReferenceArray next = new AtomicReferenceArray(length);
                        this.producerBuffer = next;
                        // The new buffer is empty, so the fast path may run for nearly a full lap:
                        // current + mask - 1.
                        this.producerLookAhead = current + (long)this.producerMask - 1L;
                        next.lazySet(offset, e);
                        buffer.lazySet(buffer.length() - 1, next);
                        buffer.lazySet(offset, HAS_NEXT);
                        index.lazySet(ahead);
                    }
                    return true;
                }
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        AtomicLong produced = this.producerIndex;
        AtomicLong consumed = this.consumerIndex;
        // The queue is empty exactly when the two counters match.
        return produced.get() == consumed.get();
    }

    @Override
    public final Object poll() {
        AtomicReferenceArray buffer = this.consumerBuffer;
        AtomicLong index = this.consumerIndex;
        long current = index.get();
        int mask = this.consumerMask;
        int offset = (int)current & mask;
        Object element = buffer.get(offset);
        boolean jump;
        if (element == HAS_NEXT) {
            jump = true;
        } else {
            jump = false;
        }

        if (element != null && !jump) {
            // The slot is cleared before the index advances, so the producer's probes see it as
            // free.
            buffer.lazySet(offset, (Object)null);
            index.lazySet(current + 1L);
            return element;
        } else if (jump) {
            // On HAS_NEXT, poll switches to the buffer stored in the spare slot, drops the link,
            // and reads the same offset there, where offer put the element.
            int linkOffset = mask + 1;
            AtomicReferenceArray next = (AtomicReferenceArray)buffer.get(linkOffset);
            buffer.lazySet(linkOffset, (Object)null);
            this.consumerBuffer = next;
            Object moved = next.get(offset);
            // The index advances only when an element was found; otherwise null is returned and
            // nothing is consumed.
            if (moved != null) {
                next.lazySet(offset, (Object)null);
                index.lazySet(current + 1L);
            }

            return moved;
        } else {
            return null;
        }
    }
}
