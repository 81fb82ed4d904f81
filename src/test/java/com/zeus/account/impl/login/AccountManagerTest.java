/*
 * Drives the login and register dialogs as a user would, filling in their fields and tapping the
 * button, against the accounts ZeusServerStub keeps in memory. It checks the listener calls,
 * toasts, whether each dialog closes, the current account and the saved real-name state. It also
 * checks IdCardUtils.getAge around a birthday.
 */
package com.zeus.account.impl.login;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zeus.SdkTestCase;
import com.zeus.account.api.OnAccountLoginListener;
import com.zeus.account.api.OnAccountRegisterListener;
import com.zeus.core.impl.internal.account.AccountInfoDao;
import com.zeus.core.impl.internal.account.model.AccountInfoModel;
import com.zeus.realname.impl.internal.IdCardUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class AccountManagerTest extends SdkTestCase {


    /** Opens a dialog, types into its fields, taps its button and waits for the answer. */
    private Dialog submit(boolean login, String name, String password) throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        if (login) {
            AccountManager.showLoginDialog(activity, recorder(OnAccountLoginListener.class));
        } else {
            AccountManager.showRegisterDialog(activity, recorder(OnAccountRegisterListener.class));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The form is taken as the content view's first child, holding the name field, the
        // password field and the submit button in that order; a change to the dialog layout breaks
        // these indexes.
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText(name);
        ((TextView) form.getChildAt(1)).setText(password);
        form.getChildAt(2).performClick();
        // The button's request runs in the SDK's background work; settle lets its answer reach the
        // dialog before the dialog is returned.
        settle();
        return dialog;
    }

    @Test
    public void registerLoginAsVerifiedAndLogout() throws Exception {
        // A successful register closes the dialog.
        assertFalse(submit(false, "reg_user", "secret").isShowing());
        // The server numbers accounts itself, so accountId is only required to be digits; a new
        // account starts unverified.
        assertTrue(calls.get(0).matches("onRegisterSuccess\\[\\{'accountId':'\\d+','name':'reg_user','realName':false}]"));
        AccountInfoModel model = AccountInfoDao.getInstance().find(AccountManager.getCurrentAccount().getAccountId());
        assertFalse(model.isRealName());
        // The stored account is marked verified with an ID number, and the next login is expected
        // to report realName as true.
        model.setRealName(true);
        model.setIdCard("110101199001011234");
        AccountInfoDao.getInstance().save(model);
        assertFalse(submit(true, "reg_user", "secret").isShowing());
        // The login event must equal the register event with the names swapped and realName now
        // true, so the same accountId and name come back.
        assertEquals(calls.get(0).replace("Register", "Login").replace("false", "true"), calls.get(1));
        assertEquals("reg_user", AccountManager.getCurrentAccount().getName());
        AccountManager.logout();
        // logout must leave no current account.
        assertNull(AccountManager.getCurrentAccount());
    }

    @Test
    public void emptyFieldWrongPasswordAndTakenNameAreRefused() throws Exception {
        // This first register succeeds and becomes calls[0], which the final check skips.
        submit(false, "taken_user", "secret");
        // A taken name is refused with 409, and the dialog stays open.
        assertTrue(submit(false, "taken_user", "other").isShowing());
        assertTrue(submit(true, "taken_user", "wrong").isShowing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // An empty password is stopped in the dialog with a toast and makes no listener call,
        // which is why only two failures are recorded.
        assertTrue(submit(true, "taken_user", "").isShowing());
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("[onRegisterFailed[409,'用户名已存在'], onLoginFailed[401,'用户名或密码错误']]",
                calls.subList(1, calls.size()).toString());
    }

    @Test
    public void ageCountsOnlyBirthdaysPassed() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        // The format builds 6 digits, the yyyyMMdd birthday and 4 more digits, 18 characters in
        // all; a person born one day short of thirty years ago is still 29.
        assertEquals(29, IdCardUtils.getAge(String.format("110101%tY%<tm%<td1234", birthday)));
        // A 14-character number is rejected and gives 0.
        assertEquals(0, IdCardUtils.getAge("11010119900101"));
    }
}
