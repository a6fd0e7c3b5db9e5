/*
 * Runs the home screen. The company name, tagline, remember flag and chosen industry are kept in
 * the "LOGO_DETAILS" preferences, and the other screens read them from there. A new design goes
 * through the size dialog, which builds a "w:h-W:H" ratio string and opens the editor with it. The
 * designer list gets the saved industry name. The industry dialog's list comes from the template
 * database, which is loaded once in onCreate.
 */
package com.quanerix.logoMaker.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennotro.DisplayLogoView.create.DatabaseHandler;
import com.fennotro.adslibrary.InHousePresenterInterface;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;
import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.adapter.IndustryAdapter;
import com.quanerix.logoMaker.base.BaseActivity;
import com.quanerix.logoMaker.databinding.ContentMainBinding;
import com.quanerix.logoMaker.databinding.DialogCategorySearchBinding;
import com.quanerix.logoMaker.databinding.DialogLogoRatioBinding;
import com.quanerix.logoMaker.databinding.ExitalertDialogBinding;
import com.quanerix.logoMaker.databinding.HomeFragmentBinding;
import com.quanerix.logoMaker.fragment.DesignerTemplateActivity;
import com.quanerix.logoMaker.fragment.MyDraftTemplateActivity;
import com.quanerix.logoMaker.utility.Constants;

import java.util.ArrayList;

/**
 * Home screen: the company details used in templates, and the entries to the app's screens.
 */
public class MainActivity extends BaseActivity {

    /** The in-house ads presenter that the share screen shows; null: that ad service isn't here. */
    public static InHousePresenterInterface inHousePresenterInterface;

    /**
     * The inflated home layout, which the dialogs' callbacks also update.
     */
    HomeFragmentBinding home;
    SharedPreferences logoDetails;
    /**
     * The template category names, loaded once in onCreate and handed to each industry dialog.
     */
    ArrayList<String> industries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentMainBinding content = ContentMainBinding.inflate(getLayoutInflater());
        setContentView(content.getRoot());
        home = HomeFragmentBinding.inflate(getLayoutInflater(), content.contentMain, true);
        logoDetails = getSharedPreferences("LOGO_DETAILS", MODE_PRIVATE);
        // The flag is false until a submit is made with the box ticked.
        boolean remember = logoDetails.getBoolean("RememberDetails", false);
        // Details submitted unticked served the last run only
        if (!remember && savedInstanceState == null) {
            // The check on savedInstanceState keeps a recreation, such as a rotation, from wiping
            // details during the same run.
            logoDetails.edit().remove("CompanyName").remove("Tagline").apply();
        }
        home.userDetailsCheckBox.setChecked(remember);
        home.mEditTextCompanyName.setText(logoDetails.getString("CompanyName", ""));
        home.mEditTextTagLine.setText(logoDetails.getString("Tagline", ""));
        // The first open fills the template database from the shipped one, sized to this Activity's screen
        industries = DatabaseHandler.getDbHandler(this).getTemplateCategoryList();
        // The label falls back to the choose-industry prompt until an industry is saved.
        home.txtIndustryName.setText(logoDetails.getString("IndustryName", getString(R.string.choose_industry)));
        home.layIndustry.setOnClickListener(v -> showIndustryDialog());

        home.txtSubmit.setOnClickListener(v -> {
            // A submit stores the texts and the box's state together, so the next launch knows
            // whether to keep them.
            logoDetails.edit()
                    .putString("CompanyName", home.mEditTextCompanyName.getText().toString())
                    .putString("Tagline", home.mEditTextTagLine.getText().toString())
                    .putBoolean("RememberDetails", home.userDetailsCheckBox.isChecked())
                    .apply();
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        });
        home.mCreatePoster.setOnClickListener(v -> showRatioDialog());
        // If no industry was ever chosen, an empty industry name is sent.
        home.mCreateDesignerLogo.setOnClickListener(v -> startActivity(new Intent(this, DesignerTemplateActivity.class)
                .putExtra("industryName", logoDetails.getString("IndustryName", ""))
                .putExtra("type", "Designer")));
        home.mMyTemplates.setOnClickListener(v -> startActivity(new Intent(this, MyDraftTemplateActivity.class)));
        home.mMyCreation.setOnClickListener(v -> startActivity(new Intent(this, FolderActivity.class)));
        home.btnPremium.setOnClickListener(v -> startActivity(new Intent(this, PurchasePremiumActivity.class)));
        home.btnPrivacy.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyPolicyUrl)))));
    }

    /**
     * The size of a new design: one of the export sizes, or a custom width (the design is square).
     */
    private void showRatioDialog() {
        DialogLogoRatioBinding ratio = DialogLogoRatioBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(ratio.getRoot()).create();
        // There are eight size cells, so Constants.ratio_list must hold at least eight entries.
        LinearLayout[] sizes = {ratio.size1, ratio.size2, ratio.size3, ratio.size4, ratio.size5, ratio.size6, ratio.size7, ratio.size8};
        for (int i = 0; i < sizes.length; i++) {
            String size = Constants.ratio_list[i];
            ((TextView) sizes[i].getChildAt(0)).setText(size.substring(size.lastIndexOf('-') + 1).replace(":", " × "));
            // The lambda captures this iteration's size string, so each cell opens its own size.
            sizes[i].setOnClickListener(v -> {
                dialog.dismiss();
                openNewDesign(size);
            });
        }
        // the design is square: the height follows the width
        ratio.editWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The height field only mirrors the width, because the custom design is square.
                ratio.editHeight.setText(" × " + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ratio.btnDone.setOnClickListener(v -> {
            String width = ratio.editWidth.getText().toString();
            // Text longer than four digits becomes 0 before parsing, so Integer.parseInt never
            // meets an overflowing number and the range check rejects it. For example, "" gives 0
            // (error), "150" gives an error, and "1024" passes.
            int px = width.isEmpty() || width.length() > 4 ? 0 : Integer.parseInt(width);
            if (px < 200 || px > 2048) {
                ratio.editWidth.setError(getString(R.string.minimum_size) + " 200 px, " + getString(R.string.maximum_size) + " 2048 px");
                return;
            }
            dialog.dismiss();
            // Builds the same "w:h-W:H" shape as the preset entries. For example, 800 gives
            // "0:0-800:800".
            openNewDesign("0:0-" + px + ":" + px);
        });
        dialog.show();
    }

    /**
     * A blank design on white, in the editor.
     */
    private void openNewDesign(String ratio) {
        // Only the ratio varies here. Every other extra is fixed: a white "#ffffffff" colour, the
        // "COLOR" profile, -1 as MasterTemplateId, and empty background, gradient, image path and
        // template type.
        Intent intent = new Intent(this, PosterMakerActivity.class);
        intent.putExtra("MasterTemplateId", -1);
        intent.putExtra("Ratio", ratio);
        intent.putExtra("BackgroundName", "");
        intent.putExtra("Color", "#ffffffff");
        intent.putExtra("Gradient", "");
        intent.putExtra("Image_Path", "");
        intent.putExtra("profile", "COLOR");
        intent.putExtra("Template_Type", "");
        startActivity(intent);
    }

    private void showIndustryDialog() {
        DialogCategorySearchBinding search = DialogCategorySearchBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(search.getRoot()).create();
        // A new adapter for each dialog means the search filter starts empty every time it opens.
        IndustryAdapter adapter = new IndustryAdapter(industries, name -> {
            // The saved name is what the designer-template button sends later.
            logoDetails.edit().putString("IndustryName", name).apply();
            home.txtIndustryName.setText(name);
            dialog.dismiss();
        });
        search.recyclerViewCategory.setLayoutManager(new LinearLayoutManager(this));
        search.recyclerViewCategory.setAdapter(adapter);
        search.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to SearchView's default handling. Filtering
                // already happens as the user types.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. The activity finishes only through the dialog's yes button.
        ExitalertDialogBinding exit = ExitalertDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(exit.getRoot()).create();
        exit.yes.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        exit.no.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
