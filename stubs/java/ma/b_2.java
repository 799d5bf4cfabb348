/**
 * Stand-in for the remote-config set-settings job (shortened build). Nothing to apply: every
 * fetch asks the server, so the minimum fetch interval has no effect.
 */
package ma;

import java.util.concurrent.Callable;

public class b_2 implements Callable<Void> {
    public b_2(c_2 config, h_2 settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
