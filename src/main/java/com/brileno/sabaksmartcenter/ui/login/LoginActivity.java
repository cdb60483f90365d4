/*
 * Sign-in screen that checks the two fields in order, flags the first empty one on the field
 * itself, and only then passes the trimmed user name and the unaltered password to SignInService.
 * After that call returns it shows a welcome toast with the returned name and closes the screen.
 */
package com.brileno.sabaksmartcenter.ui.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brileno.sabaksmartcenter.R;

import app.network.SignInService;

/**
 * Sign-in form. Both fields are required; a filled pair goes to the portal's sign-in service,
 * and the screen greets the signed-in name and closes.
 */
public final class LoginActivity extends AppCompatActivity {
    public EditText username;
    public EditText password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        Button login = findViewById(R.id.login);
        login.setOnClickListener(v -> signIn());
    }

    public final void signIn() {
        // Only the user name is trimmed, so "  budi " is sent as "budi", while a password of
        // spaces counts as filled.
        String user = username.getText().toString().trim();
        String pass = password.getText().toString();
        // Each check returns at once, so when both fields are empty only the user name field shows
        // an error.
        if (user.isEmpty()) {
            username.setError("Nama pengguna harus diisi");
            return;
        }
        if (pass.isEmpty()) {
            password.setError("Kata sandi harus diisi");
            return;
        }
        // The returned value is used as the display name in the toast.
        String name = SignInService.signIn(user, pass);
        Toast.makeText(this, "Selamat datang, " + name, Toast.LENGTH_SHORT).show();
        finish();
    }
}
