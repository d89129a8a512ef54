/*
 * Counts launches in private preferences and, from the minimum count on, prompts until "تقييم" is
 * tapped. Unlike the library, the prompt has no option to stop it for good.
 */
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Stand-in for the AppRate library, which no registry here serves: counts launches and, from the given
 * launch on, asks the user to rate the app until they accept.
 */
public class AppRate {

    private static final String LAUNCHES = "launches";
    private static final String RATED = "rated";

    private final Activity activity;
    private long minLaunches;

    public AppRate(Activity activity) {
        this.activity = activity;
    }

    public AppRate setMinLaunchesUntilPrompt(long minLaunches) {
        this.minLaunches = minLaunches;
        return this;
    }

    public void init() {
        SharedPreferences preferences = activity.getSharedPreferences("apprate", Context.MODE_PRIVATE);
        long launches = preferences.getLong(LAUNCHES, 0) + 1;
        preferences.edit().putLong(LAUNCHES, launches).apply();
        if (launches < minLaunches || preferences.getBoolean(RATED, false)) return;

        new AlertDialog.Builder(activity)
                .setMessage("هل أعجبك التطبيق؟ قيّمه الآن")
                .setPositiveButton("تقييم", (dialog, which) -> {
                    preferences.edit().putBoolean(RATED, true).apply();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                })
                .setNegativeButton("لاحقاً", null)
                .show();
    }
}
