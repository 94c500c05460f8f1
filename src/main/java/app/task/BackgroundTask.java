/*
 * An AsyncTask that takes no inputs and reports no progress; its background step throws
 * AbstractMethodError instead of producing an Integer.
 */
package app.task;

import android.os.AsyncTask;

public class BackgroundTask extends AsyncTask<Void, Void, Integer> {

    @Override
    protected Integer doInBackground(Void... voids) {
        throw new AbstractMethodError();
    }
}
