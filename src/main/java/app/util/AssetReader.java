/*
 * Reads a text file from the app's assets into one String.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    public String readAssetFile(Context context, String filePath) {
        StringBuilder html = new StringBuilder();
        String line;
        try {
            AssetManager am = context.getAssets();
            BufferedReader in = new BufferedReader(new InputStreamReader(am.open(filePath)));
            while ((line = in.readLine()) != null) {
                // readLine strips line terminators and none are added back, so the lines are
                // joined with no separators.
                html.append(line);
            }
        } catch (IOException e) {
            // If opening or reading fails, the text gathered so far is returned, which may be
            // empty.
            e.printStackTrace();
        }
        return html.toString();
    }
}
