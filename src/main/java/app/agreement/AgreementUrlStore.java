/*
 * Keeps a list of URLs as a JSON string array under the "AGREEMENT_URL" key of the default SPUtils
 * preferences, so callers can record a URL and later test whether it was recorded. Both methods
 * read and parse the whole list on each call, and saving rewrites the full list, so that stored
 * string is the only state they share.
 */
package app.agreement;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AgreementUrlStore {

    public static boolean isAgreementUrl(String url) {
        try {
            String json = SPUtils.getInstance().getString("AGREEMENT_URL", "");
            Gson gson = new Gson();
            List<String> agreementUrls = null;
            // An empty or missing value leaves the list null, which yields false instead of
            // parsing an empty string; any parse failure is caught and also yields false.
            if (!TextUtils.isEmpty(json)) {
                agreementUrls = gson.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            }
            return agreementUrls != null && agreementUrls.contains(url);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void saveAgreementUrl(String url) {
        try {
            String json = SPUtils.getInstance().getString("AGREEMENT_URL", "");
            Gson gson = new Gson();
            List<String> agreementUrls = null;
            if (!TextUtils.isEmpty(json)) {
                agreementUrls = gson.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            }
            if (agreementUrls == null) {
                agreementUrls = new ArrayList<>();
            }
            // The URL is appended without a duplicate check, so saving the same URL twice stores
            // it twice; contains answers true either way.
            agreementUrls.add(url);
            json = gson.toJson(agreementUrls);
            SPUtils.getInstance().put("AGREEMENT_URL", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
