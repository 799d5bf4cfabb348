/** Stand-in for Firebase remote-config settings (shortened build): a data holder. */
package ma;

public class h_2 {
    public final long minimumFetchIntervalSeconds;

    public h_2(b_2 builder, Object unused) {
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class b_2 {
        long minimumFetchIntervalSeconds;

        /** Minimum fetch interval in seconds. */
        public b_2 a(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }
    }
}
