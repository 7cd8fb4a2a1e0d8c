/*
 * Holds a table of hex digit characters, a hex digit parser, and a search that finds which segment
 * of a SegmentedByteString contains a given byte index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.buffer

import okio.SegmentedByteString

@JvmField
val HEX_DIGIT_CHARS = charArrayOf(
    '0',
    '1',
    '2',
    '3',
    '4',
    '5',
    '6',
    '7',
    '8',
    '9',
    'a',
    'b',
    'c',
    'd',
    'e',
    'f'
)

/**
 * Accepts either letter case, so 'B' and 'b' both give 11. Any other character throws
 * IllegalArgumentException.
 */
fun hexDigitToInt(char: Char): Int = when (char) {
    in '0'..'9' -> char.code - '0'.code
    in 'a'..'f' -> char.code - 'a'.code + 10
    in 'A'..'F' -> char.code - 'A'.code + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $char")
}

/**
 * The search runs over okio's directory, whose first segments.size entries are cumulative segment
 * end offsets. With keys [3, 7], byteIndex 2 looks for 3 and returns 0 on the exact hit. byteIndex
 * 3 looks for 4, misses, and returns from, which is 1.
 */
fun SegmentedByteString.segmentIndexFor(byteIndex: Int): Int {
    val value = byteIndex + 1
    // Binary search over the first segments.size entries of the directory.
    val keys = directory
    var from = 0
    var index = segments.size - 1
    while (from <= index) {
        val mid = (from + index).ushr(1)
        val midVal = keys[mid]
        when {
            midVal < value -> from = mid + 1
            midVal > value -> index = mid - 1
            else -> return mid
        }
    }
    val targetIndex = -(from + 1)
    // from is never negative, so targetIndex is always negative and inv() gives back from.
    return if (targetIndex >= 0) targetIndex else targetIndex.inv()
}
