/*
 * Checks the login page end to end. A valid form sends mobile and an md5 password to buser/login,
 * stores the returned user, and updates an already open 我的 tab. Invalid input is stopped before
 * any request. A refused answer keeps the page open with nothing stored. Every request is matched
 * against answers scripted beforehand.
 */
package com.braretro.msgstream;

import android.view.View;
import android.widget.TextView;

import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;

/** Login (page_login): buser/login, the stored user, MineFragment told; validation and refusal. */
public class LoginTest extends UserTestBase {
    /**
     * Column order for fill and the validation rows: mobile, then password.
     */
    private static final int[] FIELDS = {R.id.et_login_username, R.id.et_login_password};

    @Test
    public void loginStoresUserUpdatesMineAndCloses() throws Exception {
        MainActivity main = mineTab();
        answer("buser/login", ok("{\"userid\":7,\"username\":\"13812345678\"}"));
        ContentActivity login = page("page_login", false);
        // The spaces around the mobile must be trimmed off before sending.
        fill(login, FIELDS, " 13812345678 ", "secret1");
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);

        RecordedRequest request = awaitRequest("buser/login");
        assertEquals("13812345678", field(request, "mobile"));
        assertEquals(md5("secret1"), field(request, "pwd"));
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals("13812345678", data().getUserName());
        assertEquals("7", data().getUserID());
        assertEquals(View.GONE, main.findViewById(R.id.unLogin).getVisibility());
        // The header masks the middle four digits: first three, four asterisks, last four.
        assertEquals("138****5678", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void validationAndRefusalAreShown() {
        ContentActivity login = page("page_login", false);
        // The rows break the rules in turn: a 10-digit mobile, an empty password, 5 characters and
        // 13 characters (outside 6 to 12).
        expectMessages(login, R.id.btn_login, FIELDS, new String[][]{
                {"1381234567", "secret1", "请输入正确手机号"},
                {"13812345678", "", "请输入密码"},
                {"13812345678", "12345", "请输入6-12位密码"},
                {"13812345678", "1234567890123", "请输入6-12位密码"}});

        answer("buser/login", refused("密码错误"));
        // The mobile still holds the valid value from the last row, and "wrong12" has 7
        // characters, so this attempt passes validation and reaches the server.
        type(login, R.id.et_login_password, "wrong12");
        tap(login, R.id.btn_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // One request only: none of the invalid rows were sent.
        assertEquals(1, requestsTo("buser/login").size());
        assertFalse(login.isFinishing());
        assertEquals("", data().getUserName());
    }
}
