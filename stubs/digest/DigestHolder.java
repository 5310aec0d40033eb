// Stand-in for Glide SafeKeyGenerator.PoolableDigestContainer: a pooled message digest.
package digest;

import java.security.MessageDigest;

public class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
