package app.certs

import okhttp3.internal.tls.TrustRootIndex
import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import javax.security.auth.x500.X500Principal

class CaCertIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    // CA certificates keyed by their subject, which is what an issued certificate names as its issuer.
    val certsByIssuer: LinkedHashMap<X500Principal, MutableSet<X509Certificate>> = caCerts
        .groupBy { it.subjectX500Principal }
        .mapValuesTo(LinkedHashMap()) { it.value.toMutableSet() }

    // Returns the first CA certificate whose public key verifies the given certificate's signature.
    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        val issuerSubject = certificate.issuerX500Principal
        return certsByIssuer
            .get(issuerSubject)
            ?.firstOrNull {
                try {
                    certificate.verify(it.publicKey)
                    true
                } catch (e: Exception) {
                    false
                }
            }
    }

    /**
     * Two indexes are equal when they hold the same certificates grouped under the same subjects.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || (other is CaCertIndex && other.certsByIssuer == certsByIssuer)
    }

    override fun hashCode(): Int = certsByIssuer.hashCode()
}
