/*
 * Shows a developer password screen. The keyboard Go action and the button both send the typed
 * text to a(String), which passes it to a.a(String). On true it calls a.a(), returns RESULT_OK to
 * the caller and finishes; otherwise it shows a short toast and stays open.
 */
package com.solraren.android.internal.features.clientmode.ui.developer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solraren.android.R;
import com.solraren.android.sdk.k2;

public class DeveloperActivationActivity extends AppCompatActivity
{
    /**
     * Created in onCreate only when still null, so a value set before then is kept.
     */
    public k2 a;

    /** Wires the password field and button to the activation attempt. */
    public final void a() {
        final EditText passwordField = (EditText) findViewById(R.id.developer_password);
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Only Go is consumed; other editor actions return false so the default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    a(v.getText().toString());
                    return true;
                } else {
                    return false;
                }
            }
        });

        final Button passwordButton = (Button) findViewById(R.id.developer_password_button);
        passwordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                a(passwordField.getText().toString());
            }
        });
    }

    /** Activates developer mode and closes the screen if the password is accepted. */
    public final void a(final String password) {
        if (a.a(password)) {
            a.a();
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, "Invalid password.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (this.a == null) {
            this.a = new k2(getApplication());
        }

        // Must run before a(), since findViewById needs the inflated layout to find both views.
        setContentView(R.layout.solraren_developer_activation_activity);
        a();
        // Touching outside the window does not close the screen.
        setFinishOnTouchOutside(false);
    }
}
