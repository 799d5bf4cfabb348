/** Stand-in for androidx AppCompatActivity: a plain activity hosting fragments. */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Unlike androidx, there is no action bar and no check for an AppCompat theme.
 */
public class AppCompatActivity extends FragmentActivity {
}
