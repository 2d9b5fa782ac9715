package app.dorreto.textphoto2021;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown once PreviewActivity has set the wallpaper; its button closes it.
 */
public class CongratsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congrats);
        findViewById(R.id.btn_congrats_back).setOnClickListener(v -> finish());
    }
}
