package com.dorvelia.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.R;

/**
 * Entry screen for a driver who is not logged in: on to login or to registration.
 */
public class SignInActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.buttonLogin)
    public void onLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.buttonRegister)
    public void onRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }
}
