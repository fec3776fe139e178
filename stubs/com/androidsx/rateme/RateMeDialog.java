// Replaces the RateMe library: a small rating dialog.
package com.androidsx.rateme;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.widget.*;

import com.androidsx.rateme.OnRatingListener.RatingAction;

public class RateMeDialog extends DialogFragment {
    RatingBar ratingBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String name = args.getString("appName");
        ratingBar = new RatingBar(getActivity());
        LinearLayout body = new LinearLayout(getActivity());
        body.setBackgroundColor(args.getInt("body"));
        body.addView(ratingBar);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setIcon(args.getInt("icon")).setTitle(name).setView(body)
                .setPositiveButton("Rate", (dialog, which) -> report(RatingAction.RATED,
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + args.getString("packageName")))));
        if (args.getBoolean("share")) {
            builder.setNeutralButton("Share", (dialog, which) -> report(RatingAction.SHARED,
                    Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, name), null)));
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        report(RatingAction.DISMISSED, null);
    }

    void report(RatingAction action, Intent intent) {
        if (intent != null) {
            startActivity(intent);
        }
        ((OnRatingListener) getArguments().getParcelable("listener")).onRating(action, ratingBar.getRating());
    }

    public static class Builder {
        Bundle args = new Bundle();

        public Builder(String packageName, String appName) {
            args.putString("packageName", packageName);
            args.putString("appName", appName);
        }

        /**
         * This stub ignores the color, unlike the RateMe library, which colors the dialog header
         * with it. The body text and rate button color setters below also drop their argument.
         */
        public Builder setHeaderBackgroundColor(int color) { return this; }

        public Builder setBodyBackgroundColor(int color) {
            args.putInt("body", color);
            return this;
        }

        public Builder setBodyTextColor(int color) { return this; }

        public Builder showAppIcon(int icon) {
            args.putInt("icon", icon);
            return this;
        }

        public Builder setRateButtonBackgroundColor(int color) { return this; }

        public Builder setRateButtonPressedBackgroundColor(int color) { return this; }

        public Builder setShowShareButton(boolean show) {
            args.putBoolean("share", show);
            return this;
        }

        public Builder setOnRatingListener(OnRatingListener listener) {
            args.putParcelable("listener", listener);
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
