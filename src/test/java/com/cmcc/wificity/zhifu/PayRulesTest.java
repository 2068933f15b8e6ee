package com.cmcc.wificity.zhifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.cmcc.wificity.zhifu.bean.PayType;
import com.cmcc.wificity.zhifu.manager.PayTypeManager;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E1: the rules the pay-method screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    private static Object parse(String json) throws Exception {
        Method method = PayTypeManager.class.getDeclaredMethod("paserJSON", String.class);
        method.setAccessible(true);
        return method.invoke(new PayTypeManager(RuntimeEnvironment.getApplication(), "x"), json);
    }

    @Test
    public void payTypeCodesSwitchTheirMethodsOn() throws Exception {
        PayType type = (PayType) parse("{\"result\":\"000000\",\"obj\":\"1,3,11\"}");
        assertTrue(type.isBank() && type.isAlipay() && type.isAlipay_anquan());
        assertFalse(type.isHuafei() || type.isCredit() || type.isYijifu());
        PayType single = (PayType) parse("{\"result\":\"000000\",\"obj\":\"5\"}");
        assertTrue(single.isHuafei());
        assertNull(parse("null"));
    }

    @Test
    public void alipayStandInAnswersUnpaid() {
        PayResult result = new PayResult(new PayTask(null).pay("order"));
        assertEquals("6001", result.resultStatus);
        assertFalse("9000".equals(result.resultStatus));
    }

    @Test
    public void payResultReadsItsThreeFields() {
        PayResult result = new PayResult("resultStatus={9000};memo={ok};result={partner=1}");
        assertEquals("9000", result.resultStatus);
        assertEquals("ok", result.memo);
        assertEquals("partner=1", result.result);
        assertEquals("", new PayResult(null).resultStatus);
    }
}
