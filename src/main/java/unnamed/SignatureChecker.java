/*
 * Compares the app's certificate fingerprint, made with the chosen digest algorithm, against one
 * fixed colon-separated hex value.
 */
package unnamed;

import android.content.Context;

/**
 * Checks that the app is signed with the release certificate.
 */
public class SignatureChecker {
    private static final String RELEASE_SHA1 = "98:8F:77:5D:73:99:F4:FA:79:CA:6A:23:5D:5E:75:E0:FD:C3:92:7D";
    private final Context context;
    private final String algorithm;

    public SignatureChecker(Context context, String algorithm) {
        this.context = context;
        this.algorithm = algorithm;
    }

    public boolean check() {
        // The string match is exact, so letter case and colons count.
        return RELEASE_SHA1.equals(SignatureUtil.getCertificateFingerprint(context, algorithm));
    }
}
