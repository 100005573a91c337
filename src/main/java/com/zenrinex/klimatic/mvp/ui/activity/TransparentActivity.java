/*
 * Base screen whose only content is one plain View covering the window; tapping it finishes the
 * activity. Subclasses reach that view through rootView and can stop the tap-to-close by clearing
 * its listener.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class TransparentActivity extends AppCompatActivity implements View.OnClickListener {

    protected View rootView = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new View(this);
        rootView.setOnClickListener(this);
        setContentView(rootView);
    }

    @Override
    public void onClick(View v) {
        if (v == rootView) {
            finish();
        }
    }

}
