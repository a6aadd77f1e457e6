/*
 * Value object of four integers and a non-null text label. equals and hashCode both cover all five
 * fields, and toString writes them in the order major, minor, patch, build, label, separated by
 * "&^&". Only build is final, so major, minor, patch and label can change after construction,
 * which changes the hash. An instance should therefore not be changed while it sits in a
 * hash-based collection.
 */
package app.data;

public final class CompositeKey {
    public int minor;
    public int patch;
    public final int build;
    public String label;
    public int major;

    public CompositeKey(int major, int minor, int patch, int build, String label) {
        // Rejects a null label, reporting the parameter as "extra".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "extra");
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        return this.major == compositeKey.major && this.minor == compositeKey.minor && this.patch == compositeKey.patch && this.build == compositeKey.build && kotlin.jvm.internal.Intrinsics.areEqual(this.label, compositeKey.label);
    }

    @Override
    public final int hashCode() {
        // Folds the fields from major through build, passing 31 to each HashHelper.addInt step,
        // then adds the label's hash, so equal keys hash alike.
        return this.label.hashCode() + util.HashHelper.addInt(this.build, util.HashHelper.addInt(this.patch, util.HashHelper.addInt(this.minor, Integer.hashCode(this.major) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // For major 1, minor 2, patch 3, build 4 and label "x", the result is "1&^&2&^&3&^&4&^&x";
        // the label is appended as is.
        int i = this.major;
        int i2 = this.minor;
        int i3 = this.patch;
        int i4 = this.build;
        String str = this.label;
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append("&^&");
        sb.append(i2);
        sb.append("&^&");
        sb.append(i3);
        sb.append("&^&");
        sb.append(i4);
        sb.append("&^&");
        sb.append(str);
        return sb.toString();
    }
}
