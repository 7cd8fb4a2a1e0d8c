/*
 * Adds two helpers to okio's Buffer and a hex digit byte table, using okio internals (head,
 * Segment, the Options trie) that the file-level suppression makes reachable. readUtf8Line reads
 * one line ended by LF or CRLF, given the index of its '\n'. select matches the bytes at the head
 * of the buffer against an Options trie, following the buffer's circular segment list without
 * consuming any bytes. It returns the index of the matched option, -1 when nothing matches, or -2
 * when selectTruncated is set and the data ran out mid-match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.buffer

import okio.Buffer
import okio.Options
import okio.Segment

/**
 * newline must be the index of a '\n' byte. For "ab\r\nc" with newline 3, byte 2 is '\r', so "ab"
 * is read and both terminator bytes are skipped, leaving "c". With newline 0 the line is empty and
 * one byte is skipped.
 */
fun Buffer.readUtf8Line(newline: Long): String {
    return if (newline > 0 && this[newline - 1] == '\r'.code.toByte()) {
        readString(newline - 1L, Charsets.UTF_8).also {
            skip(2L)
        }
    } else {
        readString(newline, Charsets.UTF_8).also {
            skip(1L)
        }
    }
}

/**
 * Lowercase ASCII hex digits indexed by nibble value, so index 10 gives the byte for 'a'.
 */
@JvmField
val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

// Walks the trie of options against the bytes at the head of this buffer without consuming them.
fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
    val head = this.head
    if (head === null) {
        // An empty buffer has no head segment, so it matches nothing.
        return if (selectTruncated) -2 else -1
    }
    var offset = head.pos
    var limit = head.limit
    var data = head.data
    var s: Segment? = head
    var triePos = 0
    // The last option seen to end on the path walked so far, or -1 if none has; a later mismatch
    // returns this shorter match.
    var result = -1

    scan@ while (true) {
        val trie = options.trie
        val fileByte = trie[triePos]
        val choice = trie[triePos + 1]
        triePos += 2
        // A choice other than -1 means an option ends at this node.
        if (choice != -1) {
            result = choice
        }
        if (s === null) {
            break@scan
        }

        val nextStep: Int
        var nextOffset: Int
        if (fileByte < 0) {
            // A negative entry is a run of bytes that must all match in order.
            val externalTrieLimit = triePos + fileByte * -1
            while (true) {
                nextOffset = offset + 1
                val byte = data[offset].toInt() and 0xFF
                val nextTriePos = triePos + 1
                if (byte != trie[triePos]) return result
                val truncated = nextTriePos == externalTrieLimit
                // At the end of a segment, the scan moves to the next one. The list is circular,
                // so getting back to head means every byte has been read.
                if (nextOffset == limit) {
                    s = s!!.next!!
                    nextOffset = s.pos
                    limit = s.limit
                    data = s.data
                    if (s === head) {
                        // If the data ends inside a run before the run is finished, the scan stops
                        // and ends at the truncated return below.
                        if (!truncated) break@scan
                        s = null
                    }
                }
                if (truncated) {
                    nextStep = trie[nextTriePos]
                    break
                }
                offset = nextOffset
                triePos = nextTriePos
            }
        } else {
            // A positive entry is the number of sorted choices for the next byte.
            nextOffset = offset + 1
            val byte = data[offset].toInt() and 0xFF
            val limitIdx = triePos + fileByte
            while (true) {
                if (triePos == limitIdx) return result
                if (byte == trie[triePos]) {
                    // Each node stores its fileByte choice bytes followed by the same number of
                    // next-step entries, so a match at triePos reads its step fileByte slots
                    // later.
                    nextStep = trie[triePos + fileByte]
                    if (nextOffset == limit) {
                        s = s!!.next!!
                        nextOffset = s.pos
                        limit = s.limit
                        data = s.data
                        if (s === head) {
                            s = null
                        }
                    }
                    break
                }
                triePos++
            }
        }
        // A non-negative step is a selected option index. A negative step is the negated trie
        // position of the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        triePos = -nextStep
        offset = nextOffset
    }
    // This is reached only when the data ran out before a terminal step. With selectTruncated set,
    // -2 is reported instead of any shorter match.
    if (selectTruncated) return -2
    return result
}
