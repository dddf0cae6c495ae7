// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), not served here: gets the version
// endpoint's answer and returns the update dialog's data, or null for no update.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
