// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), not served here: what the update dialog
// shows, kept in a Bundle.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {
    static final String TITLE = "title";
    static final String CONTENT = "content";
    static final String DOWNLOAD_URL = "download_url";
    private final Bundle versionBundle = new Bundle();

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String url) {
        versionBundle.putString(DOWNLOAD_URL, url);
        return this;
    }

    public UIData setTitle(String title) {
        versionBundle.putString(TITLE, title);
        return this;
    }

    public UIData setContent(String content) {
        versionBundle.putString(CONTENT, content);
        return this;
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
