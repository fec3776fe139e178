// Replaces the RateMe library: hears the rating dialog.
package com.androidsx.rateme;

import android.os.Parcelable;

public interface OnRatingListener extends Parcelable {
    enum RatingAction { RATED, SHARED, DISMISSED }

    void onRating(RatingAction action, float rating);
}
