/*
 * Trust-root index for OkHttp that finds which of a fixed set of CA certificates signed a given
 * certificate. The constructor groups the CAs by subject name. A lookup uses a certificate's
 * issuer name as the key and then checks the signature against each candidate.
 */
package app.trust;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateIndex implements okhttp3.internal.tls.TrustRootIndex {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certificatesByIssuer;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap<X500Principal, Set<X509Certificate>> byIssuer = new LinkedHashMap<>();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate caCert = caCerts[i];
            i++;
            X500Principal subject = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
            // Several CAs can share a subject name. They are kept in insertion order, and a
            // certificate that appears twice is stored only once by the set.
            Set<X509Certificate> certificates = byIssuer.get(subject);
            if (certificates == null) {
                certificates = new LinkedHashSet<>();
                byIssuer.put(subject, certificates);
            }
            certificates.add(caCert);
        }
        this.certificatesByIssuer = byIssuer;
    }

    @Override // okhttp3.internal.tls.TrustRootIndex
    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        // The certificate's issuer is looked up among CA subjects. An unknown issuer returns null
        // without any signature check.
        Set<X509Certificate> set = this.certificatesByIssuer.get(certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        Iterator<X509Certificate> it = set.iterator();
        while (it.hasNext()) {
            X509Certificate next = it.next();
            try {
                // The first candidate whose public key verifies the signature is returned. A
                // failed verification of any kind moves on to the next candidate, and null is
                // returned when none verify.
                certificate.verify(next.getPublicKey());
                return next;
            } catch (Exception unused) {
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two indexes are equal when their subject-to-certificate maps are equal, whatever order
        // the certificates were supplied in.
        return obj == this || ((obj instanceof CaCertificateIndex) && Intrinsics.areEqual(((CaCertificateIndex) obj).certificatesByIssuer, this.certificatesByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
