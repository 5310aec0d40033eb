// Stand-in for Kotlin's PropertyReference (shrunk name): equal when owner, name, signature and receiver match.
package kotlin.jvm.internal;

public abstract class k_2 extends b {
    public k_2(int flags, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Any other object is unequal, where Kotlin's PropertyReference also compares a KProperty
        // against its computed reflection.
        if (!(obj instanceof k_2)) return false;
        k_2 other = (k_2) obj;
        return f_2.a(getOwner(), other.getOwner()) && getName().equals(other.getName())
            && getSignature().equals(other.getSignature()) && f_2.a(receiver, other.receiver);
    }

    @Override
    public int hashCode() {
        int ownerHash = getOwner() == null ? 0 : getOwner().hashCode();
        return (ownerHash * 31 + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public String toString() {
        u8.b reflected = compute();
        if (reflected != this) return reflected.toString();
        return "property " + getName() + " (Kotlin reflection is not available)";
    }
}
