package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/**
 * Merged runnable; selector 0 lays the activity's window out edge to edge with both bar styles,
 * through androidx.activity's EdgeToEdge, which picks the window flags and bar colours for the
 * current configuration. k81 runs it again when the configuration changes.
 */
public final class j81 implements Runnable {

    private final l81 impl;
    private final v35 statusBarStyle;
    private final v35 navigationBarStyle;
    private final ComponentActivity activity;
    private final View decorView;
    private final byte selector;

    public j81(l81 impl, v35 statusBarStyle, v35 navigationBarStyle, ComponentActivity activity, View decorView, byte selector) {
        this.impl = impl;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.decorView = decorView;
        this.selector = selector;
    }

    @Override
    public void run() {
        EdgeToEdge.enable(activity, statusBarStyle.style, navigationBarStyle.style);
    }
}
