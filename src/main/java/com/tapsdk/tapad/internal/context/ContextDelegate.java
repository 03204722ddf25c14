package com.tapsdk.tapad.internal.context;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The app context the SDK keeps its own settings through (ConfigStore opens its preferences on
 * it).
 */
public class ContextDelegate extends ContextWrapper {

    public ContextDelegate(Context context) {
        super(context.getApplicationContext());
    }
}
