/** Stand-in for a shortened outside type whose nested interface CustomTabsHelper implements. */
package la;

public final class f_2 {
    private f_2() {
    }

    public interface a_2 {
        String a(Object client);
    }
}
