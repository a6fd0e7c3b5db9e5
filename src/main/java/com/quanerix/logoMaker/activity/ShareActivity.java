/*
 * Shows a just-saved logo export and offers ways to act on it. onCreate reads the output path and
 * format from the launching intent. It previews either a PDF's first page as a bitmap or the image
 * file in the zooming view, then prints the format, pixel size and size in KB. Unpaid users get a
 * banner ad, the in-house more-apps view from MainActivity and a dialog promoting two other apps,
 * shown on each visit until its checkbox is ticked. The three rating smileys set ratePosition,
 * which picks the texts shown and what the action button does: a help email, a feedback email or
 * the store page; returning from any of these sets helpAndFeedback in the default preferences.
 */
package com.quanerix.logoMaker.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.base.BaseActivity;
import com.quanerix.logoMaker.databinding.ActivityShareBinding;
import com.quanerix.logoMaker.utility.AnimUtils;
import com.quanerix.logoMaker.utility.DataListClass;
import com.quanerix.logoMaker.utility.ImageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;

/**
 * onClick is not an OnClickListener override; onCreate binds it by method reference to each
 * clickable view, and it branches on the view id.
 */
public class ShareActivity extends BaseActivity {

    SubsamplingScaleImageView imageView;
    AdView adView;
    RelativeLayout adContainerView;
    ImageView share;
    ImageView more_apps;
    /**
     * Both the email chooser and the store page are launched with this code, so onActivityResult
     * treats a return from either one the same way.
     */
    public static final int FEEDBACK_REQUEST_CODE = 9999;
    /**
     * Index 0..2 into every DataListClass array read in onClick; it stays 0 until a smiley is
     * tapped, while the action button is still hidden.
     */
    int ratePosition = 0;
    /**
     * Assigned only by showBusinessCardAdDialog and read by that dialog's click listeners.
     */
    android.app.AlertDialog businessCardAdDialog = null;
    TextView tvAskTitle, tvTitle, txt_imageDetails;
    ImageView fabBack, fabDone, pdfview;
    LinearLayout feedbackLayout;
    // Details Of Feedback ----------
    ImageView badImage, goodImage, excellentImage;
    TextView badText, goodText, excellentText;
    TextView information1, information2;
    ImageView rateImage;
    TextView rateText;
    LinearLayout rateclick;
    //-------------------------------
    RelativeLayout moreAppsLayout;
    LinearLayoutCompat lay_bottom, lay_helpAndFeedback;
    /**
     * Default preferences and one editor kept for the activity's life; writes go through apply(),
     * so prefs sees them at once while the disk write happens later.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    private String saveType;
    private AnimUtils animUtils;
    /**
     * Path from the "outputImagePath" extra; the preview, the size label and the share action all
     * read this one file.
     */
    private String outputPath;
    ActivityShareBinding binding ;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imageView = binding.imageView;
        more_apps = binding.topBar.moreApps;
        share = binding.topBar.share;
        tvAskTitle = binding.tvAskTitle;
        fabBack = binding.topBar.fabBack;
        fabDone = binding.topBar.fabDone;
        tvTitle = binding.topBar.tvTitle;
        feedbackLayout = binding.feedbackLayout;
        badImage = binding.badImage;
        goodImage = binding.goodImage;
        excellentImage = binding.excellentImage;
        badText = binding.badText;
        goodText = binding.goodText;
        excellentText = binding.excellentText;
        information1 = binding.information1;
        information2 = binding.information2;
        rateImage = binding.rateimage;
        rateText = binding.rateText;
        rateclick = binding.rateClick;
        moreAppsLayout = binding.moreAppsLayout;
        lay_bottom = binding.layBottom;
        pdfview = binding.pdfview;
        txt_imageDetails = binding.txtImageDetails;
        adContainerView = binding.adContainerView;

        // Each click target goes to the same onClick, so adding a button means adding both a
        // binding here and an id branch there.
        share.setOnClickListener(this::onClick);
        rateclick.setOnClickListener(this::onClick);
        binding.bad.setOnClickListener(this::onClick);
        binding.good.setOnClickListener(this::onClick);
        binding.excellent.setOnClickListener(this::onClick);
        more_apps.setOnClickListener(this::onClick);
        fabDone.setOnClickListener(this::onClick);
        fabBack.setOnClickListener(this::onClick);
        rateImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // saveType must be exactly "PDF" to take the PDF branch; any other value is handled as an
        // image file.
        outputPath = getIntent().getStringExtra("outputImagePath");
        saveType = getIntent().getStringExtra("formatType");
        animUtils = AnimUtils.getInstance();
        // The ad only exists for unpaid users; removeAllViews keeps the new AdView as the
        // container's only child.
        if (!ImageUtils.isPaid(this)){
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.add_id));
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adContainerView.removeAllViews();
            adContainerView.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            // Visibility follows the network state at this moment only; nothing here rechecks it
            // later.
            showAdView();
        }


        // Taken from findViewById rather than the binding; setAppLayout and onResume depend on it
        // being set before they run.
        lay_helpAndFeedback = findViewById(R.id.lay_helpAndFeedback);


        if (!ImageUtils.isPaid(this)){
            if (MainActivity.inHousePresenterInterface!=null){
                // The presenter is a static on MainActivity and may be null, in which case the
                // more-apps area stays empty.
                moreAppsLayout.addView(MainActivity.inHousePresenterInterface.getView());
            }
        }else {
            lay_bottom.setVisibility(View.GONE);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        edit = prefs.edit();
        fabDone.setImageResource(R.mipmap.ic_home);
        tvTitle.setText(R.string.share);

        if (saveType.equals("PDF")) {
            imageView.setVisibility(View.GONE);
            pdfview.setVisibility(View.VISIBLE);
            try {
                // PDFBox-Android needs its resource loader initialised before PDDocument.load.
                PDFBoxResourceLoader.init(getApplicationContext());
                PDDocument pdfDocument = PDDocument.load(new File(outputPath));
                PDFRenderer pdfRenderer = new PDFRenderer(pdfDocument);
                // Renders page index 0 at scale 1.0, one pixel per PDF point, so an A4 page of
                // 595×842 points gives a 595×842 RGB bitmap.
                Bitmap bitmap = pdfRenderer.renderImage(0, 1.0f, ImageType.RGB);
                pdfview.setImageBitmap(bitmap);
                // The rendered bitmap does not depend on the document, so closing it here leaves
                // the preview intact.
                pdfDocument.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                File photo = new File(outputPath);
                // Integer division truncates: 2600 bytes shows as "2 kb", and a missing file has
                // length 0, so it shows "0 kb".
                long file_size = photo.length() / 1024;
                txt_imageDetails.setText("PDF Size - " + file_size + " kb");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imageView.setVisibility(View.VISIBLE);
            pdfview.setVisibility(View.GONE);
            try {
                // On a load failure the catch shows a toast and calls finish(), but finish() only
                // schedules the close, so the rest of onCreate still runs.
                imageView.setImage(ImageSource.uri(Uri.fromFile(new File(outputPath))));
            } catch (Error | Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getResources().getString(com.fennotro.iaplibrary.R.string.error), Toast.LENGTH_SHORT).show();
                finish();
            }

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds only the header is read, filling outWidth and outHeight
                // without allocating a bitmap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(outputPath, options);

                int captureWidth = options.outWidth;
                int captureHeight = options.outHeight;

                File photo = new File(outputPath);

                long file_size = photo.length() / 1024; // file size in KB
                // The suffix check is case-sensitive and anything else is labelled JPEG, so
                // "logo.PNG" shows as JPEG; a 1024×1024 PNG of 358400 bytes reads "PNG - 1024*1024
                // Size - 350 kb".
                if (outputPath.endsWith("png")) {
                    txt_imageDetails.setText("PNG - " + captureWidth + "*" + captureHeight + " Size - " + file_size + " kb");
                } else {
                    txt_imageDetails.setText("JPEG - " + captureWidth + "*" + captureHeight + " Size - " + file_size + " kb");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The info texts and the action button are hidden until a smiley is tapped, which is what
        // keeps ratePosition 0 from being acted on unseen.
        setVisibilityButtons(false);

        // Animation ---------------------------
        badImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs about 90 ms later on badImage's message queue; all three smileys then pulse
                // indefinitely.
                animUtils.pulseAnimationInfinite(badImage, null);
                animUtils.pulseAnimationInfinite(goodImage, null);
                animUtils.pulseAnimationInfinite(excellentImage, null);
            }
        }, 90);

        // The flag is false by default and only the dialog's checkbox sets it, so the dialog
        // appears on every creation until the box is ticked.
        if (!prefs.getBoolean("BusinessCardAd", false)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            // width / 720 is integer division before the float conversion: 1080 px gives 1 and
            // adHeight 417, 1440 gives 2 and 834, and 700 gives 0 and 0.
            float weightPer = width / 720;
            float adWidth = width;
            float adHeight = 417 * weightPer;
            // showBusinessCardAdDialog is what assigns businessCardAdDialog, so show() must come
            // after it.
            if (businessCardAdDialog == null) {
                showBusinessCardAdDialog((int) adWidth, (int) adHeight);
                businessCardAdDialog.show();
            }
        }

    }

    /**
     * Shows the ad container only when ImageUtils reports the network online, otherwise removes it
     * from the layout.
     */
    public void showAdView() {
        if (ImageUtils.isNetworkOnline(this)) {
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            adContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden texts and button take no space in the layout.
     */
    private void setVisibilityButtons(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;

        information1.setVisibility(visibility);
        information2.setVisibility(visibility);

        rateclick.setVisibility(visibility);
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.share) {
            ImageUtils.shareImage(ShareActivity.this, outputPath);
        } else if (id == R.id.rateClick) {
            // ratePosition 0 sends a help email, 1 sends a feedback email and 2 opens this app's
            // store page; other values do nothing.
            switch (ratePosition) {
                case 0:
                    // The arguments are subject (app name plus a space), body, address and chooser
                    // title, in the order shareUsingEmail takes them.
                    shareUsingEmail(ShareActivity.this, getString(R.string.app_name) + " ", getResources().getString(R.string.txt_help), getString(R.string.emailSupport), getResources().getString(R.string.help));
                    break;
                case 1:
                    shareUsingEmail(ShareActivity.this, getString(R.string.app_name) + " ", getResources().getString(R.string.freedback), getString(R.string.emailSupport), getResources().getString(R.string.suggestion));
                    break;
                case 2:
                    showAppInPlayStore(ShareActivity.this);
                    break;
            }
        } else if (id == R.id.bad) {
            // The three smiley branches differ only in the index; setImageAndText must run after
            // ratePosition is set because it highlights by that value.
            ratePosition = 0;
            setImageAndText();
            setVisibilityButtons(true);

            // Each DataListClass array must have an entry at indexes 0, 1 and 2.
            information1.setText(DataListClass.rateText[ratePosition]);
            information2.setText(DataListClass.detailRateText[ratePosition]);
            rateImage.setImageResource(DataListClass.rateIcons[ratePosition]);
            rateText.setText(DataListClass.rateTextButton[ratePosition]);
            rateclick.setBackgroundResource(DataListClass.rateButtons[ratePosition]);

        } else if (id == R.id.good) {
            ratePosition = 1;
            setImageAndText();
            setVisibilityButtons(true);

            information1.setText(DataListClass.rateText[ratePosition]);
            information2.setText(DataListClass.detailRateText[ratePosition]);
            rateImage.setImageResource(DataListClass.rateIcons[ratePosition]);
            rateText.setText(DataListClass.rateTextButton[ratePosition]);
            rateclick.setBackgroundResource(DataListClass.rateButtons[ratePosition]);

        } else if (id == R.id.excellent) {
            ratePosition = 2;
            setImageAndText();
            setVisibilityButtons(true);

            information1.setText(DataListClass.rateText[ratePosition]);
            information2.setText(DataListClass.detailRateText[ratePosition]);
            rateImage.setImageResource(DataListClass.rateIcons[ratePosition]);
            rateText.setText(DataListClass.rateTextButton[ratePosition]);
            rateclick.setBackgroundResource(DataListClass.rateButtons[ratePosition]);

        } else if (id == R.id.more_apps) {
            moreApps();
        } else if (id == R.id.fabDone) {
            goToHome();
        } else if (id == R.id.fabBack) {
            onBackPressed();
        }
    }

    /**
     * A SENDTO intent with a mailto URI only matches mail apps. Launching it for a result means
     * that coming back, whatever the outcome, reaches onActivityResult.
     */
    public void shareUsingEmail(Context context, String subject, String body, String email, String chooserTitle) {
        try {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", email, null));
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", body);
            startActivityForResult(Intent.createChooser(intent, chooserTitle), FEEDBACK_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    protected void onResume() {
        // Asks the shared presenter to load its ads again only while its network-call status is
        // false, then reapplies the layout on every resume.
        super.onResume();
        if (MainActivity.inHousePresenterInterface!=null){
            if (!MainActivity.inHousePresenterInterface.getMoreNewtorkCallStatus()){
                MainActivity.inHousePresenterInterface.loadMoreAppAds();
                MainActivity.inHousePresenterInterface.loadInterstitialAds();
            }
        }
        setAppLayout();
    }

    public void showAppInPlayStore(Context context) {
        // The listing is built from this app's own package name and launched for a result, so
        // returning from the store also counts as feedback.
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
        try {
            startActivityForResult(viewIntent, FEEDBACK_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so even a cancelled chooser sets helpAndFeedback to true.
        switch (requestCode) {
            case FEEDBACK_REQUEST_CODE:
                edit.putBoolean("helpAndFeedback", true);
                edit.apply();
                setAppLayout();
                break;
        }
    }

    /**
     * Branches on the helpAndFeedback flag, paid state, network and the presenter's status, yet
     * every branch sets both moreAppsLayout and lay_helpAndFeedback to GONE; this runs on each
     * resume and after a feedback return.
     */
    private void setAppLayout() {
        if (prefs.getBoolean("helpAndFeedback", false)) {
            if (!ImageUtils.isPaid(this)) {
                if (ImageUtils.isNetworkOnline(ShareActivity.this)) {
                    if (MainActivity.inHousePresenterInterface == null) {
                        moreAppsLayout.setVisibility(View.GONE);
                        lay_helpAndFeedback.setVisibility(View.GONE);
                    } else {
                        if (MainActivity.inHousePresenterInterface.getMoreNewtorkCallStatus()) {
                            moreAppsLayout.setVisibility(View.GONE);
                            lay_helpAndFeedback.setVisibility(View.GONE);
                        } else {
                            moreAppsLayout.setVisibility(View.GONE);
                            lay_helpAndFeedback.setVisibility(View.GONE);
                        }
                    }

                } else {
                    lay_helpAndFeedback.setVisibility(View.GONE);
                    moreAppsLayout.setVisibility(View.GONE);
                }
            } else {
                lay_helpAndFeedback.setVisibility(View.GONE);
                moreAppsLayout.setVisibility(View.GONE);
            }
        } else {
            moreAppsLayout.setVisibility(View.GONE);
            lay_helpAndFeedback.setVisibility(View.GONE);
        }
    }

    private void moreApps() {
        // Opens the store's developer listing built from the moreApp string resource.
        String url = "https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.moreApp);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void goToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it, this
        // one included, are finished and it comes to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Resets all three smileys to their plain icon and black text, then highlights only the one
     * matching ratePosition.
     */
    private void setImageAndText() {
        badImage.setImageResource(R.drawable.badsmile);
        goodImage.setImageResource(R.drawable.good);
        excellentImage.setImageResource(R.drawable.excellent);

        badText.setTextColor(ContextCompat.getColor(this, R.color.black));
        goodText.setTextColor(ContextCompat.getColor(this, R.color.black));
        excellentText.setTextColor(ContextCompat.getColor(this, R.color.black));

        switch (ratePosition) {
            case 0:
                badImage.setImageResource(R.drawable.badsmile1);
                // The highlight colours come from the media-picker library's resources, not this
                // app's.
                badText.setTextColor(ContextCompat.getColor(this, com.erikagtierrez.multiple_media_picker.R.color.box1));
                break;
            case 1:
                goodImage.setImageResource(R.drawable.good1);
                goodText.setTextColor(ContextCompat.getColor(this, com.erikagtierrez.multiple_media_picker.R.color.box2));
                break;

            case 2:
                excellentImage.setImageResource(R.drawable.excellent1);
                excellentText.setTextColor(ContextCompat.getColor(this, com.erikagtierrez.multiple_media_picker.R.color.box3));
                break;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc and runFinalization are only requests; the runtime decides what is actually
        // freed.
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter's view matters if getView returns the same instance, since a
        // View that still has a parent cannot be added to another layout.
        moreAppsLayout.removeAllViews();
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
    }

    // BusinessCardAd banner
    public void showBusinessCardAdDialog(int adWidth, int adHeight) {
        // Builds the dialog and assigns businessCardAdDialog but does not show it; onCreate calls
        // show() afterwards.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        // Cancelable, so back or an outside tap also closes the dialog, without changing the
        // checkbox preference.
        builder.setCancelable(true);
        View dialogView = View.inflate(this, R.layout.dialog_business_card_ad, null);
        builder.setView(dialogView);

        final ImageView img_businessAds = dialogView.findViewById(R.id.img_businessAds);
        final ImageView img_posterAds = dialogView.findViewById(R.id.img_posterAds);

        RelativeLayout cancel = dialogView.findViewById(R.id.cancel);
        RelativeLayout bussiness = dialogView.findViewById(R.id.bussiness);
        RelativeLayout poster = dialogView.findViewById(R.id.poster);

        CheckBox checkBox = dialogView.findViewById(R.id.checkBox);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listeners read businessCardAdDialog at click time; by then builder.create()
                // has assigned it.
                businessCardAdDialog.dismiss();
            }
        });
        bussiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed launch is only logged, and the dialog closes either way; the poster
                // listener below follows the same steps.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.quanerix.businessCardMaker");
                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                try {
                    startActivity(viewIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                businessCardAdDialog.dismiss();
            }
        });
        poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.quanerix.postermaker");
                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                try {
                    startActivity(viewIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                businessCardAdDialog.dismiss();
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("checked", isChecked + "");
                // The preference is written on every toggle, so unticking before closing restores
                // the dialog for the next visit.
                if (isChecked) {
                    edit.putBoolean("BusinessCardAd", true);
                } else {
                    edit.putBoolean("BusinessCardAd", false);
                }
                edit.apply();
            }
        });

        // From here on businessCardAdDialog is non-null, which the listeners above rely on.
        businessCardAdDialog = builder.create();


    }
}
