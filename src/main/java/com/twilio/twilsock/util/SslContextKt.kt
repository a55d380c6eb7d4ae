/*
 * Builds a TLS SSLContext that trusts only the given PEM-style certificate strings. It loads them
 * into a fresh in-memory keystore, turns that into trust managers, and initialises the context
 * with those.
 */
package com.twilio.twilsock.util

import com.twilio.util.TwilioLogger
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

fun SslContext(certificates: List<String>): SSLContext {
    // Loading with null stream and password creates an empty keystore, so no system certificates
    // are included.
    val keystore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
    val certificateFactory = CertificateFactory.getInstance("")

    certificates.forEachIndexed { index, certificate ->
        val stream = ByteArrayInputStream(certificate.trim().encodeToByteArray())
        try {
            val trustedAuthority: Certificate = certificateFactory.generateCertificate(stream)
            // Aliases keep the list index, so skipping a bad certificate leaves a gap: inputs 0
            // and 2 parsed give entry0 and entry2.
            keystore.setCertificateEntry("entry$index", trustedAuthority)
        } catch (e: Exception) {
            // A certificate that fails to parse is logged and skipped, and the rest are still
            // trusted.
            TwilioLogger.getLogger("SslContextHelper").e("Error parsing: \n$certificate", e)
        }
    }
    
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keystore) }
    // Null key managers mean this context presents no client certificate.
    return SSLContext.getInstance("TLS").apply { init(null, trustManagerFactory.trustManagers, SecureRandom()) }
}
