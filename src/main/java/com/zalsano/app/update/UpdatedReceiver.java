/*
 * onReceive does nothing beyond comparing the broadcast action with ACTION_MY_PACKAGE_REPLACED
 * through q62.t.
 */
package com.zalsano.app.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.q62;

/**
 * Receives notifications about app updates.
 */
public final class UpdatedReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        q62.t(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED);
    }

}
