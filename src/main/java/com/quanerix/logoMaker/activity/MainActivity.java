package com.quanerix.logoMaker.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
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
import com.quanerix.logoMaker.databinding.ExitalertDialogBinding;
import com.quanerix.logoMaker.databinding.HomeFragmentBinding;

import java.util.ArrayList;

/**
 * Home screen: the company details used in templates, and the entries to the app's screens.
 */
public class MainActivity extends BaseActivity {

    /** The in-house ads presenter that the share screen shows; null: that ad service isn't here. */
    public static InHousePresenterInterface inHousePresenterInterface;

    HomeFragmentBinding home;
    SharedPreferences logoDetails;
    ArrayList<String> industries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentMainBinding content = ContentMainBinding.inflate(getLayoutInflater());
        setContentView(content.getRoot());
        home = HomeFragmentBinding.inflate(getLayoutInflater(), content.contentMain, true);
        logoDetails = getSharedPreferences("LOGO_DETAILS", MODE_PRIVATE);
        home.mEditTextCompanyName.setText(logoDetails.getString("CompanyName", ""));
        home.mEditTextTagLine.setText(logoDetails.getString("Tagline", ""));
        // The first open fills the template database from the shipped one, sized to this Activity's screen
        industries = DatabaseHandler.getDbHandler(this).getTemplateCategoryList();
        home.txtIndustryName.setText(logoDetails.getString("IndustryName", getString(R.string.choose_industry)));
        home.layIndustry.setOnClickListener(v -> showIndustryDialog());

        home.txtSubmit.setOnClickListener(v -> {
            logoDetails.edit()
                    .putString("CompanyName", home.mEditTextCompanyName.getText().toString())
                    .putString("Tagline", home.mEditTextTagLine.getText().toString())
                    .apply();
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        });
        home.mMyCreation.setOnClickListener(v -> startActivity(new Intent(this, FolderActivity.class)));
        home.btnPremium.setOnClickListener(v -> startActivity(new Intent(this, PurchasePremiumActivity.class)));
        home.btnPrivacy.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyPolicyUrl)))));
    }

    private void showIndustryDialog() {
        DialogCategorySearchBinding search = DialogCategorySearchBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(search.getRoot()).create();
        IndustryAdapter adapter = new IndustryAdapter(industries, name -> {
            logoDetails.edit().putString("IndustryName", name).apply();
            home.txtIndustryName.setText(name);
            dialog.dismiss();
        });
        search.recyclerViewCategory.setLayoutManager(new LinearLayoutManager(this));
        search.recyclerViewCategory.setAdapter(adapter);
        search.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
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
