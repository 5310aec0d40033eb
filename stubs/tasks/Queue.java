// Stand-in for the shrinker-merged Glide pool factories: kind 25 makes SHA-256 digest holders.
package tasks;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import digest.DigestHolder;

public class Queue {
    public Queue(int kind) {
    }

    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
