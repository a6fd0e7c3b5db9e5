/*
 * Shows a two-column grid of templates read from a local database for the industry named in the
 * launching intent, with a banner ad for users who have not paid. Tapping a template opens
 * PosterMakerActivity with that template's id and the "Designer" type. Back presses go through a
 * confirmation dialog that is built on the first press and then reused. A medium-rectangle ad,
 * preloaded in onCreate when online and unpaid, is placed into that dialog. isAds records the paid
 * state at creation so onResume can hide the banner after a purchase.
 */
package com.quanerix.logoMaker.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.activity.PosterMakerActivity;
import com.quanerix.logoMaker.adapter.DesignerTemplateAdapter;
import com.quanerix.logoMaker.base.BaseActivity;
import com.quanerix.logoMaker.utility.ImageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fennotro.DisplayLogoView.create.DatabaseHandler;
import com.fennotro.DisplayLogoView.model.TemplateInfo;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class DesignerTemplateActivity extends BaseActivity {
    RecyclerView mRecycleView;
    String type;
    /**
     * Id of the last template opened from the grid; stays -1 until a template is tapped.
     */
    int templateId = -1;
    AdView adView;
    private ArrayList<TemplateInfo> templateInfoList = new ArrayList<>();
    DesignerTemplateAdapter designerTemplateAdapter;
    /**
     * True when the user had not paid at creation time; onResume compares it with the current paid
     * state.
     */
    boolean isAds = true;
    LinearLayout subLayout;
    ImageView btn_back;
    AdView exitAdView;
    RelativeLayout exitAdLayout;

    public DesignerTemplateActivity() {
    }

    /**
     * The banner is visible only when the caller asks for it and the device is online; any other
     * case uses GONE, so the ad takes no layout space.
     */
    public void showAdView(boolean visibility) {
        if (ImageUtils.isNetworkOnline(this) && visibility) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer);
        isAds = !ImageUtils.isPaid(this);
        adView = findViewById(R.id.adView);
        if (!ImageUtils.isPaid(this)) {
            adView.loadAd(new AdRequest.Builder().build());
            showAdView(true);
        } else {
            showAdView(false);
        }
        mRecycleView = findViewById(R.id.mRecycleView);
        subLayout = findViewById(R.id.subLayout);
        btn_back = findViewById(R.id.btn_back);
        // Loading needs the extras; without them the grid stays empty and the empty-state layout
        // stays hidden too.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String industryName = bundle.getString("industryName");
            type = bundle.getString("type");
            DatabaseHandler db = null;
            try {
                db = new DatabaseHandler(this);
                // If this call throws, the list keeps its initial empty value, so the empty-state
                // branch below is taken.
                templateInfoList = db.getTemplateListFromCategoryNameRandom(industryName);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
            // An empty result shows subLayout as a placeholder instead of attaching an adapter.
            if (templateInfoList.size() > 0) {
                setTemplateAdapter(templateInfoList);
            } else {
                subLayout.setVisibility(View.VISIBLE);
            }
        }

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Preloads the rectangle ad for the exit dialog. createExitDialog adds it only if this
        // created it.
        if (ImageUtils.isNetworkOnline(DesignerTemplateActivity.this) && !ImageUtils.isPaid(DesignerTemplateActivity.this)) {
            loadBanner();
        }

    }

    private void setTemplateAdapter(ArrayList<TemplateInfo> templateInfoList) {
        // Span count 2 lays the templates out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecycleView.setLayoutManager(gridLayoutManager);
        designerTemplateAdapter = new DesignerTemplateAdapter(this, templateInfoList, type);
        mRecycleView.setAdapter(designerTemplateAdapter);
        // Only single taps act; long taps are ignored.
        designerTemplateAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int pos, TemplateInfo templateInfo) {
                openPosterTemplate(templateInfo.getTEMPLATE_ID());
            }

            @Override
            public void onLongClick(int pos, TemplateInfo templateInfo) {
            }
        });
    }

    /**
     * Only the template id and the "Designer" type carry data; the other extras are sent as empty
     * strings.
     */
    public void openPosterTemplate(int templateId) {
        this.templateId = templateId;
        Intent intent = new Intent(this, PosterMakerActivity.class);
        intent.putExtra("MasterTemplateId", templateId);
        intent.putExtra("Ratio", "");
        intent.putExtra("BackgroundName", "");
        intent.putExtra("Color", "");
        intent.putExtra("Gradient", "");
        intent.putExtra("Image_Path", "");
        intent.putExtra("profile", "");
        intent.putExtra("Template_Type", "Designer");
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides the banner if the user paid after this screen was created. For example, isAds was
        // true at creation and isPaid now returns true.
        if (isAds && ImageUtils.isPaid(this)) {
            showAdView(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The first press builds the dialog and later presses reuse it. A press while the dialog
        // is already showing does nothing.
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        } else if (exitDialog == null) {
            createExitDialog();
            exitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Asks the runtime for garbage collection and finalization before the activity is torn
        // down.
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
        super.onDestroy();
    }

    public AlertDialog exitDialog = null;

    public void createExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only the yes and cancel buttons close the dialog.
        builder.setCancelable(false);
        View view = View.inflate(this, R.layout.dialog_exit_neww, null);
        builder.setView(view);
        CardView laynative = view.findViewById(R.id.lay_Native);
        RelativeLayout yes = view.findViewById(R.id.yes);
        RelativeLayout cancel = view.findViewById(R.id.cancel);
        exitAdLayout = view.findViewById(R.id.adlayout);
        if (ImageUtils.isNetworkOnline(this) && !ImageUtils.isPaid(this)) {
            laynative.setVisibility(View.VISIBLE);
            // The container is cleared before the preloaded ad is added. If loadBanner never ran
            // because the device was offline or the user had paid at creation, exitAdView is null
            // and the card shows without an ad.
            exitAdLayout.removeAllViews();
            if (exitAdView != null)
                exitAdLayout.addView(exitAdView);
        } else {
            laynative.setVisibility(View.GONE);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                // The activity finishes only after the dialog is dismissed.
                supportFinishAfterTransition();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        exitDialog = builder.create();

        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Creates the ad view for the exit dialog and starts loading it early, so it may already be
     * filled when the dialog is first built.
     */
    private void loadBanner() {
        exitAdView = new AdView(this);
        exitAdView.setAdUnitId(getString(R.string.add_id));
        exitAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        exitAdView.loadAd(new AdRequest.Builder().build());
    }
}
