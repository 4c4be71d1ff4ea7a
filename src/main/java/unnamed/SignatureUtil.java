package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SignatureUtil {
    /**
     * The SHA1 of the app's signing certificate as "AA:BB:...", or "" when it has none.
     */
    public static String getCertificateSHA1(Context context) {
        return getCertificateFingerprint(context, "SHA1");
    }

    /**
     * The digest of the app's signing certificate with the given algorithm, as upper-case hex
     * pairs joined by colons, or "" when the app has no signature or it cannot be read.
     */
    public static String getCertificateFingerprint(Context context, String algorithm) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e(e.toString());
            return "";
        }
    }
}
