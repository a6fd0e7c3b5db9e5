/*
 * Makes app start wait for a storage or media-images permission, then plays a splash GIF and moves
 * to the main screen. onCreate starts the billing client with one in-app SKU and two subscription
 * SKUs, registers the permission launcher and launches it at once, with the permission that
 * matches the device's API level. Only when every requested permission is granted does
 * performAction run: it plays the GIF once and after 3 s opens MainActivity and finishes this
 * screen.
 */
package com.quanerix.logoMaker.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.utility.ImageUtils;
import com.google.android.material.snackbar.Snackbar;
import com.fennotro.iaplibrary.BillingImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {

    ImageView imageView;
    private String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] mediaImagesPermission = {Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Static, so it holds the launcher registered by the most recently created SplashActivity.
     */
    public static ActivityResultLauncher<String[]> permissionLauncher;
    private RelativeLayout parentL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        imageView = findViewById(R.id.video_loader);
        List<String> inappSkuList = new ArrayList<>();
        inappSkuList.add(getResources().getString(R.string.onetime_sku));
        List<String> subscriptionSkuList = new ArrayList<>();
        subscriptionSkuList.add(getResources().getString(R.string.monthly_subs));
        subscriptionSkuList.add(getResources().getString(R.string.yearly_subs));
        // The built billing object is not kept here; ImageUtils.isPaid is logged right after.
        BillingImpl.newBuilder(this).withInApp(inappSkuList).withSubs(subscriptionSkuList).build();
        Log.e("billing", "" + (ImageUtils.isPaid(this)));
        parentL = findViewById(R.id.parentL);
        // Registration has to happen before the activity is started, which calling it from
        // onCreate ensures, and before the launch just below.
        setUpLauncher();
        // On API 33 and above READ_MEDIA_IMAGES is requested; older versions ask for
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(mediaImagesPermission);
        } else {
            permissionLauncher.launch(storagePermission);
        }
    }

    // Permission Initialize
    private void setUpLauncher() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(final Map<String, Boolean> result) {
                // Every returned value must be true; an empty result map leaves isGranted true, so
                // the app proceeds.
                boolean isGranted = true;
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    if (!entry.getValue()) {
                        isGranted = false;
                    }
                }
                // On denial the screen stays on the splash, and the snackbar's OK asks again.
                if (!isGranted) {
                    // The OK action requests again exactly the permission keys returned in this
                    // result.
                    Snackbar.make(parentL, getResources().getString(R.string.give_permission_access), Snackbar.LENGTH_INDEFINITE)
                            .setAction(android.R.string.ok, v -> permissionLauncher.launch(result.keySet().toArray(new String[0]))).show();
                } else {
                    performAction();
                }
            }
        });
    }

    public void performAction() {
        playSplashGif();
        // The no-argument Handler posts to this thread's looper; the isDestroyed check stops
        // MainActivity opening if the splash was closed within the 3 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed())
                    return;
                goToMain();
            }
        }, 3000);
    }

    void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishes the splash, running its exit transition if one is set, so back from
        // MainActivity does not return here.
        supportFinishAfterTransition();
    }

    private void playSplashGif() {
        // The GIF is not cached on disk and is loaded into the splash image view; navigation is
        // timed separately by performAction.
        Glide.with(this)
                .asGif()
                .load(R.drawable.logomaker)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Playing the GIF once leaves its last frame showing; returning false lets
                        // Glide put the drawable into imageView as usual.
                        resource.setLoopCount(1);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; the 3 s move to
                        // MainActivity still happens.
                        return false;
                    }
                })
                .into(imageView);
    }
}
