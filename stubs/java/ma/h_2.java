/** Stand-in for Firebase remote-config settings (shortened build): the stand-in fetches on every call, so no setting is kept. */
package ma;

public class h_2 {
    public h_2(b_2 builder, Object unused) {
    }

    public static class b_2 {
        /** Minimum fetch interval in seconds. */
        public b_2 a(long seconds) {
            return this;
        }
    }
}
