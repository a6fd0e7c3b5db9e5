// Stand-in for the billing library's purchase screen: it lists the plans; a buy asks BillingImpl,
// which answers unpaid, so the screen tells so and finishes.
package com.fennotro.iaplibrary.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennotro.iaplibrary.BillingImpl;
import com.fennotro.iaplibrary.R;

public class PurchasePremiumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout plans = new LinearLayout(this);
        plans.setOrientation(LinearLayout.VERTICAL);
        for (int skuId : new int[]{R.string.onetime_sku, R.string.monthly_subs, R.string.yearly_subs}) {
            String sku = getString(skuId);
            Button buy = new Button(this);
            buy.setText(sku);
            buy.setOnClickListener(v -> {
                if (!BillingImpl.newBuilder(this).build().isItemPurchased(sku)) {
                    Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
                }
                finish();
            });
            plans.addView(buy);
        }
        setContentView(plans);
    }
}
