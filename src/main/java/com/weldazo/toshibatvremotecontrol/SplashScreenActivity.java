package com.weldazo.toshibatvremotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Splash screen: fades in the icon and counts every creation of this activity, including
 * recreation after a configuration change.
 */
public final class SplashScreenActivity extends AppCompatActivity {
    public ImageView myappsIcon;
    /**
     * Renaming this file or the key below makes the stored count start over from 0.
     */
    public final String preferencesName = "UserChoise";
    public final String entranceCountKey = "Numberentrances";

    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        myappsIcon = findViewById(R.id.myapps);

        // Set the initial alpha value to 0 (invisible)
        myappsIcon.setAlpha(0f);

        // Animate the ImageView's alpha to 1 (visible) and run the end action when done
        myappsIcon.animate().setDuration(1050).alpha(1f).withEndAction(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });


        // Get the shared preferences
        sharedPreferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

        // Get the current entrance count
        int entranceCount = sharedPreferences.getInt(entranceCountKey, 0);

        // Increment the entrance count
        int newEntranceCount = entranceCount + 1;

        // Save the new entrance count to shared preferences
        // With no stored value the count is saved as 1; a stored 3 becomes 4. apply() writes to
        // disk in the background.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(entranceCountKey, newEntranceCount);
        editor.apply();


    }

}
