/*
 * Builds a two-column photo grid from a remote JSON feed and keeps the feed's image URLs in local
 * storage for PlayActivity to read. onCreate starts the ad SDK and splash, then, if a connection
 * is available, shows a progress dialog and queues a Volley GET. The response handler clears the
 * stored PicasaImageUrl records, saves one record per feed entry, collects the thumbnail URLs in
 * photoList and attaches the grid adapter. The back button opens a rating dialog instead of
 * leaving, and only its rating callback ends the activity.
 */
package com.selnemex.supermodel;

import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.androidsx.rateme.OnRatingListener;
import com.androidsx.rateme.RateMeDialog;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity{

    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    DialogShower dialogShower;
    /**
     * Thumbnail URL strings in feed order; the adapter built in the response handler receives this
     * list, so grid positions follow feed order.
     */
    ArrayList photoList;
    StartAppAd startAppAd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is set up here, before the splash below and the StartAppAd created after
        // setContentView use it.
        StartAppSDK.init(this, "YOUR_DEV_ID", "YOUR_APP_ID", false);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.DEEP_BLUE)
        );
        setContentView(R.layout.activity_main);

        startAppAd = new StartAppAd(MainActivity.this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        gridLayoutManager = new GridLayoutManager(this, 2);
        dialogShower = new DialogShower(this);
        photoList = new ArrayList();
        // Without a connection no request is queued and the dialog is never shown, so the grid
        // gets no adapter and stays empty.
        if (YGApp.hasConnection(MainActivity.this)) {
            dialogShower.show();
            getImageData();
        } else {
            Toast.makeText(MainActivity.this, "Seems like no internet.", Toast.LENGTH_LONG).show();
        }
    }

    void getImageData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, YGApp.picasaURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Old records are removed before parsing so storage reflects only the latest feed;
                // if parsing stops partway, storage holds just the entries saved before the
                // failure.
                PicasaImageUrl.deleteAll(PicasaImageUrl.class);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    Log.d("jsonResponse", jsonObj.toString());
                    JSONArray postsArray = jsonObj.getJSONObject("feed").getJSONArray("entry");
                    Log.i("postsArray ", "" + postsArray.length());
                    for (int i = 0; i < postsArray.length(); i++) {
                        JSONObject posts = postsArray.getJSONObject(i);
                        // Takes the third thumbnail of each entry; an entry with fewer than three
                        // thumbnails throws JSONException, which ends the loop for all later
                        // entries.
                        String url = posts.getJSONObject("media$group").getJSONArray("media$thumbnail").getJSONObject(2).getString("url");
                        Log.d("urlllll", url);
                        // The second argument is the same URL with its "s288/" segment removed, so
                        // "a/s288/b.jpg" becomes "a/b.jpg".
                        PicasaImageUrl picasaImageUrl = new PicasaImageUrl(url, url.replace("s288/", ""));
                        picasaImageUrl.save();
                        photoList.add(url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog closes and the entries parsed so far show, after a JSON error too.
                dialogShower.dismiss();
                PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(MainActivity.this, photoList);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(photoGridAdapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("VolleyError", "Error: " + error.getMessage());
                // On a network error the dialog closes but no adapter is set, so the grid stays
                // empty.
                dialogShower.dismiss();
            }
        });
        // Tagging with YGApp.TAG lets onDestroy cancel this request by tag.
        YGApp.getInstance().addToRequestQueue(stringRequest, YGApp.TAG);
    }


    @Override
    protected void onDestroy() {
        // Cancelling by tag keeps Volley from delivering a response to listeners of an activity
        // that is being destroyed.
        YGApp.getInstance().cancelPendingRequests(YGApp.TAG);
        super.onDestroy();
    }

  @Override
  public void onBackPressed()
  {
      // super is not called, so pressing back only opens the dialog; the activity closes through
      // the rating callback.
      showCustomRateMeDialog();
  }

    private void showCustomRateMeDialog() {
        Log.d("getPackageName",""+ this.getPackageName());
        final RateMeDialog rateMeDialog = new RateMeDialog.Builder(this.getPackageName(), this.getString(R.string.app_name))
                .setHeaderBackgroundColor(this.getResources().getColor(R.color.colorPrimaryDark))
                .setBodyBackgroundColor(this.getResources().getColor(android.R.color.background_light))
                .setBodyTextColor(this.getResources().getColor(android.R.color.black))
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(this.getResources().getColor(R.color.colorPrimaryDark))
                .setRateButtonPressedBackgroundColor(this.getResources().getColor(R.color.colorPrimary))

                .setOnRatingListener(new OnRatingListener() {
                    @Override public void onRating(RatingAction action, float rating) {
                        // Any rating action, whatever the rating value, notifies the ad object and
                        // then finishes the activity.
                        startAppAd.onBackPressed();

                        MainActivity.this.finish();


                    }

                    // The listener type requires Parcelable methods; this listener keeps no fields
                    // of its own, so it reports no special contents and writes nothing.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }
                })
                .build();
        rateMeDialog.show(getFragmentManager(), "custom-dialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad object is given the same resume and pause events as the activity.
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }
}
