package com.jalletia.activity;

import android.support.v4.app.FragmentActivity;

public class MyFragmentActivity extends FragmentActivity {
}
