// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), not served here: how the version is asked for.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET, POST
}
