/*
 * The Application object stores itself in a static field and owns one Volley request queue, so
 * callers reach both through getInstance. Requests are tagged as they are added, so one tag
 * cancels them all together. It also checks connectivity. It hands out Picasso targets, one per
 * position, each reused across calls, that write a loaded bitmap as a JPEG into a folder on
 * external storage.
 */
package com.selnemex.supermodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.*;
import android.os.Environment;

import com.android.volley.*;
import com.android.volley.toolbox.Volley;
import com.orm.SugarApp;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.*;
import java.util.HashMap;

public class YGApp extends SugarApp {
    public static final String TAG = "YGApp";
    /**
     * Not final, so the tests can point it at their local feed server.
     */
    public static String picasaURL = "http://localhost:8090/feed";
    // Picasso holds a Target weakly, so the save targets stay here.
    static HashMap<Integer, Target> saveTargets = new HashMap<>();
    static YGApp instance;
    RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this has run.
        instance = this;
        requestQueue = Volley.newRequestQueue(this);
    }

    public static YGApp getInstance() {
        return instance;
    }

    public static boolean hasConnection(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network, as when no network exists at all, counts as no connection.
        return info != null && info.isConnected();
    }

    public void addToRequestQueue(Request request, String tag) {
        requestQueue.add(request.setTag(tag));
    }

    public void cancelPendingRequests(String tag) {
        requestQueue.cancelAll(tag);
    }

    /**
     * Returns the same Target for a given position every time, so saving again overwrites that
     * position's file. For example, position 2 writes 2.jpg. Entries are never removed from the
     * map.
     */
    public static Target saveImage(final int position) {
        if (!saveTargets.containsKey(position)) {
            saveTargets.put(position, new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    File folder = new File(Environment.getExternalStorageDirectory(), "desihot");
                    folder.mkdirs();
                    try (FileOutputStream out = new FileOutputStream(new File(folder, position + ".jpg"))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });
        }
        return saveTargets.get(position);
    }
}
