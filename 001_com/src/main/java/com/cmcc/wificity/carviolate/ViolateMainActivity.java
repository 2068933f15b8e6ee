/*
 * Acts as a pass-through entry point. On creation it starts ViolationMainActivity and then
 * finishes itself, so it never stays on the back stack.
 */
package com.cmcc.wificity.carviolate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wificity.violation.ViolationMainActivity;

public class ViolateMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ViolationMainActivity.class));
        finish();

    }
}
