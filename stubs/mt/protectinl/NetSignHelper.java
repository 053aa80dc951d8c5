package mt.protectinl;

import android.content.Context;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Stand-in for the protection shell's request signer (native in the real library, not in the
 * tree): signs a payload as hex SHA-256 over package name, request type and payload. Gives null
 * when no digest can be made, as the caller expects of a failed signing.
 */
public class NetSignHelper {
    private final String packageName;

    public NetSignHelper(Context context) {
        this.packageName = context.getPackageName();
    }

    public String getSign(String output, String reqType) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((packageName + "|" + reqType + "|" + output).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
