/*
 * Main screen activity: it sets up edge-to-edge system bars, shows a Compose UI built from the
 * application's account, and turns incoming intents into a pending dialog id. onCreate (only on a
 * fresh start) and onNewIntent both pass intents to handleIntent. handleIntent first hands the
 * intent to AuthFlowLauncher.onRedirect, then takes the id from an explicit extra or, failing
 * that, from a link under the service base URL that matches AppPatterns.DIALOG_ID_PATTERN. The id
 * is published through pendingDialogId, and the activity itself is passed to AppContent. onCreate
 * relies on ZalsanoApplication having already set its account field.
 */
package com.zalsano.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;

import com.zalsano.app.plus.R;

import java.util.regex.Matcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.AppContent;
import unnamed.AppPatterns;
import unnamed.AuthFlowLauncher;
import unnamed.c35;
import unnamed.cs2;
import unnamed.eb0;
import unnamed.fs2;
import unnamed.g15;
import unnamed.gb3;
import unnamed.j81;
import unnamed.k81;
import unnamed.l81;
import unnamed.n15;
import unnamed.n81;
import unnamed.na3;
import unnamed.o00;
import unnamed.o81;
import unnamed.p81;
import unnamed.q62;
import unnamed.v06;
import unnamed.v35;
import unnamed.w93;
import unnamed.wa0;
import unnamed.xa0;
import unnamed.zr0;

public final class MainActivity extends wa0 {

    /**
     * Holds the last dialog id found in an intent; handleIntent writes only non-null ids, so an
     * intent without one leaves the earlier value in place.
     */
    public final MutableStateFlow<String> pendingDialogId = v06.b(null);

    public final void handleIntent(Intent intent) {
        AuthFlowLauncher.onRedirect(this, intent);
        // The explicit extra takes priority, and the data string is parsed only when the extra is
        // absent.
        String dialogId = intent.getStringExtra("com.zalsano.app.DIALOG_ID");
        if (dialogId == null) {
            String extra = intent.getDataString();
            if (extra != null) {
                String base = g15.d1("https://service.example", '/');
                // Only links that start with the base URL followed by a slash are parsed; any
                // other data string gives no id.
                if (n15.p0(extra, base + "/", false)) {
                    // Path of the link without query and fragment
                    String path = g15.W0(g15.W0(g15.K0(extra, base), '?'), '#');
                    // matches() requires the whole path to fit the pattern, not just a prefix, and
                    // capture group 1 of that match becomes the dialog id.
                    Matcher matcher = AppPatterns.DIALOG_ID_PATTERN.toPattern().matcher(path);
                    fs2 match;
                    if (!matcher.matches()) {
                        match = null;
                    } else {
                        match = new fs2(matcher, path);
                    }
                    if (match != null) {
                        dialogId = (String) ((cs2) match.a()).get(1);
                    } else {
                        dialogId = null;
                    }
                } else {
                    dialogId = null;
                }
            } else {
                dialogId = null;
            }
        }
        // A StateFlow does not emit again when it is set to an equal string, so the same id
        // arriving twice notifies collectors only once.
        if (dialogId != null) {
            pendingDialogId.setValue(dialogId);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        v35 statusBarStyle = new v35(0, 0, new c35((byte) 2));
        v35 navigationBarStyle = new v35(-419430401, -2145707237, new c35((byte) 2));
        View decorView = getWindow().getDecorView();
        // Edge-to-edge implementation for the running API level, created once
        n81 impl = o00.a;
        // The implementation is cached in o00.a, so later activities reuse the first instance
        // instead of choosing again.
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            // API 35 and above, API 30 to 34, and older releases each get their own implementation
            // class.
            if (sdk >= 35) {
                impl = new p81();
            } else if (sdk >= 30) {
                impl = new o81();
            } else {
                impl = new n81();
            }
            o00.a = impl;
        }
        l81 edgeToEdgeController = impl;
        j81 edgeToEdge = new j81(edgeToEdgeController, statusBarStyle, navigationBarStyle, this, decorView, (byte) 0);
        // Looks for a decor child already tagged with the controller type, so a second setup on
        // the same window does not add another overlay.
        ViewGroup viewOrNull = (ViewGroup) decorView;
        boolean found = false;
        for (int index = 0; index < viewOrNull.getChildCount(); index++) {
            View child = viewOrNull.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof l81) {
                found = true;
                break;
            }
        }
        if (!found) {
            Context context = viewOrNull.getContext();
            // This hidden, non-drawing view receives edgeToEdge and carries the controller as its
            // tag, which is what the search above detects.
            View overlay = new k81(edgeToEdge, context);
            overlay.setTag(edgeToEdgeController);
            overlay.setVisibility(View.GONE);
            overlay.setWillNotDraw(true);
            viewOrNull.addView(overlay);
        }
        edgeToEdge.run();
        Window window = getWindow();
        edgeToEdgeController.a(window);
        super.onCreate(savedInstanceState);
        // A restored instance skips the launch intent, so an intent handled before recreation is
        // not applied a second time.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
        Application application = getApplication();
        zr0 account = ((ZalsanoApplication) application).account;
        // account is assigned in ZalsanoApplication.onCreate, which runs before any activity; a
        // null value here ends in a throw.
        if (account == null) {
            q62.U("account");
            throw null;
        }
        eb0 content = new eb0(-821414106, true, new AppContent(account, this, (byte) 0));
        ViewGroup.LayoutParams layoutParams = xa0.a;
        ViewGroup root = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // If the content root already holds a ComposeView, only its content is replaced, and the
        // owner tags below are not touched.
        View oldContent = root.getChildAt(0);
        ComposeView existingComposeView = oldContent instanceof ComposeView ? (ComposeView) oldContent : null;
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView2 = getWindow().getDecorView();
        // Each view-tree owner tag is set only when none is found, so owners already attached to
        // the decor view are kept; Compose looks up these tags for its lifecycle, view model store
        // and saved state.
        if (w93.t(decorView2) == null)
            decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
        if (gb3.F(decorView2) == null)
            decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
        if (na3.u(decorView2) == null)
            decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
        this.setContentView(composeView, layoutParams);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity go through the same parsing as the launch
        // intent.
        handleIntent(intent);
    }

    public static final int INITIAL_VALUE = 0;
}
