/*
 * Drives the register page of ContentActivity. With valid input it sends buser/register with the
 * mobile number and the MD5 of the password, stores the returned user name and id in DataManager,
 * shows a toast and finishes. Each invalid input shows its own toast and sends nothing. A refused
 * reply shows the server's message and keeps the page open. The get-verify button sends
 * buser/sendmsg with the mobile number and shows the reply's message.
 */
package com.braretro.msgstream;

import com.braretro.msgstream.mvp.view.activity.ContentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;

/** Register (page_register): buser/register and the stored user, its validation, and buser/sendmsg. */
public class RegisterTest extends UserTestBase {
    /**
     * This order, mobile then password then confirmation, is the order of the values in fill and
     * in each case passed to expectMessages.
     */
    private static final int[] FIELDS = {R.id.et_register_username, R.id.et_register_password, R.id.et_register_password2};

    @Test
    public void registerStoresUserAndCloses() throws Exception {
        // The reply gives userid as a number, and it is read back from DataManager as the string
        // "9".
        answer("buser/register", ok("{\"userid\":9,\"username\":\"13912345678\"}"));
        ContentActivity register = page("page_register", false);
        fill(register, FIELDS, "13912345678", "secret1", "secret1");
        tap(register, R.id.btn_register);
        waitFor(register::isFinishing);

        RecordedRequest request = awaitRequest("buser/register");
        assertEquals("13912345678", field(request, "mobile"));
        assertEquals(md5("secret1"), field(request, "pwd"));
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertEquals("13912345678", data().getUserName());
        assertEquals("9", data().getUserID());
    }

    @Test
    public void validationAndRefusalAreShown() {
        ContentActivity register = page("page_register", false);
        // Each row lists three field values and then the expected toast. The rows cover a
        // ten-digit mobile number, an empty password, a five-character password, an empty
        // confirmation, a five-character confirmation and a mismatch. None of them sends a
        // request, which is why only one register request is counted later.
        expectMessages(register, R.id.btn_register, FIELDS, new String[][]{
                {"1391234567", "secret1", "secret1", "请输入正确手机号"},
                {"13912345678", "", "secret1", "请输入密码"},
                {"13912345678", "12345", "secret1", "请输入6-12位密码"},
                {"13912345678", "secret1", "", "请输入确认密码"},
                {"13912345678", "secret1", "12345", "请输入6-12位确认密码"},
                {"13912345678", "secret1", "secret2", "两次输入的密码不一致"}});

        answer("buser/register", refused("该手机号已注册"));
        // After the last case the fields still hold the mismatch, so only the confirmation needs
        // retyping to make the input valid.
        type(register, R.id.et_register_password2, "secret1");
        tap(register, R.id.btn_register);
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, requestsTo("buser/register").size());
        assertFalse(register.isFinishing());
        assertEquals("", data().getUserName());
    }

    @Test
    public void getVerifySendsMobileAndShowsServersMessage() {
        answer("buser/sendmsg", "{\"code\":200,\"msg\":\"验证码已发送至13912345678\",\"data\":null}");
        ContentActivity register = page("page_register", false);
        // A three-digit mobile number is rejected before any request is sent, so the later count
        // is one.
        expectMessages(register, R.id.btn_getVerify, FIELDS, new String[][]{{"139", "", "", "请输入正确手机号"}});
        type(register, R.id.et_register_username, "13912345678");
        tap(register, R.id.btn_getVerify);
        waitFor(() -> "验证码已发送至13912345678".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, requestsTo("buser/sendmsg").size());
        assertEquals("13912345678", field(awaitRequest("buser/sendmsg"), "mobile"));
    }
}
