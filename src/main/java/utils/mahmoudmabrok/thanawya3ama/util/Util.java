/*
 * Static helpers for screens: a connectivity check, a Gson parse of a raw JSON resource into
 * Result, and a one-button message dialog.
 */
package utils.mahmoudmabrok.thanawya3ama.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import utils.mahmoudmabrok.thanawya3ama.model.Result;

public class Util {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, and the method returns false instead of
        // throwing.
        return info != null && info.isConnected();
    }

    /**
     * Parses a raw JSON resource, or returns null when it can't be read.
     */
    public static Result loadResult(Context context, int res) {
        // UTF-8 is stated so the Arabic text decodes whatever the platform default is.
        // Try-with-resources closes the stream.
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(res), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Result.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showDialoge(Context context, String message) {
        // The OK button has a null listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
