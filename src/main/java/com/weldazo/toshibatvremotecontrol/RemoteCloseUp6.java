package com.weldazo.toshibatvremotecontrol;

import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.ir.IrSendClickListener;
import ir.RemoteButtons6;
import ir.IrPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Close-up remote screen; its buttons are wired by name from the fields of RemoteButtons6.
 */
public final class RemoteCloseUp6 extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_close_up6);

        // Get the ID from the Intent extras
        int buttonId = getIntent().getIntExtra("id", -1);

        // Initialize the AdView
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        // Handle the back button click
        Button backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> finish());

        // Get all fields from RemoteButtons6 class
        Field[] fields = RemoteButtons6.class.getDeclaredFields();


        // Filter the array to include only fields that are not the "INSTANCE" field
        List<Field> filteredFields = new ArrayList<>();
        for (Field field : fields) {
            // Each other field name is looked up as a view id, so only INSTANCE is dropped.
            if (!field.getName().equals("INSTANCE")) {
                filteredFields.add(field);
            }
        }

        // Iterate through all fields in RemoteButtons6 class
        for (Field field : filteredFields) {
            String buttonName = field.getName();
            // A field name without a matching button in this layout is skipped by the null check.
            Button buttonView = findViewById(getResources().getIdentifier(buttonName, "id", getPackageName()));
            if (buttonView != null) {
                // This screen passes 5; each close-up screen passes its own value, 0 to 6.
                buttonView.setOnClickListener(new IrSendClickListener(buttonName, this, 5));
            }
        }


        IrPreferences.init();
    }

}
