/*
 * Screen that on creation only inflates the activity_buy layout.
 */
package com.galsalor.lib_buy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BuyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
    }
}
