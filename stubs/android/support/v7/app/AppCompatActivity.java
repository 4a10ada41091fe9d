// Stand-in for the support library's AppCompatActivity: the support action bar is the platform's,
// set from the Toolbar stand-in.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
