/*
 * Gives a ProgressDialog its own type, with no behavior added.
 */
package com.selnemex.supermodel;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogShower extends ProgressDialog {
    public DialogShower(Context context) {
        super(context);
    }
}
