package com.privevia.assemble.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the user-module screens; activity is the screen itself, for its listeners.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseActivity activity = this;
}
