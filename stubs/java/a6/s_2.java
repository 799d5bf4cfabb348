/** Stand-in for ExoPlayer's DefaultHttpDataSource factory: an HTTP factory with a user agent (may be null). */
package a6;

public class s_2 extends v_2.a_2 {
    private final String userAgent;

    public s_2(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    String userAgent() {
        return userAgent;
    }
}
