package app.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay payment result: the map returned by PayTask.payV2, with the keys resultStatus, result and
 * memo. resultStatus "9000" means the order was paid.
 */
public class PayResult {
    public Map<String, String> rawResult;
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Reads resultStatus, result and memo out of the raw map; a null map leaves them null.
     */
    public void parseResult() {
        if (rawResult == null) {
            return;
        }
        // Keys other than the three are ignored; a missing key leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        // null until parseResult() has run or when the key is missing, so compare with
        // "9000".equals(...) rather than calling on the result.
        return resultStatus;
    }
}
