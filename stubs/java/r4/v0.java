/** Stand-in for ExoPlayer's type of media metadata: only a listener parameter type, never built here. */
package r4;

public final class v0 {
    private v0() {
    }
}
