/*
 * Tests that CaCertIndex picks, among CA certificates that share an issuer name, the one whose key
 * verifies the certificate's signature. Each test certificate is a version-1 X.509 certificate
 * built by Bouncy Castle's generator, with the subject key and the signing key set separately, so
 * each case controls the issuer name and the signer on their own.
 */
package app.certs

import org.bouncycastle.x509.X509V1CertificateGenerator
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.cert.X509Certificate
import java.util.Date
import javax.security.auth.x500.X500Principal

class CaCertIndexTest {
    /**
     * Each call makes a fresh 256-bit EC key pair, so keys from separate calls never verify each
     * other's signatures.
     */
    private fun keys(): KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()

    /**
     * X509V1CertificateGenerator is deprecated, and the suppression keeps this helper free of
     * warnings.
     */
    @Suppress("DEPRECATION")
    private fun cert(subject: String, issuer: String, key: KeyPair, signer: KeyPair): X509Certificate =
        X509V1CertificateGenerator().run {
            setSerialNumber(BigInteger.valueOf(System.nanoTime()))
            setSubjectDN(X500Principal("CN=$subject"))
            setIssuerDN(X500Principal("CN=$issuer"))
            setNotBefore(Date(0))
            setNotAfter(Date(4_000_000_000_000))
            // Passing the same pair as key and signer makes a self-signed CA, while a different
            // signer makes a certificate issued by that key.
            setPublicKey(key.public)
            setSignatureAlgorithm("SHA256withECDSA")
            generate(signer.private)
        }

    @Test
    fun findsTheCaNamedAsIssuerWhoseKeySigned() {
        val (oldRoot, newRoot, other, leaf) = List(4) { keys() }
        // Two CAs under one name (a key rollover): only the signature tells them apart.
        val oldCa = cert("Root", "Root", oldRoot, oldRoot)
        val newCa = cert("Root", "Root", newRoot, newRoot)
        val otherCa = cert("Other", "Other", other, other)
        val index = CaCertIndex(oldCa, newCa, otherCa)

        assertSame(newCa, index.findByIssuerAndSignature(cert("a", "Root", leaf, newRoot)))
        assertSame(oldCa, index.findByIssuerAndSignature(cert("b", "Root", leaf, oldRoot)))
        // The issuer name matches both Root CAs, but neither Root key verifies this signature.
        assertNull(index.findByIssuerAndSignature(cert("c", "Root", leaf, keys()))) // named issuer, foreign key
        // otherCa's key did sign this one, so the null shows that a valid signature alone does not
        // select a CA.
        assertNull(index.findByIssuerAndSignature(cert("d", "Nobody", leaf, other))) // looked up by name first
    }
}
