package com.fennotro.stickergallery.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.masking.MaskListAdapter;

import java.util.ArrayList;

/**
 * Icon picker: a grid of the shape drawables the app ships (shape_1, shape_2, ...). A tap
 * returns the shape as a "Local" sticker of type "SHAPE", with its outline (string shape_N) as
 * SVG path data.
 */
public class SvgStickerGalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main1);
        findViewById(R.id.btn_bck_choose_shape).setOnClickListener(v -> finish());

        ArrayList<String> shapes = new ArrayList<>();
        for (int i = 1; getResources().getIdentifier("shape_" + i, "drawable", getPackageName()) != 0; i++) {
            shapes.add("shape_" + i);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new MaskListAdapter(this, shapes, (position, name) -> {
            Intent intent = new Intent();
            intent.putExtra("stickerName", name);
            intent.putExtra("stickerType", "Local");
            intent.putExtra("type", "SHAPE");
            intent.putExtra("field3", "");
            intent.putExtra("svgPath", getString(getResources().getIdentifier(name, "string", getPackageName())));
            setResult(RESULT_OK, intent);
            finish();
        }));
    }
}
