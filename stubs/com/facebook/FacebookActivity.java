// Stand-in for the login screen of the Facebook Android SDK (sign-in service), written for this
// project because the real library can't be had here. A plain Allow / Cancel screen; no server.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Asks the user to allow the requested read permissions. Allow (android.R.id.button1) finishes
 * RESULT_OK with a token, the user id and the granted permissions; Cancel (android.R.id.button2)
 * or back finishes RESULT_CANCELED. A start without the permission list or with a blank permission
 * name finishes at once with RESULT_FIRST_USER and an error message.
 */
public class FacebookActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";
    public static final String EXTRA_TOKEN = "com.facebook.login.token";
    public static final String EXTRA_USER_ID = "com.facebook.login.user_id";
    public static final String EXTRA_ERROR = "com.facebook.login.error";

    /**
     * The one user of the stand-in.
     */
    private static final String USER_ID = "100000000000001";

    private ArrayList<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        String error = checkPermissions(permissions);
        if (error != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_ERROR, error);
            setResult(RESULT_FIRST_USER, data);
            finish();
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText("Log in and allow this app to read: " + TextUtils.join(", ", permissions));
        layout.addView(message);

        Button allow = new Button(this);
        allow.setId(android.R.id.button1);
        allow.setText("Allow");
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(EXTRA_TOKEN, UUID.randomUUID().toString());
                data.putExtra(EXTRA_USER_ID, USER_ID);
                data.putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        layout.addView(allow);

        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        layout.addView(cancel);
        setContentView(layout);
    }

    /**
     * Null when the request can be shown, else the error message.
     */
    private static String checkPermissions(ArrayList<String> permissions) {
        if (permissions == null) {
            return "No login request";
        }
        for (String permission : permissions) {
            if (permission == null || permission.trim().isEmpty()) {
                return "Invalid permission name: '" + permission + "'";
            }
        }
        return null;
    }
}
