/*
 * Lists the STICKERS drawables as ThemeItems in the shared picker layout and returns the tapped
 * one, with RESULT_OK, to the activity that started this screen for a result.
 */
package com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralladex.photo.frame.ButterflyPhotoFrame.R;

import java.util.ArrayList;

import unnamed.BackClickListener;
import unnamed.ThemeAdapter;
import unnamed.ThemeItem;

/**
 * Sticker picker: a tap returns the sticker's drawable ID as the int extra "sticker"; back returns
 * nothing.
 */
public class BFIY_AddStickerActivity extends Activity {
    /**
     * Grid order: the adapter gets one item per entry in this order, so a tapped position indexes
     * straight back into this array.
     */
    public static final int[] STICKERS = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bfly_picker);
        findViewById(R.id.btn_close).setOnClickListener(new BackClickListener(this));
        ArrayList<ThemeItem> items = new ArrayList<>();
        for (int sticker : STICKERS) {
            items.add(new ThemeItem(sticker));
        }
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new ThemeAdapter(this, items));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps to the drawable ID, e.g. position 2 returns
                // R.drawable.sticker3; finish then delivers the result to the caller's
                // onActivityResult.
                setResult(RESULT_OK, new Intent().putExtra("sticker", STICKERS[position]));
                finish();
            }
        });
    }
}
