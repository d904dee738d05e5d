/*
 * Checks the encrypted q parameter. A string built by ApiUrlBuilder must decrypt with CipherUtils
 * to its form-encoded fields, and the server-side Cipher must agree with CipherUtils in both
 * directions. Requests for a user read uid and token from UserSession, so each test logs out
 * afterwards and leaves no session for the next.
 */
package com.belvenix.util;

import com.belvenix.entity.Auth;
import com.belvenix.server.Cipher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The `q` protocol: what the builders write decrypts back to its fields, in the app and in the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiUrlBuilderTest {

    @After
    public void tearDown() {
        UserSession.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginRequestDecryptsToItsFields() throws Exception {
        String q = ApiUrlBuilder.buildLoginRequest("13800138000", "a&b=c 密码");
        // Values are form-encoded, so a password cannot break the field split. '&' becomes %26,
        // '=' becomes %3D, a space becomes '+', and 密码 becomes its UTF-8 bytes in percent form.
        assertEquals("mobile=13800138000&password=a%26b%3Dc+%E5%AF%86%E7%A0%81", CipherUtils.decrypt(q));
        assertEquals(CipherUtils.decrypt(q), Cipher.decrypt(q));
    }

    @Test
    public void userRequestsCarryTheSessionAndVoteLinksNeedOne() throws Exception {
        // With no saved session, the vote-link builder gives null.
        assertNull(ApiUrlBuilder.buildVoteLinkRequest());
        Auth auth = new Auth();
        auth.uid = "1001";
        auth.token = "t0k";
        UserSession.saveAuth(RuntimeEnvironment.getApplication(), auth);
        // The fields come in the order uid, token, page, with the session's values ahead of the
        // page number.
        assertEquals("uid=1001&token=t0k&page=3", Cipher.decrypt(ApiUrlBuilder.buildUidPageRequest(3)));
    }

    @Test
    public void longAnswersRoundTripThroughTheWrappedBase64() throws Exception {
        StringBuilder text = new StringBuilder();
        // Forty repeats make a text long enough that its base64 spans several lines, and both
        // cipher directions must still round-trip it.
        for (int i = 0; i < 40; i++) text.append("奖品").append(i).append(',');
        assertEquals(text.toString(), CipherUtils.decrypt(Cipher.encrypt(text.toString())));
        assertEquals(text.toString(), Cipher.decrypt(CipherUtils.encrypt(text.toString())));
    }
}
