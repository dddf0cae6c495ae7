/*
 * Exercises HttpManager.getBeanFromNet against the test server. One test checks that a good answer
 * arrives parsed as the requested class. The other checks that a non-JSON body, an unknown
 * endpoint and a closed port each report their own ErrorCode. The call helper records whichever
 * callback fires into shared slots, asserts that it ran on the main looper, then waits for a
 * result.
 */
package com.evsavex.yuelai.httpmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ShopBannerResponse;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest extends AppTest {

    /**
     * Slot 0 holds the parsed data and slot 1 the error code. Tests clear slot 1 between calls
     * because the wait ends as soon as either slot is non-null.
     */
    private final Object[] result = new Object[2];

    private <T> void call(String url, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        // Every request carries a null-valued parameter; the success test shows that it does not
        // stop the call.
        params.put("unset", null);
        HttpManager.getInstance().getBeanFromNet(url, RuntimeEnvironment.getApplication(), params, clazz, new OnCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result[0] = data;
            }

            @Override
            public void onFailed(Exception e, int errorCode) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result[1] = errorCode;
            }
        });
        waitFor(() -> result[0] != null || result[1] != null);
    }

    @Test
    public void answerReachesOnSuccessAsTheParsedClass() {
        call(ConstantUrl.GETADSPICTURE, ShopBannerResponse.class);
        ShopBannerResponse response = (ShopBannerResponse) result[0];
        assertTrue(response.isSuccess());
        assertNotNull(response.getData().get(0).getPic());
    }

    @Test
    public void failuresAreReportedByKind() throws Exception {
        // An image path returns a body that is not JSON, which is reported as JSONERROR.
        call("img/start1.png", BaseResponse.class);
        assertEquals(ErrorCode.JSONERROR, result[1]);
        result[1] = null;
        call("nosuch.jspx", BaseResponse.class);
        assertEquals(ErrorCode.SERVICEERROR, result[1]);
        result[1] = null;
        String host = ConstantUrl.HOST;
        // Port 0 makes the system pick a free port, which is closed again at the end of the try
        // block, so the request reaches a port with no listener.
        try (ServerSocket free = new ServerSocket(0)) {
            ConstantUrl.HOST = "http://127.0.0.1:" + free.getLocalPort() + "/";
        }
        try {
            call(ConstantUrl.GETADSPICTURE, BaseResponse.class);
        } finally {
            // HOST is static and shared, so it is restored before the assertion can fail.
            ConstantUrl.HOST = host;
        }
        assertEquals(ErrorCode.IOEXCEPTION, result[1]);
    }
}
