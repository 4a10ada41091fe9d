// Stand-in for the support library's FragmentActivity: the platform's Activity, whose fragment
// manager hosts the platform fragments.
package android.support.v4.app;

import android.app.Activity;

/**
 * No getSupportFragmentManager, unlike the library.
 */
public class FragmentActivity extends Activity {
}
