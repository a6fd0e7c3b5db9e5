/*
 * Covers the home screen: company details and the remember box, the premium and privacy buttons,
 * and the confirmation shown on back. Each start builds a fresh MainActivity, so anything a later
 * check sees from an earlier one came through the LOGO_DETAILS preferences. Started activities are
 * read from the recorded intents, and dialogs from the latest dialog Robolectric tracked.
 */
package com.quanerix.logoMaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;
import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.utility.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * All three inputs are set before txt_submit is clicked, so the click sees the company, the
     * tag line and the remember choice together.
     */
    private static void submit(MainActivity home, String company, String tagLine, boolean remember) {
        ((EditText) home.findViewById(R.id.mEditText_companyName)).setText(company);
        ((EditText) home.findViewById(R.id.mEditText_tagLine)).setText(tagLine);
        ((CheckBox) home.findViewById(R.id.userDetailsCheckBox)).setChecked(remember);
        home.findViewById(R.id.txt_submit).performClick();
    }

    private static String text(MainActivity home, int id) {
        return ((EditText) home.findViewById(id)).getText().toString();
    }

    @Test
    public void submittedDetailsAreStoredForTemplatesAndKeptOnlyWhenRemembered() {
        MainActivity home = start();
        submit(home, "Acme Bakery", "Fresh daily", true);
        // getSharedPreferences returns the same instance for a name within the process, so this
        // object also sees writes made by activities started later.
        SharedPreferences details = home.getSharedPreferences("LOGO_DETAILS", Context.MODE_PRIVATE);
        // The details are stored on submit whether or not remember is checked.
        assertEquals("Acme Bakery", details.getString("CompanyName", null));
        assertEquals("Fresh daily", details.getString("Tagline", null));

        home = start();
        // With remember checked, a new home screen restores the checkbox and fills both fields.
        assertTrue(((CheckBox) home.findViewById(R.id.userDetailsCheckBox)).isChecked());
        assertEquals("Acme Bakery", text(home, R.id.mEditText_companyName));
        assertEquals("Fresh daily", text(home, R.id.mEditText_tagLine));

        submit(home, "Iron Gym", "Lift more", false);
        // Even with remember off, the submit writes the new values.
        assertEquals("Iron Gym", details.getString("CompanyName", null));
        assertEquals("Lift more", details.getString("Tagline", null));
        home = start();
        assertFalse(((CheckBox) home.findViewById(R.id.userDetailsCheckBox)).isChecked());
        assertEquals("", text(home, R.id.mEditText_companyName));
        assertEquals("", text(home, R.id.mEditText_tagLine));
        // Both keys are gone only after the next MainActivity starts, so an unremembered submit
        // lasts until then: the fields come up empty and the box unchecked.
        assertFalse(details.contains("CompanyName") || details.contains("Tagline"));
    }

    @Test
    public void premiumOpensThePlansAndBuyingLeavesTheUserUnpaid() {
        MainActivity home = start();
        home.findViewById(R.id.btn_premium).performClick();
        Intent plans = shadowOf(home).getNextStartedActivity();
        assertEquals(PurchasePremiumActivity.class.getName(), plans.getComponent().getClassName());

        PurchasePremiumActivity purchase = Robolectric.buildActivity(PurchasePremiumActivity.class, plans).setup().get();
        ViewGroup content = purchase.findViewById(android.R.id.content);
        // The buy button is found by position, as the first child of the first LinearLayout in the
        // content view, and its label is asserted to be the one-time sku string.
        Button buy = (Button) ((LinearLayout) content.getChildAt(0)).getChildAt(0);
        assertEquals(purchase.getString(R.string.onetime_sku), buy.getText().toString());
        buy.performClick();
        assertTrue(purchase.isFinishing());
        // After the click the plans screen finishes, yet ImageUtils.isPaid still reports the user
        // as unpaid.
        assertFalse(ImageUtils.isPaid(home));
    }

    @Test
    public void privacyOpensThePolicyPage() {
        MainActivity home = start();
        home.findViewById(R.id.btn_privacy).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The privacy button opens an ACTION_VIEW intent on the URL kept in resources.
        assertEquals(home.getString(R.string.privacyPolicyUrl), page.getDataString());
    }

    @Test
    public void backAsksBeforeFinishing() {
        MainActivity home = start();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Tapping no dismisses the dialog and leaves the activity running, so a second back shows
        // a new dialog.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The looper is drained so any work that yes posts runs before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
