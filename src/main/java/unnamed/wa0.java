package unnamed;

import androidx.activity.ComponentActivity;

/** androidx.activity.ComponentActivity under the name that MainActivity extends. */
public class wa0 extends ComponentActivity {
}
