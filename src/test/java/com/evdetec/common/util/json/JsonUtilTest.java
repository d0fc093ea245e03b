package com.evdetec.common.util.json;

import static org.junit.Assert.assertEquals;

import com.cyvotix.business.account.bean.AccountInfo;

import org.junit.Test;

public class JsonUtilTest {

    @Test
    public void nullStringsReadAsEmptyAndNumbersKeepTheirValues() {
        AccountInfo info = JsonUtil.fromJsonToBean(
                "{\"accountNo\":null,\"type\":\"SA\",\"accountBalance\":1250.5,\"status\":1,\"aesAccountNo\":123}",
                AccountInfo.class);
        assertEquals("", info.accountNo);
        assertEquals(AccountInfo.TYPE_SA, info.type);
        assertEquals(1250.5, info.accountBalance, 0.0);
        assertEquals(AccountInfo.STATUS_LOCK, info.status);
        // a number where a string is expected is read as its text
        assertEquals("123", info.aesAccountNo);
    }
}
