/*
 * Drives the settings page through its three paths: changing the password when logged in, falling
 * back to login when not, and logging out. Log-in, page opening, taps and scripted server answers
 * all come from the inherited UserTestBase helpers. The password test first runs every validation
 * rule with no answer scripted. It then scripts a success answer and checks the one request that
 * reached the server. Log-out is checked on both the settings activity and an already open 我的 tab.
 */
package com.braretro.msgstream;

import android.view.View;

import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity;
import com.braretro.msgstream.mvp.view.fragment.ChangePwdFragment;
import com.braretro.msgstream.mvp.view.fragment.LoginFragment;
import com.braretro.msgstream.mvp.view.fragment.SettingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;

/** Settings (page_setting): change password when logged in, login when not, and log out. */
public class ChangePwdTest extends UserTestBase {

    @Test
    public void changePwdValidatesThenSendsAndCloses() throws Exception {
        logIn("13812345678", "7");
        ContentActivity setting = page("page_setting", true);
        tap(setting, R.id.setting_change_pwd);
        assertTrue(top(setting) instanceof ChangePwdFragment);
        // Each row gives the old, new and confirmation values followed by the expected message.
        // The rows break one rule at a time: empty old password, empty new password, 5 characters
        // (below 6), 13 characters (above 12), empty confirmation, and confirmation mismatch.
        expectMessages(setting, R.id.btn_submit,
                new int[]{R.id.et_old_password, R.id.et_new_password, R.id.et_new_password2}, new String[][]{
                        {"", "newpass1", "newpass1", "请输入原密码"},
                        {"oldpass1", "", "newpass1", "请输入新密码"},
                        {"oldpass1", "12345", "12345", "请输入6-12位新密码"},
                        {"oldpass1", "1234567890123", "1234567890123", "请输入6-12位新密码"},
                        {"oldpass1", "newpass1", "", "请确认新密码"},
                        {"oldpass1", "newpass1", "newpass2", "两次输入的密码不一致"}});
        // No row passes validation, so the fragment must still be on top.
        assertTrue(top(setting) instanceof ChangePwdFragment);

        answer("buser/editpwd", "{\"code\":200,\"msg\":\"密码修改成功\",\"data\":null}");
        // Only the confirmation is retyped, so the old and new fields keep "oldpass1" and
        // "newpass1" from the last row and the form now passes every rule.
        type(setting, R.id.et_new_password2, "newpass1");
        tap(setting, R.id.btn_submit);
        // The request is answered asynchronously, so the test polls until success has returned to
        // SettingFragment.
        waitFor(() -> top(setting) instanceof SettingFragment);
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        // Exactly one request shows that none of the invalid rows above reached the server.
        assertEquals(1, requestsTo("buser/editpwd").size());
        RecordedRequest request = awaitRequest("buser/editpwd");
        assertEquals("7", field(request, "userid"));
        // Both passwords travel as md5 digests, never as the typed text.
        assertEquals(md5("oldpass1"), field(request, "oldpwd"));
        assertEquals(md5("newpass1"), field(request, "newpwd"));
    }

    @Test
    public void loggedOutSettingsHideLogOutAndOpenLogin() {
        ContentActivity setting = page("page_setting", false);
        // A logged-out settings page hides log-out, and its change-password entry routes to
        // LoginFragment instead.
        assertEquals(View.GONE, setting.findViewById(R.id.btn_login_out).getVisibility());
        tap(setting, R.id.setting_change_pwd);
        assertTrue(top(setting) instanceof LoginFragment);
    }

    @Test
    public void logOutClearsUserAndMineShowsUnLogin() {
        logIn("13812345678", "7");
        MainActivity main = mineTab();
        assertEquals(View.GONE, main.findViewById(R.id.unLogin).getVisibility());
        ContentActivity setting = page("page_setting", true);
        tap(setting, R.id.btn_login_out);
        // Logging out both finishes the settings activity and updates the 我的 tab that was opened
        // earlier, without recreating it.
        assertTrue(setting.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.unLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.user_name).getVisibility());
        // The stored name and id go back to the empty string, the same defaults a fresh install
        // reads.
        assertEquals("", data().getUserName());
        assertEquals("", data().getUserID());
    }
}
