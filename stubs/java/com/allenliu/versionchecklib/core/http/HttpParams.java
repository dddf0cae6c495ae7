// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), not served here: the request's parameters.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
