/** Stand-in for androidx AppCompatActivity (shortened build): a plain activity hosting fragments. */
package g;

import androidx.fragment.app.r_2;

public class h_2 extends r_2 {
}
