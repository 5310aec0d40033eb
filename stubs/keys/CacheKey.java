// Stand-in for Glide's Key: a cache key that feeds its identity into a disk-cache digest.
package keys;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest messageDigest);
}
