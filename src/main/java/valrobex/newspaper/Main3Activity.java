/*
 * Shows a full-screen, portrait splash screen that animates four views and records a favourite
 * named Dummy and a review status through SharedPreference. After about one second it opens
 * Main2Activity and closes itself.
 */
package valrobex.newspaper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Main3Activity extends AppCompatActivity {

    // Splash screen timer
    Thread splashTread;
    SharedPreference sharedPreference;

    /**
     * Requests a 32-bit RGBA surface for the window once the window is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main3);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs on every launch, so the Dummy favourite is added each time the splash starts.
        FavoriteDataManager dummy = new FavoriteDataManager("Dummy", R.mipmap.ic_launcher, "url");
        sharedPreference = new SharedPreference();
        sharedPreference.addFavorite(Main3Activity.this, dummy);
        sharedPreference.reviewStatus(this, false);
        // start animation
        StartAnimations();
    }

    /**
     * Each view gets its own loaded Animation, and clearAnimation first stops anything already
     * running on that view; both text views using translatetwo get separate instances.
     */
    private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        anim.reset();
        RelativeLayout l = findViewById(R.id.lin_lay);
        l.clearAnimation();
        l.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(this, R.anim.translatetwo);
        anim.reset();
        TextView txtBelow = findViewById(R.id.textsplashbelow);
        txtBelow.clearAnimation();
        txtBelow.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(this, R.anim.translatetwo);
        anim.reset();
        TextView txt = findViewById(R.id.textsplashh);
        txt.clearAnimation();
        txt.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(this, R.anim.translatethree);
        anim.reset();
        TextView txtO = findViewById(R.id.textsplashonan);
        txtO.clearAnimation();
        txtO.startAnimation(anim);


        // The wait runs on a background thread so the UI thread stays free to play the animations;
        // ten 100 ms sleeps give about one second before Main2Activity starts with no transition
        // animation.
        splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    while (waited < 1000) {
                        sleep(100);
                        waited += 100;
                    }

                    Intent intent = new Intent(Main3Activity.this,
                            Main2Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();

                } catch (InterruptedException e) {
                    // do nothing
                } finally {

                    // finally runs on both paths, so the splash closes even when the sleep is
                    // interrupted.
                    finish();
                }
            }
        };
        splashTread.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the wait is over stops it, so the main screen is not opened.
        splashTread.interrupt();
    }

}
