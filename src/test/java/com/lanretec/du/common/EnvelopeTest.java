package com.lanretec.du.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanretec.bean.RequestResult;
import com.lanretec.bean.TextBookFont;
import com.lanretec.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    @Test
    public void dataIsKeptAsTextAndParsedIntoBeans() throws Exception {
        RequestResult result = AppUtils.parseRequestResult("{\"code\":1,\"msg\":\"ok\",\"data\":"
                + "[{\"id\":7,\"hzName\":\"行\",\"isDuoYin\":true,\"polyphoneList\":[{\"id\":8,\"pinYin\":\"háng\"}],"
                + "\"biHuaList\":[{\"image\":\"a.png\",\"audio\":\"a.wav\"}]}]}");
        assertEquals(1, result.getCode());
        List<TextBookFont> fonts = JsonUtil.parseList(result.getData(), TextBookFont.class);
        assertEquals("行", fonts.get(0).getHzName());
        assertEquals("háng", fonts.get(0).getPolyphoneList().get(0).getPinYin());
        assertEquals("a.wav", fonts.get(0).getBiHuaList().get(0).getAudio());

        assertEquals("sign", AppUtils.parseRequestResult("{\"code\":1,\"data\":\"sign\"}").getData());
        RequestResult failed = AppUtils.parseRequestResult("{\"code\":0,\"msg\":\"无此字\",\"data\":null}");
        assertEquals("无此字", failed.getMsg());
        assertNull(failed.getData());
    }
}
