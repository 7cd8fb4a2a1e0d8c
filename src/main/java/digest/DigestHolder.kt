package digest

import java.security.MessageDigest

/** A pooled message digest, reused for each cache key it hashes. */
class DigestHolder(val messageDigest: MessageDigest)
