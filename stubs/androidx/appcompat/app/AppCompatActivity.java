// Stand-in for androidx.appcompat's AppCompatActivity: the screen's base class, a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
