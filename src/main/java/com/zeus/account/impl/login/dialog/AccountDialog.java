/*
 * Builds a plain name and password dialog shared by login and registration, where subclasses
 * supply the request to run and how to report its outcome to a listener of type L. Clicking the
 * button reads both fields into submit, which shows a toast and stops if either is empty, and
 * otherwise calls request with a callback. On success the dialog closes and the JSON body is
 * parsed into AccountInfo for succeed; on failure the message is toasted, fail is called and the
 * dialog stays open for another try.
 */
package com.zeus.account.impl.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zeus.account.api.entity.AccountInfo;
import com.zeus.core.impl.base.net.Callback;

abstract class AccountDialog<L> extends Dialog {

    /**
     * Set through setListener; the subclasses call it without a null check, so it must be set
     * before a response arrives.
     */
    L listener;

    AccountDialog(Activity activity, String title) {
        super(activity);
        setTitle(title);
        final EditText nameView = new EditText(activity);
        nameView.setHint("用户名");
        final EditText passwordView = new EditText(activity);
        passwordView.setHint("密码");
        // Combining the text class with the password variation masks typed characters.
        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button button = new Button(activity);
        button.setText(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(nameView.getText().toString(), passwordView.getText().toString());
            }
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(nameView);
        layout.addView(passwordView);
        layout.addView(button);
        setContentView(layout);
    }

    /**
     * Returns the dialog so a caller can chain show() right after it.
     */
    public Dialog setListener(L listener) {
        this.listener = listener;
        return this;
    }

    private void submit(String name, String password) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            Toast.makeText(getContext(), "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        request(name, password, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                dismiss();
                succeed(JSON.parseObject(response, AccountInfo.class));
            }

            @Override
            public void onFailed(int code, String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                fail(code, msg);
            }
        });
    }

    abstract void request(String name, String password, Callback<String> callback);

    abstract void succeed(AccountInfo accountInfo);

    abstract void fail(int code, String msg);
}
