package app.media

import org.junit.Assert.assertEquals
import org.junit.Test

class PublicSuffixSearchTest {
    // Sorted by unsigned bytes, one rule a line: the multi-byte UTF-8 rule sorts after every ASCII one.
    private val rules = "ac.uk\nco.uk\ncom\nhk\njp\nuk\n公司.hk\n".toByteArray()

    /**
     * from is the index of the first host label to match, and the labels from there on must equal
     * the whole rule.
     */
    private fun find(host: String, from: Int = 0): String? =
        MediaHelper.findMatchingRule(rules, host.split('.').map { it.toByteArray() }.toTypedArray(), from)

    @Test
    fun findsTheRuleEqualToTheLabelsFromTheGivenOne() {
        assertEquals("co.uk", find("www.co.uk", 1))
        assertEquals("uk", find("www.co.uk", 2))
        assertEquals("com", find("shop.com", 1))
        assertEquals("ac.uk", find("ac.uk")) // first line
        assertEquals("公司.hk", find("公司.hk")) // last line, found only with an unsigned compare
        assertEquals("hk", find("x.hk", 1))
        // A prefix of a rule, a rule with a longer label, a longer host and an absent one match nothing.
        listOf("co", "comm", "a.co.uk", "org").forEach { assertEquals(it, null, find(it)) }
    }
}
