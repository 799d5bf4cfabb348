package app.ads.internal;

public final class StringKey implements CacheKey {
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof StringKey)) {
            return false;
        }
        return this.value.equals(((StringKey) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
